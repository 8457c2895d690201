/*
 * Handles per-ad events for a self-rendered GDT native ad bound to a view. Shared state is reached
 * through parent.unifiedListener: its utils supplies logTag, slotKey, tracking data and the
 * isNativeExposure flag, and its listener receives the notifications. Exposure tracking is
 * submitted at most once per utils instance, but onNativeExposure is forwarded on every exposure.
 * Status changes refresh the view's action from parent.adData, and errors go to
 * getRequestFailedToNextAD.
 */
package evvitra.cn.gdt;

import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

class GdtNativeEventListener implements NativeADEventListener {
    /**
     * Gives access to the ad data and to the owning unified listener. It is dereferenced in every
     * callback, so it must be non-null.
     */
    final GdtNativeExposureCallback parent;
    /**
     * May be null, and only onADStatusChanged uses it.
     */
    final View view;

    GdtNativeEventListener(GdtNativeExposureCallback callback, View view) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.parent = callback;
        this.view = view;
    }

    @Override
    public void onADExposed() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(parent.unifiedListener.utils.logTag, "onADExposed: 广告曝光");
        // 曝光监控只上报一次
        if (!parent.unifiedListener.utils.isNativeExposure && parent.unifiedListener.utils.primaryData != null) {//监控
            EvvitraMultUtils.submitMulADBehavior(null, parent.unifiedListener.utils.primaryData.getImp_tracking(), parent.unifiedListener.utils.secondaryData == null ? null : parent.unifiedListener.utils.secondaryData.getImp_tracking());
            // The flag is set only after a report is submitted, so while primaryData is null it
            // stays false. Nothing here resets it, and because it lives on utils it also
            // suppresses reports from any other ad that shares that utils.
            parent.unifiedListener.utils.isNativeExposure = true;
        }
        // This is not gated by the exposure flag, so the app hears about every exposure.
        if (parent.unifiedListener.listener != null) {
            parent.unifiedListener.listener.onNativeExposure(parent.unifiedListener.utils.slotKey);
        }
    }

    @Override
    public void onADClicked() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(parent.unifiedListener.utils.logTag, "onAdClicked: 广告被点击");
        if (parent.unifiedListener.utils.primaryData != null) {//点击监控
            // Click reports carry monitorEvent and are sent on every click, with no once-only
            // flag.
            EvvitraMultUtils.submitMulADBehavior(parent.unifiedListener.utils.monitorEvent, parent.unifiedListener.utils.primaryData.getClk_tracking(), parent.unifiedListener.utils.secondaryData == null ? null : parent.unifiedListener.utils.secondaryData.getClk_tracking());

        }
        if (parent.unifiedListener.listener != null) {
            parent.unifiedListener.listener.onNativeClicked(parent.unifiedListener.utils.slotKey);
        }
    }


    @Override
    public void onADStatusChanged() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(parent.unifiedListener.utils.logTag, "onADStatusChanged: 广告状态变化");
        if (view != null) {
            // A null view skips the refresh entirely.
            EvvitraGdtViewUtils.updateAdAction(view, parent.adData);
        }
    }

    @Override
    public void onADError(AdError adError) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(parent.unifiedListener.utils.logTag, "错误回调 error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
        // adError must be non-null. The failure is passed on under the shared slotKey.
        parent.unifiedListener.utils.getRequestFailedToNextAD(parent.unifiedListener.utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
