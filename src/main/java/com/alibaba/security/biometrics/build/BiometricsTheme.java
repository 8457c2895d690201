/*
 * Holds the face-verification UI theme as a lazily created shared instance and applies it to
 * views. changeTheme records the current theme and, for any theme other than the default blue one,
 * loads its JSON config from assets. setImage resolves an image name through customizable asset
 * PNGs, built-in drawables, theme-folder assets and finally a file described in that config,
 * downloading it if needed. preload queues the config's files that are not yet on disk at their
 * expected size and starts downloads through downloadNext. setContext must be called first, since
 * all asset and file access goes through the stored context.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.biometrics.R;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import common.support.util.log.core.ErrorLogger;
import shared.common.base.util.io.AssetLoader;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主题设置类
 */
public class BiometricsTheme {
    // 日志TAG
    public static final String TAG = "ALBiometricsTheme";
    // 橙色主题
    public static String themeOrange = "ic_orange";
    // 蓝色主题
    public static String themeBlue = "ic_blue";
    // 默认主题:蓝色
    public static final String defaultTheme = themeBlue;
    // 切换导航按钮
    public static String navButtonImage = "identity_face_nav_button";
    // 返回按钮
    public static String backButtonImage = "face_top_back";
    // 静音按钮
    public static String soundOffImage = "face_top_sound_off";
    // 播放按钮
    public static String soundOnImage   = "face_top_sound_on";
    // 结果页失败背景图
    public static String failBgImage  = "face_result_icon_fail_bg";
    // 结果页成功背景图
    public static String okBgImage    = "face_result_icon_ok_bg";
    // 结果页失败图标
    public static String failIconImage = "face_result_icon_fail";
    // 结果页成功图标
    public static String okIconImage   = "face_result_icon_ok";
    // 切换过度页背景图片
    public static String waitingImage  = "face_waiting";
    // 提示字体颜色
    public static String promptTextColor  = "color_prompt_text";
    // 提示框字体颜色
    public static String tipTextColor  = "color_tip_text";
    // 主题配置内容
    public JSONObject themeConfig;
    /**
     * Parsed theme.json from a customization asset folder; only loadCustomConfig fills it, and it
     * is never reloaded once set.
     */
    public JSONObject customConfig;
    // 上下文对象
    public Context    context;
    // 当前主题
    public String     currentTheme = defaultTheme;
    // 下载队列
    public ConcurrentLinkedQueue<Bundle> downloadQueue;
    // 配置
    public ALBiometricsConfig config;
    // 单例实例
    public static BiometricsTheme instance;

    public BiometricsTheme() {
    }

    // 供回调类访问私有成员的辅助方法
    public static void setBitmapFor(BiometricsTheme theme, View view, Bitmap bitmap) {
        theme.setBitmap(view, bitmap);
    }

    /**
     * Returns the live queue that preload filled, so polling it consumes pending downloads.
     */
    public static ConcurrentLinkedQueue getDownloadQueue(BiometricsTheme theme) {
        return theme.downloadQueue;
    }

    /**
     * Starts the next queued download with the given downloader, the same way preload does.
     */
    public static void downloadNextWith(BiometricsTheme theme, FileDownloader downloader) {
        theme.downloadNext(downloader);
    }

    /**
     * 单例模式
     */
    public static BiometricsTheme getInstance() {
        // Created on first call; after clearInstance the next call builds a fresh instance with no
        // context, theme config or queue.
        if (instance == null) {
            instance = new BiometricsTheme();
        }
        return instance;
    }

    /**
     * 销毁实例
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * 获取文件存放目录
     */
    private String getThemeDir() {
        // Appends a separator when missing so callers can concatenate names directly, e.g. "files"
        // becomes "files/".
        String filesFir = context.getFilesDir().getAbsolutePath();
        if (!filesFir.endsWith(File.separator)) {
            filesFir += File.separator;
        }
        return filesFir;
    }

