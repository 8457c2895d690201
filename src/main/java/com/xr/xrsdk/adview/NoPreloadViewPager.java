package com.xr.xrsdk.adview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The news tabs' pager: its pages load when they are shown (NewsFragment waits for its visible
 * hint), not when they are built beside the current one.
 */
public class NoPreloadViewPager extends ViewPager {
    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
