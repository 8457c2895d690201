package com.cynenix.equchong.activity.mine;

import android.view.View;

import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A tap in the feedback's photo grid: the add cell picks up to the six photos allowed; a photo's
 * tap takes it out again (the add cell comes back when it was gone).
 */
class PhotoItemClickListener implements RecyclerBaseAdapter.OnItemClickListener {
    /** The request code of the photo pick (FeedBackActivity.onActivityResult). */
    static final int PICK_PHOTOS = 1001;
    final FeedBackActivity activity;

    PhotoItemClickListener(FeedBackActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        String path = (String) FeedBackActivity.accessPhotoAdapter(activity).getItem(position);
        if (path.isEmpty()) {
            Matisse.from(activity).choose(MimeType.ofImage())
                    .maxSelectable(6 - FeedBackActivity.accessPhotoCount(activity)).forResult(PICK_PHOTOS);
            return;
        }
        FeedBackActivity.accessPhotoAdapter(activity).removeItem(position);
        if (activity.indexOfPhoto("") < 0) {
            FeedBackActivity.accessPhotoAdapter(activity).addItem("");
        }
    }
}
