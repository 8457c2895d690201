/*
 * Opens FeedBackDetailActivity when a row in the feedback list is tapped, passing the clicked
 * entry's id as a string extra named "id".
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;

class FeedBackItemClickListener implements RecyclerBaseAdapter.OnItemClickListener{
    final FeedBackListActivity activity;
    FeedBackItemClickListener(FeedBackListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, FeedBackDetailActivity.class);
        // The id is read from the list activity's adapter at the clicked position and turned into
        // text.
        intent.putExtra("id", "" + activity.adapter.getItem(position).getId());
        activity.startActivity(intent);
    }
}
