package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap in the goods form's pictures: the add cell adds one, a picture is taken out. */
class AddShopPhotoClickListener implements com.cynenix.equchong.adapter.base.RecyclerBaseAdapter.OnItemClickListener {
    final AddShopActivity activity;

    AddShopPhotoClickListener(AddShopActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (((String) AddShopActivity.getPhotoAdapter(activity).getItem(position)).isEmpty()) {
            activity.onPhotoClick(v);
            return;
        }
        if (com.cynenix.equchong.constants.AppConfig.readOnly) {
            return;
        }
        // A picture's tap takes it out; the add cell comes back.
        AddShopActivity.getPathList(activity).remove(position);
        java.util.List<String> shown = new java.util.ArrayList<>(AddShopActivity.getPathList(activity));
        shown.add("");
        AddShopActivity.getPhotoAdapter(activity).setItems(shown);
    }
}
