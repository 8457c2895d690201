/*
 * Declares the views an acceptance history screen exposes: a list, a title and a tips text.
 */
package com.yd.task.simple.luck.module.history.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public interface AcceptanceHistoryView {

    RecyclerView listRecyclerView();

    TextView titleTextView();

    /** Tips<br >*/
    TextView tipsTextView();

}
