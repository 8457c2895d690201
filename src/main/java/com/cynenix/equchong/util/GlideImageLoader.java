package com.cynenix.equchong.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.cynenix.equchong.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

/**
 * Loads through Glide. Every call builds its own options object, and width and height are ignored.
 */
public class GlideImageLoader implements com.lzy.imagepicker.a.a_2 {


    @Override
    public void a(Activity activity,String path,ImageView imageView,int width, int height) {//显示图片的回调

        com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
        options.h(R.mipmap.image_pictures_failure); 					// load fails to show
        options.c(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.a(com.bumptech.glide.load.b.q_2.e);
        // Matching is by substring, so any path containing "http", even a local one, is loaded as
        // a URL string. Everything else is wrapped as a file Uri.
        if(path.contains("http")||path.contains("https")){
            com.bumptech.glide.d_2.a(activity).load_2(path).a(options).a(imageView);
        }else {
            com.bumptech.glide.d_2.a(activity).a_7(Uri.fromFile(new File(path))).a(options).a(imageView);
        }

    }

    @Override
    public void b(Activity activity,String path,ImageView imageView,int width, int height) {//显示图片的回调

        com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
        options.h(R.mipmap.image_pictures_failure); 					// load fails to show
        options.c(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.a(com.bumptech.glide.load.b.q_2.e);
        if(path.contains("http")||path.contains("https")){
            com.bumptech.glide.d_2.a(activity).load_2(path).a(options).a(imageView);
        }else {
            com.bumptech.glide.d_2.a(activity).a_7(Uri.fromFile(new File(path))).a(options).a(imageView);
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
        // Returns without loading when ActivityChecker reports the activity destroyed.
        if (ActivityChecker.isDestroyed(activity)) {
            return;
        }
        com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
        options.h(R.mipmap.image_pictures_failure); 					// load fails to show
        options.c(R.mipmap.image_picture_loading); 					//loading a picture to show
        options.a(com.bumptech.glide.load.b.q_2.e);
        if(uri.contains("http")||uri.contains("https")){
            com.bumptech.glide.d_2.a(activity).load_2(uri).a(options).a(imageView);
        }else {
            com.bumptech.glide.d_2.a(activity).a_7(Uri.fromFile(new File(uri))).a(options).a(imageView);
        }

    }
    /**
     * No placeholders and no local-file branch: uri is always passed as a string.
     */
    public static void displayImageNoPlaceholder(Activity activity,String uri, ImageView imageView) {
        if (ActivityChecker.isDestroyed(activity)) {
            return;
        }
        com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
        options.a(com.bumptech.glide.load.b.q_2.e);
        com.bumptech.glide.d_2.a(activity).load_2(uri).a(options).a(imageView);
    }
    /**
     * @param context
     * @param url
     * @return java.io.File
     */
    public static File getCachedImageFile(Context context, final String url) {
        // Rebuilds the cache key from the URL and a.
        final DataCacheKey key= new DataCacheKey(new com.bumptech.glide.load.c.l(url), com.bumptech.glide.g.b_2.a());
        final String safeKey = new com.bumptech.glide.load.b.b.s().a(key);
        final int APP_VERSION = 1;
        final int VALUE_COUNT = 1;
        final long DIRECTORY_SIZE = 100000000;

        try {
            // Reopens "image_manager_disk_cache" with version 1, one value per entry and a
            // 100000000-byte limit (about 95.4 MiB). Returns null on a miss or an IOException.
            final com.bumptech.glide.b.b_2 diskLruCache = com.bumptech.glide.b.b_2.a(new File(context.getCacheDir(), "image_manager_disk_cache"), APP_VERSION, VALUE_COUNT, DIRECTORY_SIZE);
            final com.bumptech.glide.b.b_2.d_2 value = diskLruCache.c(safeKey);
            // Index 0 is the only value, since VALUE_COUNT is 1.
            return value != null ? value.a(0) : null;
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
        com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
        options.a(com.bumptech.glide.load.b.q_2.e);
        // Loading an empty string into the view replaces whatever request it held.
        com.bumptech.glide.d_2.a(activity).load_2("").a(options).a(imageView);
    }

    public static void displayImageWithContext(Context context, String path, ImageView imageView) {
        try {
            com.bumptech.glide.f.g_2 options = new com.bumptech.glide.f.g_2();
            options.h(R.mipmap.image_pictures_failure); // load fails to show
            options.c(R.mipmap.image_picture_loading); //loading a picture to show
            options.a(com.bumptech.glide.load.b.q_2.e);
            // Uses the Context entry point without an activity check. Any exception is printed and
            // null-free silence follows.
            com.bumptech.glide.d_2.c(context).load_2(path).a(options).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static File downloadImageFile(Context context, String path) {
        new com.bumptech.glide.f.g_2().a(com.bumptech.glide.load.b.q_2.a);
        try {
            LogUtil2.e("download","开始图片下载");
            // Integer.MIN_VALUE 表示按原始尺寸加载
            File imageFile = (File) com.bumptech.glide.d_2.c(context).load_2(path).a(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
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
            // Update order matters: a() is fed first, then the URL. The ".0" suffix names the
            // entry's first value file. Any exception yields null.
            com.bumptech.glide.g.b_2.a().a(mDigest);
            new com.bumptech.glide.load.c.l(url).a(mDigest);
            // 完成 哈希计算

            byte[] bytes = mDigest.digest();
            String cacheKey = com.bumptech.glide.util.l.a(bytes);
            destFileName = cacheKey+".0";
        } catch (Exception e) {
            // 出错时返回 null
        }
        return destFileName;
    }
}
