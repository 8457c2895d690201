package ad.splash;

import ad.loader.AdDataUtils;
import ad.loader.DownloadListener;
import ad.request.AdRequest;
import ad.request.data.AdClickInfo;
import ad.request.data.AdEventData;
import app.util.UrlOpener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One loaded interstitial ad: prepare checks the reply holds an ad, createView builds its view
 * (the ad's title on a plain background and a close button), bind shows it in a dialog over the
 * activity. Its render, exposure, click and close go to the listener.
 */
public class AdItemHolder implements AdInteraction {
    public static final int TYPE_BROWSER = 2;
    public static final int TYPE_DOWNLOAD = 4;

    public final AdEventData data;
    public final AdDataUtils utils;
    public AdClickInfo info;
    public View view;
    public AdActionListener listener;
    public DownloadListener downloadListener;
    public Dialog dialog;
    private Activity activity;

    public AdItemHolder(AdEventData data) {
        this.data = data;
        this.utils = new AdDataUtils(data);
    }

    /** Throws when the reply holds no ad, so the request ends in an error. */
    public void prepare(Activity activity) {
        this.activity = activity;
        info = AdDataUtils.getFirstItem(data);
        if (info == null) {
            throw new IllegalStateException("no ad in reply");
        }
    }

    public String[] getClickTrackers() {
        return utils.getFirstItemNames();
    }

    public String[] getImpressionTrackers() {
        return utils.getFirstItemTags();
    }

    public FrameLayout createContainer(Activity activity) {
        return utils.createTouchView(activity);
    }

    @Override
    public View createView(Activity context, int layoutId) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(new Close());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);
        TextView title = new TextView(context);
        title.setText(info.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        title.setPadding(48, 96, 48, 96);
        title.setOnClickListener(new Click());
        root.addView(title);
        return root;
    }

    @Override
    public void bind(Activity activity, AdRequest request) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        if (listener != null) {
            listener.onAdRenderSuccess(view, data);
        }
        dialog.show();
        if (listener != null) {
            listener.onAdExposure(view, data);
        }
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View createSecondaryView(Activity activity, int layoutId) {
        return createView(activity, layoutId);
    }

    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public AdEventData getData() {
        return data;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void attach(DownloadListener interactionListener) {
        downloadListener = interactionListener;
    }

    /** 4 when the click target is an app download, else 2 (opened in the browser). */
    @Override
    public int getInteractionType() {
        String url = info != null ? info.getClickUrl() : null;
        return url != null && url.endsWith(".apk") ? TYPE_DOWNLOAD : TYPE_BROWSER;
    }

    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            UrlOpener.openUrl(activity, utils.appendAdParam(info.getClickUrl()));
            if (listener != null) {
                listener.onAdClick(view, data);
            }
        }
    }

    class Close implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            destroy();
            if (listener != null) {
                listener.onAdClose(view, data);
            }
        }
    }
}
