package com.yd.common.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.common.pojo.AdInfoPoJo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Lays out the own (S2S) ad materials of a ration as a plain view: title, description and a
 * button; a click opens the material's page.
 */
public class CommLayoutHelper {

    /** The laid-out view, a click on it, or why there is none. */
    public interface ViewListener {
        void onViewCreated(View view);

        void onAdClick(String clickUrl);

        void onFailed(String error);
    }

    public void viewManager(WeakReference<Context> contextRef, String key, List<AdInfoPoJo> adInfos,
                            int adType, int width, int height, ViewListener listener) {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || adInfos == null || adInfos.isEmpty()) {
            listener.onFailed("无广告素材");
            return;
        }
        AdInfoPoJo info = adInfos.get(0);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        layout.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(text(context, info.title, 18));
        layout.addView(text(context, info.desc, 14));
        layout.addView(text(context, TextUtils.isEmpty(info.btnText) ? "查看详情" : info.btnText, 14));
        layout.setOnClickListener(new ClickOpen(info.clickUrl, listener));
        listener.onViewCreated(layout);
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static final class ClickOpen implements View.OnClickListener {
        private final String url;
        private final ViewListener listener;

        ClickOpen(String url, ViewListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onAdClick(url);
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
