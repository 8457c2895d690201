package com.cynenix.equchong.adapter.mine;

import android.view.View;

/** A feedback kind's tap: it becomes the chosen one. */
class FeedBackTypeClick implements View.OnClickListener {
    final FeedBackAdapter adapter;
    final int position;

    FeedBackTypeClick(FeedBackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
    }
}
