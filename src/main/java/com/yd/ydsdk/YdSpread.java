package com.yd.ydsdk;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.manager.AdViewSpreadManager;

import java.lang.ref.WeakReference;

/**
 * Splash: requestSpread() fills the container with the key's splash ad, a skip pill counting the
 * seconds down, and the "AD" label; the listener hears display, click, close or failure.
 */
public class YdSpread {
    private final Context context;
    private final String key;
    private final RelativeLayout container;
    private final int countdownSeconds;
    private final int skipVisibility;
    private final View.OnClickListener skipClickListener;
    private final AdViewSpreadListener listener;
    private AdViewSpreadManager manager;

    public static class Builder {
        private final Context context;
        private String key;
        private RelativeLayout container;
        private int countdownSeconds = 5;
        private int skipVisibility = View.VISIBLE;
        private View.OnClickListener skipClickListener;
        private AdViewSpreadListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(RelativeLayout container) {
            this.container = container;
            return this;
        }

        public Builder setCountdownSeconds(int seconds) {
            this.countdownSeconds = seconds;
            return this;
        }

        public Builder setSkipViewVisibility(int visibility) {
            this.skipVisibility = visibility;
            return this;
        }

        public Builder setSkipClickListener(View.OnClickListener listener) {
            this.skipClickListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }

    private YdSpread(Builder builder) {
        context = builder.context;
        key = builder.key;
        container = builder.container;
        countdownSeconds = builder.countdownSeconds;
        skipVisibility = builder.skipVisibility;
        skipClickListener = builder.skipClickListener;
        listener = builder.listener;
    }

    public void requestSpread() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewSpreadManager();
        manager.request(new WeakReference<>(context), key, container, skipVisibility, countdownSeconds, skipClickListener,
                listener, null, null);
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

}
