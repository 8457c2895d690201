package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The confirm of "remove this favourite" removes it. */
class CollectionDeleteListener implements View.OnClickListener {
    final CollectionActivity activity;
    final int position;
    final long collectId;

    CollectionDeleteListener(CollectionActivity activity, int position, long collectId) {
        this.activity = activity;
        this.position = position;
        this.collectId = collectId;
    }

    @Override
    public void onClick(View v) {
        activity.delete(position, collectId);
    }
}
