package com.yd.s2s.sdk.ad.template;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds one template view per own (S2S) material.
 */
public class S2STemplateADManager {
    private final Activity activity;
    private final TemplateADListener listener;
    private String mediaId;

    public interface TemplateADListener {
        void onLoad();

        void onExposured();

        void onClosed();

        void onRenderSuccess();

        void onError(com.yd.s2s.sdk.comm.S2SADError error);

        void onClick();
    }

    public S2STemplateADManager(Activity activity, TemplateADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public S2STemplateADManager setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public List<View> buildView(int width, int layoutType, List<AdInfoPoJo> list) {
        List<View> views = new ArrayList<>();
        CommLayoutHelper helper = new CommLayoutHelper();
        for (AdInfoPoJo info : list) {
            ViewCollector collector = new ViewCollector(views, listener);
            helper.viewManager(new WeakReference<Context>(activity), mediaId, Collections.singletonList(info), 10,
                    width, 0, collector);
        }
        if (!views.isEmpty()) {
            listener.onRenderSuccess();
        }
        return views;
    }

    static final class ViewCollector implements CommLayoutHelper.ViewListener {
        private final List<View> views;
        private final TemplateADListener listener;

        ViewCollector(List<View> views, TemplateADListener listener) {
            this.views = views;
            this.listener = listener;
        }

        @Override
        public void onViewCreated(View view) {
            views.add(view);
        }

        @Override
        public void onAdClick(String clickUrl) {
            listener.onClick();
        }

        @Override
        public void onFailed(String error) {
        }
    }
}
