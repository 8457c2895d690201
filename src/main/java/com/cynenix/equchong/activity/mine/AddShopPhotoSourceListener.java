package com.cynenix.equchong.activity.mine;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The picture source chosen: 0 the camera, 1 the gallery. */
class AddShopPhotoSourceListener implements DialogInterface.OnClickListener {
    final AddShopActivity activity;

    AddShopPhotoSourceListener(AddShopActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.checkPermissionsForCamera();
        } else {
            activity.onPermissionResult(AddShopActivity.REQUEST_GALLERY);
        }
    }
}
