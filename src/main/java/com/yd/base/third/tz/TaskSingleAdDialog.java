/*
 * A dialog offers one app ad with its icon, titles and coin reward. It either opens the app, if it
 * is already installed, or downloads the APK while showing progress on the action view. When the
 * download completes, it registers a receiver for package-added and package-replaced broadcasts
 * and starts the system installer; when the matching package arrives, it reports the install and
 * launches the app. Each step is reported to the TzAppManage callbacks, and the download and the
 * install are also reported to the server. The click handler calls APPResult and dismisses the
 * dialog, and dismiss unregisters the install receiver.
 */
package com.yd.base.third.tz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import com.btmsdk.sdk.tzsdklite.ad.TzAppManage;
import com.btmsdk.sdk.tzsdklite.util.ToolUtil;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tmsdk.module.ad.StyleAdEntity;
import com.yd.activity.R;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * 作为展示样式的广告弹窗
 */
public class TaskSingleAdDialog extends AppCompatDialog {

    /**
     * Told after each click on the action view, whether the app was opened or a download was
     * started.
     */
    APPResult mAPPResult;
    //View
    private ImageView taskIcon;
    private TextView taskTitle;
    private TextView taskSubtitle;
    private TextView mTvGoldNum;
    TextView taskAction;
    ProgressBar taskProgress;
    //当前单个的信息是哪一个
    StyleAdEntity mStyleAdEntity;
    //管理器
    TzAppManage appManage;
    //金币数设置
    private int mCoinNumber;

    public TaskSingleAdDialog(Context xcontext, TzAppManage xtMAppManage, StyleAdEntity tmAdInfo, int xgNum, APPResult xAPPResult) {
        // Applies the custom dialog theme; the views are looked up only in onCreate, so they stay
        // null until the dialog is shown.
        super(xcontext, R.style.hd_single_dialog_theme);
        this.appManage = xtMAppManage;
        this.mStyleAdEntity = tmAdInfo;
        this.mCoinNumber = xgNum;
        this.mAPPResult = xAPPResult;
    }

    /**
     * 直接唤醒app
     *
     * @param tmAdInfo
     */
    final void deepOpeen(StyleAdEntity tmAdInfo) {
        //上报激活后打开应用
        try {
            // Activation is reported before the launch; getLaunchIntentForPackage returns null for
            // a package with no launcher activity, and the failing startActivity is then caught
            // and printed.
            appManage.onAdAppActive(tmAdInfo);
            Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage(tmAdInfo.mPkgName);
            getContext().startActivity(launchIntentForPackage);
        } catch (Throwable xe) {
            xe.printStackTrace();
        }
    }

    /**
     * Path of the finished download, set in completed and handed to the installer.
     */
    String apkPath;

