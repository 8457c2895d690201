package com.cynenix.equchong.customView.verticalbannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A one-line ticker: shows its adapter's items one after another, a few seconds each. */
public class VerticalBannerView extends FrameLayout {
    private static final long GAP_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipper = new Flipper();
    private BaseBannerAdapter adapter;
    private View itemView;
    private int position;

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        position = 0;
        itemView = adapter.getView(this);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show();
    }

    public int getPosition() {
        return position;
    }

    public void start() {
        handler.removeCallbacks(flipper);
        if (adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(flipper, GAP_MS);
        }
    }

    public void stop() {
        handler.removeCallbacks(flipper);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (adapter != null && adapter.getCount() > 0) {
            adapter.setItem(itemView, adapter.getItem(position));
            itemView.setVisibility(VISIBLE);
        } else if (itemView != null) {
            itemView.setVisibility(INVISIBLE);
        }
    }

    private final class Flipper implements Runnable {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                position = (position + 1) % adapter.getCount();
                show();
                handler.postDelayed(this, GAP_MS);
            }
        }
    }
}
