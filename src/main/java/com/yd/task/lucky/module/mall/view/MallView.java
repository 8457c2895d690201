package com.yd.task.lucky.module.mall.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The points mall's views.
 */
public interface MallView {
    TextView coinsTextView();

    TextView currencyTextView();

    TextView titleTextView();

    TextView recordTextView();

    TextView detailTextView();

    RecyclerView listRecyclerView();

    ImageView imageView();

    SwipeRefreshLayout swipeRefreshLayout();
}
