/*
 * Turns the GDT native unified load result into NativeFeedsData for an EvvitraNativeViewListener.
 * With a non-empty list it reports response tracking and runs parsingData on the first ad. It then
 * copies the icon, images, title, description and button text, and attaches a
 * GdtNativeExposureCallback holding this object and the ad. Finally it calls
 * onNativeRequestSuccess. An empty list or onNoAD goes to utils.getRequestFailedToNextAD instead.
 * Later event callbacks read utils and listener back through this object.
 */
package evvitra.cn.gdt;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.NativeFeeds;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 原生监听实现
 */
class GdtNativeUnifiedListener implements NativeADUnifiedListener {

    /**
     * Shared with the event listener created for each loaded ad. It must be non-null.
     */
    final EvvitraGdtViewUtils utils;
    /**
     * May be null: the success notification is skipped then, but failures still reach utils.
     */
    final EvvitraNativeViewListener listener;

    GdtNativeUnifiedListener(EvvitraGdtViewUtils evvitraGdtViewUtils, EvvitraNativeViewListener listener) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.utils = evvitraGdtViewUtils;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // A null or empty list counts as a failure and falls to the else branch.
        if (list != null && list.size() > 0) {
            if (utils.primaryData != null) {
                EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
            }
            // Only the first returned ad is used, and any others are ignored.
            NativeUnifiedADData nativeUnifiedADData = list.get(0);
            EvvitraGdtViewUtils.parsingData(utils, nativeUnifiedADData);
            NativeFeedsData nativeData = new NativeFeedsData();
            NativeFeeds nativead = new NativeFeeds();

            List<NativeFeeds.IconBean> iconBeanList = new ArrayList<>();
            // The icon list always has exactly one entry, even if getIconUrl returns null.
            NativeFeeds.IconBean iconBean = new NativeFeeds.IconBean();
            iconBean.setUrl(nativeUnifiedADData.getIconUrl());
            iconBeanList.add(iconBean);
            nativead.setIcon(iconBeanList);

            List<NativeFeeds.ImgBean> list1 = new ArrayList<>();
            List<String> stringList = nativeUnifiedADData.getImgList();
            // An image list is set only when the SDK returns at least one URL. Otherwise img is
            // never assigned on nativead.
            if (stringList != null && stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    NativeFeeds.ImgBean imgBean = new NativeFeeds.ImgBean();
                    imgBean.setUrl(stringList.get(i));
                    list1.add(imgBean);
                }
                nativead.setImg(list1);
            }

            nativeData.setImgurl(nativeUnifiedADData.getImgUrl());
            nativeData.setIcon(nativeUnifiedADData.getIconUrl());
            nativead.setTitle(nativeUnifiedADData.getTitle());
            nativead.setDesc(nativeUnifiedADData.getDesc());
            // App-download ads get the "免费下载" label and all others "查看详情".
            nativead.setButton(nativeUnifiedADData.isAppAd() ? "免费下载" : "查看详情");
            nativead.setRating("");
            nativeData.setNativead(nativead);
            // This callback is how later exposure and click events reach this listener's utils and
            // app listener.
            nativeData.setNativeSelfRenderExposuredCallback(new GdtNativeExposureCallback(this, nativeUnifiedADData));
            if (listener != null) {
                listener.onNativeRequestSuccess(utils.slotKey, nativeData);
            }
        } else {
            // No SDK error exists here, so a fixed code 16 and message are reported.
            utils.getRequestFailedToNextAD(utils.slotKey, 16, "请求未获取到数据");
        }


    }

    @Override
    public void onNoAD(AdError adError) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // adError must be non-null.
        utils.getRequestFailedToNextAD(utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
