/*
 * Receives Luban's compression events for one picture: onStart shows a loading dialog, onSuccess
 * or onError closes it. On success the compressed file is stored in the FeedBackActivity field
 * chosen by photoKey, the grid position string, and keys outside "0" to "5" are ignored.
 */
package com.cynenix.equchong.activity.mine;

import java.io.File;

import com.cynenix.equchong.util.LogUtil2;

import top.zibin.luban.OnCompressListener;

class PhotoCompressCallback implements OnCompressListener {
    final FeedBackActivity activity;
    final String photoKey;

    /**
     * photoKey must be the decimal grid position, as passed by uploadPhoto.
     */
    PhotoCompressCallback(FeedBackActivity activity, String photoKey){
        this.activity = activity;
        this.photoKey = photoKey;
    }
    @Override
    public void onSuccess(File file) {
        //photoKey 为压缩图片在列表中的位置
        activity.dismissLoading();
        switch (photoKey) {
            case "0":
                // Position 0 is stored without a null check, then its size is logged three ways
                // for debugging.
                activity.photoFile0 = file;
                LogUtil2.e("文件大侠111",activity.photoFile0.length()+"");
                LogUtil2.e("文件大侠",FeedBackActivity.getPathSizeText(activity.photoFile0.getPath()));
                try {
                    LogUtil2.e("文件大侠",FeedBackActivity.accessFileSize(activity.photoFile0)+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "1":
                // For positions 1 to 5, a null result leaves any earlier file in place.
                if (file != null) {
                    activity.photoFile1 = file;
                }
                break;
            case "2":
                if (file != null) {
                    activity.photoFile2 = file;
                }
                break;
            case "3":
                if (file != null) {
                    activity.photoFile3 = file;
                }
                break;
            case "4":
                if (file != null) {
                    activity.photoFile4 = file;
                }
                break;
            case "5":
                if (file != null) {
                    activity.photoFile5 = file;
                }
                break;
        }
    }

    @Override
    public void onStart() {
        activity.showLoading("", false, true);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // The failed position is logged and the photoFile field is left unchanged.
        LogUtil2.e("图片压缩失败", photoKey + ": " + e);
    }
}
