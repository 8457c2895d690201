package evvitra.cn.gdt;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * GDT express native events: the first ad is rendered and its view handed to the host; no ad or
 * a failed render hands on to the next network.
 */
class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    final EvvitraGdtViewUtils utils;
    final EvvitraNativeViewListener listener;

    NativeExpressAdListener(EvvitraGdtViewUtils utils, EvvitraNativeViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        AppUtil.log(utils.logTag, "onADLoaded:" + (list == null ? 0 : list.size()));
        if (list == null || list.isEmpty()) {
            utils.getRequestFailedToNextAD(utils.slotKey, 16, "请求未获取到数据");
            return;
        }
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
        }
        list.get(0).render();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeRequestSuccess(utils.slotKey, view);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        utils.getShowFailedToNextAD(utils.slotKey, 2, "广告渲染失败");
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getImp_tracking());
        }
        if (listener != null) {
            listener.onNativeExposure(utils.slotKey);
            listener.onNativeShowSuccess(utils.slotKey);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.primaryData.getClk_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getClk_tracking());
        }
        if (listener != null) {
            listener.onNativeClicked(utils.slotKey);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
    }

    @Override
    public void onNoAD(AdError adError) {
        utils.getRequestFailedToNextAD(utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
