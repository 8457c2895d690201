/*
 * Declares the views a history screen exposes: a withdrawal button, a detail list with its
 * description, and text views for gold totals, conversion and money.
 */
package com.yd.task.simple.luck.module.history.view;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public interface HistoryView {
    Button withdrawalButton();

    RecyclerView detailRecyclerView();

    TextView detailDescTextView();

    TextView todayGoldTextView();

    TextView totalGoldTextView();

    TextView conversionTextView();

    TextView currentGoldTextView();

    TextView moneyTextView();
}