    /**
     * 下载
     *
     * @param styleAdEntity
     */
    private void downloadApk(final StyleAdEntity styleAdEntity) {
        try {
            // The manager hears of the download start before the file task is created.
            appManage.onAdAppDownBegin(styleAdEntity);
            // The name is the current time in milliseconds, an underscore, the MD5 of the download
            // URL and ".apk", so repeat downloads of one URL get distinct names unless they start
            // in the same millisecond.
            String pkgPath = System.currentTimeMillis() + "_" + ToolUtil.getMD5(styleAdEntity.mDownloadUrl) + ".apk";
            // 创建文件存储路径
            String path1 = getContext().getExternalCacheDir() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + pkgPath;
            // The file goes under the app's external cache directory in a Download subfolder.
            BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(styleAdEntity.mDownloadUrl).setPath(path1).setListener(new FileDownloadListener() {
                @Override
                protected void completed(BaseDownloadTask task) {
                    // Stored so that the later steps use the path the downloader actually wrote.
                    apkPath = task.getTargetFilePath();
                    //回调下载完成的API
                    appManage.onAdAppDownSucess(styleAdEntity, apkPath);
                    // The receiver is registered before the installer starts, so the package
                    // broadcast is not missed.
                    listenerInstall(mStyleAdEntity);
                    installApk(getContext(), apkPath);
                }

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Example: 512 of 2048 bytes gives 0.25, so the bar shows 25 and the text
                    // reads "已下载25%". If totalBytes is 0, the division yields NaN or infinity,
                    // which the int cast turns into 0 or Integer.MAX_VALUE.
                    int progressNum = (int) ((soFarBytes / (double) totalBytes) * 100);
                    taskProgress.setProgress(progressNum);
                    taskAction.setText("已下载" + progressNum + "%");
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // A failure while showing the toast or dismissing is printed rather than
                    // thrown back into the downloader.
                    try {
                        Toast.makeText(getContext(), "下载失败，请返回重试", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
            baseDownloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getApkUri(File xapkFile) {
        try {
            // chmod 644 gives the owner read-write access and everyone else read access, so the
            // installer can open the file through a plain file URI; the process is started but not
            // awaited, and an IOException is ignored.
            String[] command = {"chmod", "644", xapkFile.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.start();
        } catch (IOException xe) {
        }
        return Uri.fromFile(xapkFile);
    }

    final void installApk(Context xcontext, String xapkPath) {
        // Builds the view intent through getApkInStallIntent and hands it to the system installer.
        xcontext.startActivity(getApkInStallIntent(xcontext, new File(xapkPath)));
    }

    /**
     * Only the most recently registered receiver is kept, and dismiss unregisters that one.
     */
    private BroadcastReceiver installBroadcastReceiver;

    /**
     * 监听安装
     */
    final void listenerInstall(final StyleAdEntity xtMAdInfo) {
        try {
            IntentFilter filter = new IntentFilter();
            // Both a fresh install and a replacement of an existing package count as installed.
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            // Package broadcasts carry a package: URI, so without this scheme the filter would
            // match none of them.
            filter.addDataScheme("package");
            installBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The data string is "package:" plus the name, and that prefix is eight
                    // characters long, so "package:a.b" becomes "a.b".
                    String str = intent.getDataString().substring(8);
                    try {
                        // Broadcasts for any other package are ignored.
                        if (TextUtils.equals(str, xtMAdInfo.mPkgName)) {
                            appManage.onAdAppInstallSuccess(xtMAdInfo);
                            taskAction.setText("立即打开");
                            HDHttpDataStorage.getInstance().requestReportInstall(String.valueOf(xtMAdInfo.mStyleId), xtMAdInfo.mPkgName, null);
                            taskAction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deepOpeen(xtMAdInfo);
                                }
                            });
                            // performClick fires the new listener at once, so the app opens as
                            // soon as its install is seen.
                            taskAction.performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Registered on the dialog's context, which is the same context dismiss unregisters
            // from.
            getContext().registerReceiver(installBroadcastReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载
     */
    final void processDownAppClick() {
        // The server gets the download report first, then the manager gets its click callback.
        HDHttpDataStorage.getInstance().requestReportDownload(String.valueOf(mStyleAdEntity.mStyleId), mStyleAdEntity.mPkgName, null);
        appManage.onAdAppClick(mStyleAdEntity);
        // Disabling the view stops a second click from starting another download.
        taskAction.setEnabled(false);
        taskAction.setText("正在下载");
        downloadApk(mStyleAdEntity);
    }

    @Override
    public void dismiss() {
        // Unregistering a receiver that is not registered throws, and the catch below prints and
        // absorbs that.
        super.dismiss();
        try {
            if (installBroadcastReceiver != null) {
                getContext().unregisterReceiver(installBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取安装新的intent
     *
     * @param xcontext
     * @param xapkFile
     * @return
     */
    public Intent getApkInStallIntent(Context xcontext, File xapkFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The new-task flag lets a context that is not an Activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N (API 24), a file URI passed to another app raises
        // FileUriExposedException, so newer devices get a FileProvider content URI with a read
        // grant, while M and older use the chmod-and-file-URI route.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The authority, the package name plus ".hd_update.provider", must match a
            // FileProvider declared under that name.
            Uri uri = FileProvider.getUriForFile(xcontext, xcontext.getPackageName() + ".hd_update.provider", xapkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(getApkUri(xapkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_dialog_singletmad);
        taskIcon = (ImageView) findViewById(R.id.tm_task_icon);
        taskTitle = findViewById(R.id.tm_task_title);
        taskSubtitle = findViewById(R.id.tm_task_subtitle);
        mTvGoldNum = findViewById(R.id.tv_gold_num);
        taskAction = findViewById(R.id.tm_task_action);
        taskProgress = findViewById(R.id.tm_task_pb);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Width is 90% of the screen, so 1080 pixels gives 972.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.90);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        Glide.with(getContext())
                .load(mStyleAdEntity.mIconUrl)
                .into(taskIcon);
        taskTitle.setText(mStyleAdEntity.mMainTitle);
        taskSubtitle.setText(mStyleAdEntity.mSubTitle);
        // With a coin number of 50 this reads "+50" followed by the stored currency text.
        mTvGoldNum.setText("+" + mCoinNumber + HDDataStorage.getInstance().getCurrency());
        //曝光回调
        appManage.onAdAppShow(mStyleAdEntity);
        // Whether the app is installed is checked at click time, not when the dialog opens, so an
        // app installed in the meantime is opened directly.
        taskAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要进行判断是否安装
                String pkg = mStyleAdEntity.mPkgName;
                PackageInfo packageInfo = null;
                try {
                    // A missing package throws NameNotFoundException, which leaves packageInfo
                    // null and sends the click down the download path.
                    packageInfo = getContext().getPackageManager().getPackageInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                //是否安装
                boolean inStall = packageInfo != null ? true : false;
                if (inStall) {
                    deepOpeen(mStyleAdEntity);
                } else {
                    processDownAppClick();
                }

                //需要更新状态
                mAPPResult.hadInstall(mStyleAdEntity);

                // The dialog closes on every click, whichever branch ran.
                dismiss();
            }
        });
    }

    public interface APPResult {

        /**
         * Called from the action view's click handler with the ad this dialog shows.
         */
        void hadInstall(StyleAdEntity tmAdInfo);

    }
}
