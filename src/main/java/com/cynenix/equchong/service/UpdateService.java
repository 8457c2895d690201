/*
 * Downloads an app package in a started service and hands it to the system installer.
 * onStartCommand reads the target name and URL from the starting Intent and calls handleUrl.
 * handleUrl picks a folder, shows a progress notification with id 3 and enqueues an OkHttp request
 * whose callback object holds this service and the target file. The package-private
 * updateProgress, onDownloaded and onDownloadFailed then advance, finish or drop that same
 * notification. They all rely on the fields set in onStartCommand and showProgressNotification, so
 * those must run first.
 */
package com.cynenix.equchong.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.cynenix.equchong.R;

import java.io.File;

import okhttp3.Request;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class UpdateService extends Service {

    /**
     * Fetched in onStartCommand. Every notify and cancel goes through it with id 3.
     */
    private NotificationManager notificationManager;
    /**
     * Set to this service in onStartCommand, before handleUrl, showProgressNotification or
     * installApk read it.
     */
    private Context context;
    private String apkName;
    private String appName;
    /**
     * Set by handleUrl and read by installApk, so the installer gets the same file the download
     * targets.
     */
    private File apkFile;
    private String downloadUrl;
    private Notification notification;
    /**
     * Only one of compatBuilder and notificationBuilder is set, by showProgressNotification,
     * depending on the SDK level. updateProgress picks whichever one is not null.
     */
    private NotificationCompat.Builder compatBuilder;
    private Notification.Builder notificationBuilder;


    /**
     * 安装应用
     */
    private void installApk() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // ACTION_VIEW with the package-archive MIME type opens the system installer.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service, not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0 获取安装APK
            // The authority is the one this app declares for its FileProvider.
            Uri apkUri = FileProvider.getUriForFile(context, "com.cynenix.equchong.provider",
                    apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // Removes the progress notification once the installer has been asked to start.
        if (notificationManager != null) {
            notificationManager.cancel(3);
        }
    }

    /**
     * 显示下载进度通知
     */
    public void showProgressNotification() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // 创建notification
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 8.0 a notification needs a channel. Re-creating a channel with the same id
        // does not reset its settings, and IMPORTANCE_MIN keeps it quiet and low-ranked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("EQuChong", context.getResources().getText(R.string.app_name)
                    , NotificationManager.IMPORTANCE_MIN);

            notificationManager.createNotificationChannel(channel);
            // setProgress(100, 0, false) starts a determinate bar at 0 of 100, the scale that
            // updateProgress later moves along. Unlike the compat branch, this branch does not
            // mark the notification ongoing.
            notificationBuilder = new Notification.Builder(this)
                    .setChannelId("EQuChong")
                    .setTicker(context.getResources().getText(R.string.start_download) + "...")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setProgress(100, 0, false);
            notification = notificationBuilder.build();
        } else {
            compatBuilder = new NotificationCompat.Builder(context)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(context.getResources().getText(R.string.start_download) + "...")
                    .setContentIntent(pendingIntent)
                    .setProgress(100, 0, false);
            notification = compatBuilder.build();
        }
        // updateProgress, installApk and onDownloadFailed reuse id 3, so they replace or remove
        // this same notification.
        notificationManager.notify(3, notification);
    }

    public UpdateService() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Must be set first, because every later step reads context.
        context = this;
        // With no intent there is no URL to fetch, so the service stops itself and asks not to be
        // recreated.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A missing "app_name" extra gives apkName
        // "null.apk"; app_name "demo" gives "demo.apk".
        appName = intent.getStringExtra("app_name");
        apkName = appName + ".apk";
        downloadUrl = intent.getStringExtra("URL");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        handleUrl(downloadUrl);
        // If the process is killed before stopSelf, START_REDELIVER_INTENT makes the system
        // restart the service with this same intent. handleUrl then begins a new download.
        return START_REDELIVER_INTENT;
    }

    /**
     * Downloads the package at downloadUrl into the app's download folder under apkName, showing
     * the progress notification; ApkDownloadCallback moves the progress and installs the file.
     */
    private void handleUrl(final String downloadUrl) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Prefers the app-specific external Downloads folder, which needs no storage permission.
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // internal storage is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The boolean result is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        apkFile = new File(dir, apkName);
        // The builder and notification must exist before the request is enqueued, because
        // updateProgress reads them.
        showProgressNotification();
        // enqueue returns at once and the request runs on OkHttp's own threads. The callback
        // receives this service and the target file.
        f.f.a.c_2.client().newCall(new Request.Builder().url(downloadUrl).build())
                .enqueue(new ApkDownloadCallback(this, apkFile));
    }

    /** Moves the progress bar of the download notification to percent. */
    void updateProgress(int percent) {
        // Only valid after showProgressNotification; if neither builder is set, compatBuilder is
        // null. For example, percent 45 shows 45 of 100.
        if (notificationBuilder != null) {
            notification = notificationBuilder.setProgress(100, percent, false).build();
        } else {
            notification = compatBuilder.setProgress(100, percent, false).build();
        }
        notificationManager.notify(3, notification);
    }

    /** The download is complete: the installer takes the file over and the service ends. */
    void onDownloaded() {
        // installApk already cancels notification 3, so unlike onDownloadFailed no separate cancel
        // is needed here before stopSelf.
        installApk();
        stopSelf();
    }

    /** The download failed: the notification goes and the service ends. */
    void onDownloadFailed() {
        notificationManager.cancel(3);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
