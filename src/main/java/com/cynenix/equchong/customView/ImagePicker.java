package com.cynenix.equchong.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cynenix.equchong.constant.ItemStyles;

/** The photo source choice (camera or album); the chosen index goes to the listener. */
public class ImagePicker implements DialogInterface.OnClickListener {
    /** Told 0 for the camera, 1 for the album. */
    public interface PhotoSelectListener {
        void onPhotoSelected(int index);
    }

    private final Activity activity;
    private final PhotoSelectListener listener;

    public ImagePicker(Activity activity, PhotoSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(ItemStyles.ITEMS, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onPhotoSelected(which);
    }
}
