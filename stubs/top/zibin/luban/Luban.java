// Stand-in for Luban (top.zibin.luban, not served), the image compressor: it hands the picture on
// as it is (no compression), on the main thread, as with().load().setCompressListener().launch().
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

public class Luban {
    private File file;
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final File source = file;
        final OnCompressListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart();
                if (source != null && source.isFile()) {
                    l.onSuccess(source);
                } else {
                    l.onError(new FileNotFoundException(String.valueOf(source)));
                }
            }
        });
    }
}
