/*
 * Loads images into ImageViews through Glide with a shared error drawable, loading placeholder and
 * automatic disk caching. A path is loaded as a string when it contains "http", and otherwise as a
 * file Uri. The static display helpers return early when ActivityChecker reports the Activity
 * destroyed. Two helpers work with Glide's disk cache: getCachedImageFile opens the internal cache
 * folder and looks up an entry by key, and getUrlCacheName computes the file name such an entry
 * gets. downloadImageFile blocks until Glide has fetched the image as a File.
 */
package com.cynenix.equchong.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.Util;
import com.cynenix.equchong.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements com.lzy.imagepicker.a.a_2 {


    @Override
    public void a(Activity activity,String path,ImageView imageView,int width, int height) {//显示图片的回调

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.image_pictures_failure); 					// load fails to show
        options.placeholder(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Testing for "http" already covers "https". Any path containing "http" anywhere, even a
        // local name like "/sdcard/http_pic.jpg", is loaded as a plain string.
        if(path.contains("http")||path.contains("https")){
            Glide.with(activity).load(path).apply(options).into(imageView);
        }else {
            Glide.with(activity).load(Uri.fromFile(new File(path))).apply(options).into(imageView);
        }

    }

    /**
     * Runs the same load as the method above. The width and height arguments are unused by both.
     */
    @Override
    public void b(Activity activity,String path,ImageView imageView,int width, int height) {//显示图片的回调

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.image_pictures_failure); 					// load fails to show
        options.placeholder(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if(path.contains("http")||path.contains("https")){
            Glide.with(activity).load(path).apply(options).into(imageView);
        }else {
            Glide.with(activity).load(Uri.fromFile(new File(path))).apply(options).into(imageView);
        }

    }

    @Override
    public void S() {
        //这里是清除缓存的方法,根据需要自己实现
    }


    /**
     * 统一Glide加载方式，防止Activity Destroyed
     *
     * @param activity
     * @param uri
     * @param imageView
     */
    public static void displayImageSafely(Activity activity,String uri, ImageView imageView) {
        // Glide.with rejects a destroyed Activity by throwing, so this returns before reaching it.
        if (ActivityChecker.isDestroyed(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.image_pictures_failure); 					// load fails to show
        options.placeholder(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if(uri.contains("http")||uri.contains("https")){
            Glide.with(activity).load(uri).apply(options).into(imageView);
        }else {
            Glide.with(activity).load(Uri.fromFile(new File(uri))).apply(options).into(imageView);
        }

    }
    /**
     * Sets no placeholder or error drawable, and passes the string to Glide as-is with no file Uri
     * conversion.
     */
    public static void displayImageNoPlaceholder(Activity activity,String uri, ImageView imageView) {
        if (ActivityChecker.isDestroyed(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(activity).load(uri).apply(options).into(imageView);
    }
    /**
     * @param context
     * @param url
     * @return java.io.File
     */
    public static File getCachedImageFile(Context context, final String url) {
        // Rebuilds the cache key from the URL and the empty signature.
        final DataCacheKey key= new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        // The safe key is the name the cache gives the entry, so it must be built from the same
        // URL and signature used when the image was stored.
        final String safeKey = new SafeKeyGenerator().getSafeKey(key);
        // The version and value count must match the values the cache folder was created with, or
        // the existing entries cannot be read. The size limit is 100000000 bytes.
        final int APP_VERSION = 1;
        final int VALUE_COUNT = 1;
        final long DIRECTORY_SIZE = 100000000;

        try {
            // "image_manager_disk_cache" under getCacheDir is Glide's default internal disk cache
            // folder.
            final DiskLruCache diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), APP_VERSION, VALUE_COUNT, DIRECTORY_SIZE);
            try {
                final DiskLruCache.Value value = diskLruCache.get(safeKey);
                // Each entry holds one value, so index 0 is its only file. A missing entry returns
                // null.
                return value != null ? value.getFile(0) : null;
            } finally {
                // Closes the cache in finally so its journal is released even on the return path.
                diskLruCache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 清除imageView之前设置的Target
     * @param activity
     * @param imageView
     */
    public static void clearImageView(Activity activity,ImageView imageView) {
        if (ActivityChecker.isDestroyed(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Starting a new load into the view replaces any request the view held before.
        Glide.with(activity).load("").apply(options).into(imageView);
    }

    public static void displayImageWithContext(Context context, String path, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.image_pictures_failure); // load fails to show
            options.placeholder(R.mipmap.image_picture_loading); //loading a picture to show
            options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Has no destroyed-Activity check. Any exception from Glide is caught and printed
            // instead.
            Glide.with(context).load(path).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static File downloadImageFile(Context context, String path) {
        new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        try {
            LogUtil2.e("download","开始图片下载");
            // Integer.MIN_VALUE 表示按原始尺寸加载
            File imageFile = Glide.with(context).asFile().load(path).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            return imageFile;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUrlCacheName(String url) {
        String destFileName = null;
        MessageDigest mDigest;
        try {
            // 创建摘要对象 传入算法类型
            mDigest = MessageDigest.getInstance("SHA-256");
            // Update order matters: the empty signature is fed first, then the URL. The ".0" suffix names the
            // entry's first value file. Any exception yields null.
            EmptySignature.obtain().updateDiskCacheKey(mDigest);
            new GlideUrl(url).updateDiskCacheKey(mDigest);
            // 完成 哈希计算

            byte[] bytes = mDigest.digest();
            String cacheKey = Util.sha256BytesToHex(bytes);
            // The result is 64 hex characters plus ".0", the name of value file 0 of that cache
            // entry.
            destFileName = cacheKey+".0";
        } catch (Exception e) {
            // 出错时返回 null
        }
        return destFileName;
    }
}
