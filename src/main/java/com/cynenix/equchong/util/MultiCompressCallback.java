/*
 * One instance handles one image of a batch. It writes the compressed path into its slot of
 * results and records every finished image, whether it succeeded or failed, in compressedPaths.
 * Both lists are shared by all callbacks of the batch. When the count reaches total, the listener
 * receives results.
 */
package com.cynenix.equchong.util;

import android.util.Log;

import java.io.File;
import java.util.List;

final class MultiCompressCallback extends ImageCompressUtil.IndexedCompressListener {
    final List results;
    final List compressedPaths;
    final int total;
    final ImageCompressUtil.CompressAllListener listener;

    MultiCompressCallback(int index, String sourcePath, List results, List compressedPaths, int total, ImageCompressUtil.CompressAllListener listener) {
        super(index, sourcePath);
        this.results = results;
        this.compressedPaths = compressedPaths;
        this.total = total;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        Log.i("LuBan", "图片：" + file);
        // results must already have at least index + 1 entries, because set does not grow the
        // list.
        results.set(index, file.getPath());
        compressedPaths.add(file.getPath());
        // With total 3, the third finished image fires onComplete. A later extra call would fire
        // it again because the test is >=.
        if (compressedPaths.size() >= total) {
            if(null != listener) {
                listener.onComplete(results);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("LuBan", "图片：" + e.getMessage());
        // The image counts as finished, but its slot in results keeps whatever the caller put
        // there before.
        compressedPaths.add(path);
        if (compressedPaths.size() >= total) {
            if(null != listener) {
                listener.onComplete(results);
            }
        }
    }

}
