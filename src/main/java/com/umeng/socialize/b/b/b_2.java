/*
 * Provides one shared helper for cache files. The constructor stores the app cache path once; c()
 * picks a base folder by Android version and makes an umeng_cache folder in it. b() combines c()
 * with a name from d() to create a new, uniquely named empty .jpg file. a(File) stands apart: it
 * reads a whole file into bytes and falls back to DefaultClass.getBytes() when reading fails.
 */
package com.umeng.socialize.b.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class b_2 {

    /**
     * Single shared instance, built when the class is loaded.
     */
    private static b_2 b;
    /**
     * Canonical path of the app cache dir; it stays empty if getCanonicalPath throws IOException,
     * which is only logged.
     */
    private String a = "";

    static {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        b = new b_2();
    }

    private b_2() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    public static b_2 a() {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the shared instance were null, each call would get a new instance that is never
        // stored.
        if (b == null)
            return new b_2();
        return b;
    }

    public File b() throws IOException {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The file name comes from the current millisecond. A name that is already taken gets a
        // numeric prefix until an unused one is created, so an earlier file is never replaced.
        File dir = c();
        String name = d();
        File tempFile = new File(dir, name);
        // The returned file is newly created and empty.
        for (int i = 1; !tempFile.createNewFile(); i++) {
            // If n.jpg is taken, the loop tries 1_n.jpg, then 2_n.jpg, and so on.
            tempFile = new File(dir, i + "_" + name);
        }
        return tempFile;
    }


    public File c() throws IOException {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String path;
        // Android 10 and later use the app-specific external files dir, or the app cache path in
        // a (then DefaultClass.getString()) when that dir is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File extDir = ContextUtil.getContext().getExternalFilesDir(null);
            path = extDir != null ? extDir.getPath() : (!TextUtils.isEmpty(a) ? a : DefaultClass.getString());
        } else {
            // Before Android 10 the external storage root is used when its canonical path is
            // non-empty. Otherwise the cache path in a is used, or DefaultClass.getString() if a
            // is empty, and either fallback logs an error.
            if (null != Environment.getExternalStorageDirectory() && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
                path = Environment.getExternalStorageDirectory().getCanonicalPath();
            } else if (!TextUtils.isEmpty(a)) {
                path = a;
                SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
            } else {
                path = DefaultClass.getString();
                SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
            }
        }

        // The separator is appended as text, e.g. "/x/files" gives "/x/files/umeng_cache/".
        File cacheDir = new File(path + "/umeng_cache/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public String d() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The digest is taken over the millisecond clock as a decimal string, so two calls in the
        // same millisecond give the same name; b() resolves that with its prefixes.
        return SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    public byte[] a(File file) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = null;
        // This starting array is always replaced: by the file's bytes on success, or by
        // DefaultClass.getBytes() on any Throwable.
        byte[] temBytes = new byte[1024 * 4];
        int size = 0;
        try {
            fileInputStream = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            // read returns -1 at end of file; each chunk of up to 4096 bytes is appended, so a
            // 10000-byte file is read as 4096, 4096 and 1808.
            while ((size = fileInputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, size);
            }
            temBytes = bos.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            temBytes = DefaultClass.getBytes();
        } finally {
            try {
                // Both closes share one try; if closing the input throws, bos is left open, which
                // has no effect for a ByteArrayOutputStream.
                if (fileInputStream != null)
                    fileInputStream.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
        return temBytes;
    }

}
