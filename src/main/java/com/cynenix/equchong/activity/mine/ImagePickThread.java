/*
 * Turns the result intent of a Matisse image pick into compressed files off the main thread, then
 * returns their paths to ReplyActivity's photo adapter on the UI thread. run reads the picked
 * paths and replaces each with the path of compressImage's output. It then posts showPickedImages,
 * which puts the list at the front of the adapter and logs each non-empty item with its index.
 * Finally it caps the grid at six photos or adds an empty placeholder at the end.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.zhihu.matisse.Matisse;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ImagePickThread extends Thread {
    final ReplyActivity activity;
    final Intent intent;

    ImagePickThread(ReplyActivity activity, Intent intent) {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.intent = intent;
    }

    public void showPickedImages(List<String> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        activity.dismissLoading();
        // The new paths are inserted at position 0, ahead of the items already shown.
        ReplyActivity.getPhotoAdapter(activity).addData(list, 0);
        for (int i = 0; i < ReplyActivity.getPhotoAdapter(activity).getData().size(); i++) {
            // Empty strings are placeholder slots and are skipped; i + "" passes the index as
            // text.
            if (!((String) ReplyActivity.getPhotoAdapter(activity).getItem(i)).equals("")) {
                ReplyActivity.logPhoto(activity, (String) ReplyActivity.getPhotoAdapter(activity).getItem(i), i + "");
            }
        }
        // At six or more counted photos, position 6, the seventh item, is removed. Below six, an
        // empty item is appended only when the last item is not already empty, so a second
        // placeholder is not stacked at the end.
        if (ReplyActivity.countPhotos(activity) >= 6) {
            ReplyActivity.getPhotoAdapter(activity).removeItem(6);
        } else {
            if (!TextUtils.isEmpty((CharSequence) ReplyActivity.getPhotoAdapter(activity).getItem(ReplyActivity.getPhotoAdapter(activity).getItemCount() - 1))) {
                ReplyActivity.getPhotoAdapter(activity).addItem("");
            }
        }
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.run();
        List<String> list = Matisse.obtainPathResult(intent);
        // Setting each entry in place keeps the list's order; each path becomes the compressed
        // file's path.
        for (int i = list.size() - 1; i >= 0; i--) {
            String str = list.get(i);
            list.set(i, activity.compressImage(str).getPath());
        }
        // The adapter and loading view are touched only from the UI thread, so the result is
        // posted there.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showPickedImages(list);
            }
        });
    }
}
