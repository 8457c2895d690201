/*
 * Receives the result of a draw-feed express ad request and turns it into host draw ads. An SDK
 * error, or a null or empty list, hands the slot on to the next network through
 * utils.getRequestFailedToNextAD. A non-empty list fires response tracking and wraps each SDK ad
 * in a NativeDrawAd with its own DrawNativeAdLoadListener. The whole list then goes to the host
 * listener in one call.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

//穿山甲draw模板广告请求监听
class DrawExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final EvvitraTtViewUtils utils;
    final EvvitraDrawViewListener listener;

    DrawExpressLoadListener(EvvitraTtViewUtils utils, EvvitraDrawViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.utils = utils;
        this.listener = listener;
    }

    //穿山甲请求失败
    @Override
    public void onError(int code, String message) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //请求失败返回调父类
        utils.getRequestFailedToNextAD(utils.cachePrefix, code, message);
        //日志记录
        AppUtil.log(utils.logTag, "load error : " + code + ", " + message);

    }

    //穿山甲请求成功
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Null and empty lists are both treated as a failure with code 16, so the host's load
        // callback never receives an empty list.
        if (ads == null || ads.size() == 0) {
            //请求失败返回调父类
            utils.getRequestFailedToNextAD(utils.cachePrefix, 16, "请求未获取到数据");
            return;
        }
        //请求上传
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        //日志记录
        AppUtil.log(utils.logTag, "onNativeExpressAdLoad : " + ads.size());
        //视频广告，可以被中断
        List<NativeDrawAd> evvitraNativeDrawList = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            // Each ad's video may be interrupted. Each wrapper gets a listener that ties together
            // this load listener, the SDK ad and the wrapper, so its later events can reach utils
            // and the host.
            ad.setCanInterruptVideoPlay(true);
            NativeDrawAd drawAd = new NativeDrawAd();
            drawAd.setEvvitraDrawLoadListener(new DrawNativeAdLoadListener(this, ad, drawAd));
            evvitraNativeDrawList.add(drawAd);
        }
        //返回广告对象集合
        listener.onDrawExpressAdLoad(utils.cachePrefix, evvitraNativeDrawList);

    }
}
