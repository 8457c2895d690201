/*
 * Forwards one image's compression callbacks to a CompressListener that may be null. A failed
 * compression is reported as a success carrying the original path, so the caller always receives a
 * usable image path.
 */
package com.cynenix.equchong.util;

import android.util.Log;

import java.io.File;

import top.zibin.luban.OnCompressListener;

final class LubanListenerAdapter implements OnCompressListener {
    final ImageCompressUtil.CompressListener listener;
    final String sourcePath;

    LubanListenerAdapter(ImageCompressUtil.CompressListener listener, String sourcePath) {
        this.listener = listener;
        this.sourcePath = sourcePath;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onSuccess(File file) {
        Log.i("LuBan", "图片：" + file);
        if (listener != null) {
            listener.onSuccess(file.getPath());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("LuBan", "图片：" + e.getMessage());
        if (listener != null) {
            // Gives the uncompressed source path so the caller can continue with the original
            // image.
            listener.onSuccess(sourcePath);
        }
    }
}
