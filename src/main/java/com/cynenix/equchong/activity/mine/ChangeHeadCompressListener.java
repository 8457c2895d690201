package com.cynenix.equchong.activity.mine;

import java.io.File;

import android.widget.Toast;

import top.zibin.luban.OnCompressListener;

/** The compressed head picture goes to the screen. */
class ChangeHeadCompressListener implements OnCompressListener {
    final ChangeHeadActivity activity;

    ChangeHeadCompressListener(ChangeHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        activity.onImageChosen(file);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Toast.makeText(activity, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
    }
}
