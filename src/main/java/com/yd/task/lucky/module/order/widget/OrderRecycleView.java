package com.yd.task.lucky.module.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A region list of the address dialog: it scrolls a chosen row to its top, and back to the start
 * when a level above changes.
 */
public class OrderRecycleView extends RecyclerView {
    public OrderRecycleView(Context context) {
        super(context);
    }

    public OrderRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothMoveToPosition(int position) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    public void init() {
        scrollToPosition(0);
    }
}
