/*
 * Reads the paths chosen in the Matisse picker on a background thread, then hands them to the UI
 * thread through PickedPhotosRunnable. showPickedPhotos adds them to the picture grid, starts
 * compression for every non-empty grid entry under its position, and then limits the grid or
 * restores the placeholder cell.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.cynenix.equchong.adapter.mine.FeedBackNewsPhotoAdapter;
import com.cynenix.equchong.util.LogUtil2;
import com.zhihu.matisse.Matisse;

import java.util.List;

class PickPhotosThread extends Thread {
    final FeedBackActivity activity;

    final Intent intent;

    PickPhotosThread(FeedBackActivity activity, Intent intent){
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Closes the loading dialog, adds the list to the photo adapter, and compresses all real
     * entries again, not only the new ones.
     */
    public void showPickedPhotos(List list) {
        activity.dismissLoading();
        FeedBackNewsPhotoAdapter photoAdapter = FeedBackActivity.accessPhotoAdapter(activity);
        photoAdapter.addItems(list, 0);
        // 逐张压缩已选择的图片
        for (int i = 0; i < photoAdapter.getList().size(); i++) {
            if (!((String) photoAdapter.getItem(i)).equals("")) {
                FeedBackActivity.accessUploadPhoto(activity, (String) photoAdapter.getItem(i), "" + i);
            }
        }
        // Once the count reaches six, the entry at index 6 is dropped; with six photos and the
        // placeholder, that entry is the placeholder.
        if (FeedBackActivity.accessPhotoCount(activity) >= 6) {
            photoAdapter.removeItem(6);
        } else if (!TextUtils.isEmpty((CharSequence) photoAdapter.getItem(photoAdapter.getItemCount() - 1))) {
            photoAdapter.addItem("");
        }
    }

    @Override
    public void run() {
        super.run();
        // Matisse.obtainPathResult gives the file paths of the pictures chosen in the picker.
        List<String> path = Matisse.obtainPathResult(intent);
        for (int i = path.size()-1;i>=0;i--){
            String filepath = path.get(i);
            // Each path is passed through File.getPath and written back at the same index, which
            // leaves the list's order unchanged.
            filepath = activity.toFile(filepath).getPath();
            LogUtil2.e("文件大侠", FeedBackActivity.getPathSizeText(activity.toFile(path.get(i)).getPath()));
            path.set(i,filepath);
        }

        activity.runOnUiThread(new PickedPhotosRunnable(this, path) );
    }
}
