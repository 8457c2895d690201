package cn.evvitra.evvitra_jd;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.ad.sdk.work.JadPlacementParams;

import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * Runs once the container is laid out: asks the JD splash for the container's size and shows it
 * there; its events go to SplashAdCallback. The skip label stays hidden until the splash renders.
 */
class SplashRenderTask implements Runnable {
    final JdAdManager manager;
    final ViewGroup container;
    final EvvitraSplashViewListener listener;
    final TextView textView;

    SplashRenderTask(JdAdManager manager, ViewGroup container, EvvitraSplashViewListener listener, TextView textView) {
        this.manager = manager;
        this.container = container;
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        if (textView != null) {
            textView.setVisibility(android.view.View.GONE);
        }
        JadPlacementParams params = new JadPlacementParams.a_2()
                .a(manager.slotId)
                .a(container.getWidth(), container.getHeight())
                .a(false)
                .a();
        manager.splashAd = new com.jd.ad.sdk.imp.splash.a_2(manager.activity, params, new SplashAdCallback(this));
        manager.splashAd.a(container);
    }
}
