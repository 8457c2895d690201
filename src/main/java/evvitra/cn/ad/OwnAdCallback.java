package evvitra.cn.ad;

import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * The own ad of one format arrived: it is put on screen and the host's listener told; no ad hands
 * on to the next network. A splash closes itself after its countdown.
 */
class OwnAdCallback implements EvvitraNetCallBack {
    static final int SPLASH = 2;
    static final int BANNER = 0;
    static final int SPOT = 1;
    static final int NATIVE = 3;
    static final long SPLASH_MS = 3000;
    final EvvitraViewUtils utils;
    final int format;
    final ViewGroup container;
    final TextView skip;
    final BaseRequestListener listener;

    OwnAdCallback(EvvitraViewUtils utils, int format, ViewGroup container, TextView skip, BaseRequestListener listener) {
        this.utils = utils;
        this.format = format;
        this.container = container;
        this.skip = skip;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        OwnAdData data = (OwnAdData) result;
        if (data == null || data.getStatus() != 0 || data.getData() == null) {
            onFail(16, "暂无广告");
            return;
        }
        AppUtil.log(utils.logTag, "own ad " + data.getData().getTitle());
        utils.track(1);
        TextView view = utils.adView(data.getData());
        view.setOnClickListener(new OwnAdClickListener(this));
        switch (format) {
            case SPLASH:
                EvvitraSplashViewListener splash = (EvvitraSplashViewListener) listener;
                container.addView(view);
                splash.onSplashRequestSuccess(utils.slotKey, -1, -1);
                splash.onSplashShowSuccess(utils.slotKey);
                OwnAdCloseTask close = new OwnAdCloseTask(this);
                if (skip != null) {
                    skip.setText("跳过");
                    skip.setOnClickListener(close);
                }
                container.postDelayed(close, SPLASH_MS);
                break;
            case BANNER:
                EvvitraBannerViewListener banner = (EvvitraBannerViewListener) listener;
                container.addView(view);
                banner.onBannerRequestSuccess(utils.slotKey, -1, -1);
                banner.onBannerShowSuccess(utils.slotKey);
                break;
            case SPOT:
                EvvitraSpotViewListener spot = (EvvitraSpotViewListener) listener;
                spot.onSpotRequestSuccess(utils.slotKey, -1, -1, 0);
                utils.showSpot(view);
                spot.onSpotShowSuccess(utils.slotKey);
                break;
            default:
                EvvitraNativeViewListener nativeListener = (EvvitraNativeViewListener) listener;
                nativeListener.onNativeRequestSuccess(utils.slotKey, view);
                nativeListener.onNativeShowSuccess(utils.slotKey);
                break;
        }
        utils.track(2);
    }

    @Override
    public void onFail(int code, String message) {
        if (format == SPLASH) {
            utils.getSplashRequestFailedToNextAD(utils.activity, utils.slotKey, code, message);
        } else {
            utils.getRequestFailedToNextAD(utils.slotKey, code, message);
        }
    }

    /** A click on the own ad: tracked and told to the host. */
    static final class OwnAdClickListener implements android.view.View.OnClickListener {
        final OwnAdCallback callback;

        OwnAdClickListener(OwnAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(android.view.View v) {
            callback.utils.track(3);
            BaseRequestListener l = callback.listener;
            if (l instanceof EvvitraSplashViewListener) {
                ((EvvitraSplashViewListener) l).onSplashClicked(callback.utils.slotKey);
            } else if (l instanceof EvvitraBannerViewListener) {
                ((EvvitraBannerViewListener) l).onBannerClicked(callback.utils.slotKey);
            } else if (l instanceof EvvitraSpotViewListener) {
                ((EvvitraSpotViewListener) l).onSpotClicked(callback.utils.slotKey);
            } else if (l instanceof EvvitraNativeViewListener) {
                ((EvvitraNativeViewListener) l).onNativeClicked(callback.utils.slotKey);
            }
        }
    }

    /** The splash's countdown ran out (or skip was pressed): closed, then on to the target page. */
    static final class OwnAdCloseTask implements Runnable, android.view.View.OnClickListener {
        final OwnAdCallback callback;
        boolean done;

        OwnAdCloseTask(OwnAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(android.view.View v) {
            run();
        }

        @Override
        public void run() {
            if (done || callback.container.getChildCount() == 0) {
                return;
            }
            done = true;
            ((EvvitraSplashViewListener) callback.listener).onSplashClosed(callback.utils.slotKey);
            callback.utils.next(callback.utils.activity);
        }
    }
}
