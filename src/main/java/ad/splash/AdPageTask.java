package ad.splash;

import ad.loader.AdDataUtils;
import ad.loader.AdOrientationUtil;
import ad.request.AdRequest;
import ad.request.data.AdClickInfo;
import ad.request.data.AdEventData;
import ad.splash.listener.SplashClickListener;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One loaded splash ad: prepare checks the reply holds an ad, createView builds its view (the
 * ad's title on a plain background and a skip button), show starts its five-second countdown, and
 * the view's clicks, the skip and the end of the countdown go to the ad's listener.
 */
public class AdPageTask implements AdViewCallback {
    public static final long SHOW_TIME_MS = 5000;

    public final AdEventData data;
    public final AdRequest request;
    public final AdDataUtils utils;
    public AdClickInfo info;
    public View splashView;
    public View boundView;
    public AdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TimeOver timeOver = new TimeOver();

    public AdPageTask(AdEventData data, AdRequest request) {
        this.data = data;
        this.request = request;
        this.utils = new AdDataUtils(data);
    }

    /** Throws when the reply holds no ad, so the request ends in an error. */
    public void prepare(Activity activity) {
        info = AdDataUtils.getFirstItem(data);
        if (info == null) {
            throw new IllegalStateException("no ad in reply");
        }
    }

    public String[] getClickTrackers() {
        return utils.getFirstItemNames();
    }

    public String[] getShowTrackers() {
        return utils.getFirstItemTags();
    }

    public FrameLayout createContainer(Activity activity) {
        return utils.createTouchView(activity);
    }

    public String resolveUrl(String url) {
        return utils.appendAdParam(url);
    }

    public static void notifyClick(AdPageTask task, View view) {
        if (task.listener != null) {
            task.listener.onAdClicked(view, 0);
        }
    }

    @Override
    public AdRequest getAdData() {
        return request;
    }

    @Override
    public void bindView(View view) {
        boundView = view;
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(timeOver);
        listener = null;
    }

    @Override
    public AdEventData getData() {
        return data;
    }

    @Override
    public View getView() {
        return boundView != null ? boundView : splashView;
    }

    @Override
    public View createSplashView(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        TextView title = new TextView(activity);
        title.setText(info.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new Skip());
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setOnClickListener(new SplashClickListener(this, info, request, activity));
        return root;
    }

    @Override
    public View createView(Activity activity) {
        splashView = createSplashView(activity);
        return splashView;
    }

    @Override
    public void setAdListener(AdEventListener eventListener) {
        listener = eventListener;
    }

    @Override
    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShow(getView(), AdOrientationUtil.getOrientation(request.getWidth(), request.getHeight()));
        }
        handler.postDelayed(timeOver, SHOW_TIME_MS);
    }

    @Override
    public void showIn(Activity activity, ViewGroup container) {
        View view = getView();
        if (container == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    class Skip implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handler.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdSkip();
            }
        }
    }

    class TimeOver implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    }
}
