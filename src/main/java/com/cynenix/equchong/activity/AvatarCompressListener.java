package com.cynenix.equchong.activity;

import android.widget.Toast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/** The compressed avatar is uploaded; a picture that can't be compressed is reported. */
class AvatarCompressListener implements OnCompressListener {
    final PersonalInformationActivity activity;

    AvatarCompressListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        activity.uploadAvatar(file);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(PersonalInformationActivity.getContext(activity), "图片压缩失败", Toast.LENGTH_SHORT).show();
    }
}