    /**
     * 读取配置文件
     *
     * @param theme 主题
     * @return 解析后的配置
     */
    private JSONObject readThemeConfig(String theme) {
        String json = null;
        try {
            String configName = null;
            // Only the blue and orange names map to bundled config assets; any other theme is
            // logged and yields null without reading anything.
            if (themeBlue.equals(theme)) {
                configName = "theme_blue.json";
            } else if (themeOrange.equals(theme)) {
                configName = "theme_orange.json";
            } else {
                ErrorLogger.error(TAG, "readConfigFromAsset ... UnknownTheme:" + theme);
                return null;
            }
            byte[] bytes = AssetLoader.readAsset(context, configName);
            if (bytes == null) {
                return null;
            }
            // Bytes are decoded with the platform default charset; malformed JSON throws and is
            // caught below, so callers get either a parsed object or null.
            json = new String(bytes);
            return new JSONObject(json);
        } catch (Throwable e) {
            ErrorLogger.logException(TAG, e);
        }
        return null;
    }

    /**
     * 获取绘图
     */
    private int getDrawableRes(String name) {
        // The waiting, ok-icon and fail-icon images resolve for every theme; the other six names
        // resolve only while currentTheme is the default blue theme. Anything else yields -1,
        // which setImage rejects through its > 0 check.
        if (waitingImage.equals(name)) {
            return R.drawable.face_waiting;
        } else if (okIconImage.equals(name)) {
            return R.drawable.face_result_icon_ok;
        } else if (failIconImage.equals(name)) {
            return R.drawable.face_result_icon_fail;
        } else if (defaultTheme.equals(currentTheme)) {
            if (navButtonImage.equals(name)) {
                return R.drawable.face_nav_button;
            }
            if (okBgImage.equals(name)) {
                return R.drawable.face_result_icon_ok_bg;
            }
            if (failBgImage.equals(name)) {
                return R.drawable.face_result_icon_fail_bg;
            }
            if (backButtonImage.equals(name)) {
                return R.drawable.face_top_back;
            }
            if (soundOffImage.equals(name)) {
                return R.drawable.face_top_sound_off;
            }
            if (soundOnImage.equals(name)) {
                return R.drawable.face_top_sound_on;
            }
        }
        return -1;
    }

