package com.cynenix.equchong.util;

import java.util.List;

import top.zibin.luban.OnCompressListener;

/** The listeners of the app's Luban image compression (LubanListenerAdapter, MultiCompressCallback). */
public final class ImageCompressUtil {
    private ImageCompressUtil() {
    }

    /** Told when one image's compression starts and the path of the result. */
    public interface CompressListener {
        void onStart();

        void onSuccess(String path);
    }

    /** Told the paths of a whole batch, in the order of the source images. */
    public interface CompressAllListener {
        void onComplete(List results);
    }

    /** A Luban listener for the image at index of a batch, whose source is path. */
    abstract static class IndexedCompressListener implements OnCompressListener {
        final int index;
        final String path;

        IndexedCompressListener(int index, String path) {
            this.index = index;
            this.path = path;
        }
    }
}
