package com.cynenix.equchong.activity.mine;

import android.widget.Toast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/** The compressed carousel image becomes the one to send, and shows. */
class CarouselCompressListener implements OnCompressListener {
    final AddBannerActivity activity;

    CarouselCompressListener(AddBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("正在压缩图片", false, true);
    }

    @Override
    public void onSuccess(File file) {
        activity.dismissLoading();
        activity.imageFile = file;
        AddBannerActivity.applyString(activity, file.getPath());
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        Toast.makeText(activity, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
    }
}