    /**
     * 获取等待下载的资源列表
     *
     * @param theme 主题
     * @return 解析后的等待下载文件列表
     */
    public ConcurrentLinkedQueue<Bundle> getPendingDownloads(String theme) {
        ConcurrentLinkedQueue<Bundle> files = new ConcurrentLinkedQueue<Bundle>();
        // The default theme never produces pending downloads.
        if (defaultTheme.equals(theme)) {
            return files;
        }
        try {
            // A theme without a readable config yields an empty queue.
            JSONObject config = readThemeConfig(theme);
            if (config == null)
                return files;
            // org.json's getJSONArray throws when "files" is absent; the catch below then returns
            // the queue, still empty at this point.
            JSONArray JSONArray = config.getJSONArray("files");
            if (JSONArray == null) {
                return files;
            }
            for (int i = 0; i < JSONArray.length(); i++) {
                JSONObject obj = JSONArray.getJSONObject(i);
                Bundle b = parseFileInfo(obj);
                // Path example: name "bg" with no type gives "bg.png" under the theme folder, e.g.
                // files/ic_orange/bg.png.
                String name = b.getString("name") + "." + b.getString("type");
                String path = getThemeDirFor(theme) + name;
                b.putString("path", path);
                int size = b.getInt("size", -1);
                // Size is -1 when the config gives none; an entry is queued unless checkFileStatus
                // reports STATUS_SAME_SIZE for its path. If a later entry throws, entries queued
                // before it are still returned.
                int result = FileDownloader.checkFileStatus(path, size);
                if (result != FileDownloader.STATUS_SAME_SIZE) {

                    // 文件未下载完成，加入下载列表
                    files.add(b);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logException(TAG, e);
        }

        return files;
    }

    /**
     * 解析文件信息
     *
     * @param obj 文件的json描述
     * @return 文件属性的Bundle
     */
    private Bundle parseFileInfo(JSONObject obj) {
        // Missing fields fall back to defaults: type "png", size -1, empty md5 and url, and
        // org.json's optString gives an empty name.
        Bundle b = new Bundle();
        b.putString("name", obj.optString("name"));
        b.putString("type", obj.optString("type", "png"));
        b.putInt("size", obj.optInt("size", -1));
        b.putString("md5", obj.optString("md5", ""));
        b.putString("url", obj.optString("url", ""));
        return b;
    }

    /**
     * 将指定的主题预下载count个文件
     *
     * @param theme 主题名称
     * @param count 预下载的文件个数
     */
    public void preload(String theme, int count) {
        try {
            // Replaces any earlier queue. The length is read once, so the loop makes min(count,
            // len) downloadNext calls, each with its own FileDownloader. For example, count 3 with
            // 5 pending makes three calls and leaves the remaining tasks queued.
            downloadQueue = getPendingDownloads(theme);
            int len = downloadQueue.size();
            for (int i = 0; i < count && i < len; i++) {
                // 开始下载
                downloadNext(new FileDownloader(context));
            }
        } catch (Throwable e) {
            ErrorLogger.logException(TAG, e);
        }

    }

    /**
     * 查找文件信息
     */
    private Bundle findFileInfo(String filename) {
        try {
            // Reads the config loaded by changeTheme; if none was loaded, the resulting exception
            // is caught and null is returned. Matching is on the bare name without extension, and
            // the first match wins.
            JSONArray JSONArray = themeConfig.getJSONArray("files");
            for (int i = 0; i < JSONArray.length(); i++) {
                JSONObject obj = JSONArray.getJSONObject(i);
                if (obj.optString("name", "").equals(filename)) {
                    return parseFileInfo(obj);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logException(TAG, e);
        }
        return null;
    }

    /**
     * 获取主题文件夹
     */
    private String getThemeDirFor(String theme) {
        // For example, "ic_orange" gives the files directory plus "ic_orange/".
        return getThemeDir() + theme + File.separator;
    }

    /**
     * 改变主题
     *
     * @param theme 目标主题
     */
    public void changeTheme(String theme) {
        // currentTheme changes even if its config fails to load. Switching to the default theme
        // leaves themeConfig holding whatever an earlier call loaded.
        currentTheme = theme;
        if (!defaultTheme.equals(theme)) {
            themeConfig = readThemeConfig(theme);
            if (themeConfig == null) {
                ErrorLogger.error(TAG, "changeTheme mConfig == null");
            }
        }
    }

    /**
     * 设置上下文对象
     */
    public BiometricsTheme setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 加载主题
     *
     * @param isOuter 是否为外部主题 true：外部主题，false:内部主题
     */
    public void loadCustomConfig(boolean isOuter) {
        // Loads at most once: a successful parse sticks even if a later call asks for the other
        // folder. A missing or unreadable file leaves the field null, so a later call tries again.
        if (this.customConfig == null) {
            String customizeDir = "";
            if (isOuter) {
                customizeDir = "outerfacetheme/";
            } else {
                customizeDir = "facetheme/";
            }
            try {
                byte[] bytes = AssetLoader.readAsset(this.context, customizeDir + "theme.json");
                if (bytes != null) {
                    String configJsonString = new String(bytes);
                    this.customConfig = new JSONObject(configJsonString);
                }
            } catch (Throwable e) {
                ErrorLogger.error(TAG, "readCustomizeConfig is not found theme");
            }
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * 通过主题颜色配置来设置文字颜色
     */
    public void setTextColorFromName(View view, String bitmapName) {
        // Empty names are ignored. A resolved color of 0 counts as not found and leaves the view
        // unchanged, and setTextColor2 ignores views that are not TextViews.
        if (TextUtils.isEmpty(bitmapName)) {
            return;
        }
        int color = ColorResolver.getColor(bitmapName);
        if (color != 0) {
            setTextColor2(view, color);
        }
    }

    /**
     * 通过主题图片配置来设置图片
     */
    public void setImageFromName(View view, String bitmapName) {
        // Passes true, so lookups start in outerfacetheme/.
        setImage(view, true, bitmapName);
    }

    /**
     * 设置图片：依次尝试外部资源、内置资源、主题资源和下载
     *
     * @param isInternal true时从outerfacetheme/读取，否则从facetheme/读取
     */
    public void setImage(final View view, boolean isInternal, String bitmapName) {
        String customizeDir = "";
        if (isInternal) {
            customizeDir = "outerfacetheme/";
        } else {
            customizeDir = "facetheme/";
        }

        // 获取图片
        try {
            // First choice: <dir><name>.png straight from assets. A missing or undecodable file,
            // or any exception, falls through to the next step.
            byte[] bytes = AssetLoader.readAsset(this.context, customizeDir + bitmapName + ".png");
            if (bytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    setBitmap(view, bitmap);
                    return;
                }
            }
        } catch (Throwable e) {
            ErrorLogger.error(TAG, "setImageBitmap is not found theme");
        }

        try {
            // Second choice: a built-in drawable; ImageViews get it as their image and other views
            // as their background.
            int drawableRes = getDrawableRes(bitmapName);

            if (drawableRes > 0) {
                // 如果外部没有加载到图片，从内部资源中获取
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(drawableRes);
                } else {
                    view.setBackgroundResource(drawableRes);
                }
                return;
            }

            try {
                // Third choice: the theme subfolder in assets, e.g.
                // outerfacetheme/ic_orange/face_top_back.png.
                byte[] bytes = AssetLoader.readAsset(this.context, customizeDir + currentTheme + "/" + bitmapName + ".png");
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        setBitmap(view, bitmap);
                        return;
                    }

                }
            } catch (Throwable e) {
                ErrorLogger.logException(TAG, e);
            }

            // Last choice: the file named in the loaded theme config. If it is already on disk at
            // the expected size, it is decoded and applied now. Otherwise a download to the theme
            // folder starts, with a ThemeImageCallback holding this theme and the view. Without a
            // config entry the view is left unchanged.
            Bundle b = findFileInfo(bitmapName);
            if (b != null) {
                String filename = b.getString("name") + "." + b.getString("type");
                String url = b.getString("url");
                String path = getThemeDirFor(currentTheme) + filename;
                int size = b.getInt("size", -1);
                int result = FileDownloader.checkFileStatus(path, size);
                if (result == FileDownloader.STATUS_SAME_SIZE) {
                    // 文件已下载完成，直接加载
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    setBitmap(view, bitmap);
                } else {
                    new FileDownloader(this.context).download(url, path, size, null,
                            new ThemeImageCallback(this, view));
                }
            }

        } catch (Throwable e) {
            ErrorLogger.error(TAG, "setImageBitmap is not found theme");
        }

    }

    /**
     * 下载next操作
     */
    private void downloadNext(final FileDownloader dw) {

        try {
            // Takes one task from the head of the shared queue; an empty queue makes this a no-op.
            // Tasks whose file already matches the expected size are skipped by recursing, so each
            // call starts at most one download, handing this theme and the same downloader to
            // ThemeDownloadCallback.
            Bundle task = downloadQueue.poll();
            if (task != null) {
                // 存在待下载的文件
                String filename = task.getString("name") + "." + task.getString("type");
                String url = task.getString("url");
                String path = task.getString("path");
                int size = task.getInt("size", -1);

                // 检查指定文件是否已经下载过
                int result = FileDownloader.checkFileStatus(path, size);
                if (result == FileDownloader.STATUS_SAME_SIZE) {
                    // 文件已下载完成，继续下一个
                    downloadNext(dw);
                    return;
                }
                // 开始下载
                dw.download(url, path, size, null, new ThemeDownloadCallback(this, dw));
            }
        } catch (Throwable e) {
            ErrorLogger.logException(TAG, e);
        }
    }

    /**
     * 设置bitmap
     */
    private void setBitmap(View view, Bitmap bitmap) {
        try {
            // ImageViews take the bitmap as their image. Other views take it as background only on
            // API 16 and up, where View.setBackground exists, and stay unchanged below that.
            // Errors are printed, not rethrown.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(new BitmapDrawable(bitmap));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置字体颜色
     */
    private void setTextColor2(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public ALBiometricsConfig getConfig() {
        // Built lazily from the default Builder; after setConfig(null), the next call builds a
        // fresh default.
        if (config == null) {
            config = new ALBiometricsConfig.Builder().build();
        }
        return config;
    }

    public void setConfig(ALBiometricsConfig config) {
        this.config = config;
    }
}
