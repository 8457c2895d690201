/*
 * Maps AdDownloadProxy calls onto DownloadTaskManager, keyed by the caller's downloadId. The saved
 * file name is the MD5 of the file URL plus ".apk", so startDownload and getDownloadFilePath
 * compute the same path for the same URL without sharing any state.
 */
package com.kwad.sdk.core.download.impl;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.ksad.download.DownloadConfigs;
import com.ksad.download.DownloadTask;
import com.ksad.download.manager.DownloadTaskManager;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.export.proxy.AdDownloadProxy;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;

public class DefaultAdDownloadProxy implements AdDownloadProxy {

  private boolean showNotification;

  public DefaultAdDownloadProxy(boolean showNotification) {
    this.showNotification = showNotification;
  }

  /**
   * Depends only on the URL, so two download IDs with the same URL get the same file name.
   */
  private String buildApkFileName(String downloadUrl) {
    return Md5Utils.getMd5(downloadUrl) + ".apk";
  }

  @Override
  public void cancelDownload(Context context, String downloadId, DownloadParams downloadParams) {
    DownloadTaskManager.cancel(context, downloadId);
  }

  @Nullable
  @Override
  public String getDownloadFilePath(DownloadParams downloadParams) {
    // downloadParams itself must be non-null; an empty or null URL gives null instead of a path.
    if (TextUtils.isEmpty(downloadParams.mFileUrl)) {
      return null;
    }
    return DownloadConfigs.getDownloadDir() + File.separator + buildApkFileName(downloadParams.mFileUrl);
  }

  @Override
  public void pauseDownload(Context context, String downloadId, DownloadParams downloadParams) {
    DownloadTaskManager.pause(context, downloadId);
  }

  @Override
  public void startDownload(Context context,
                            String downloadId,
                            DownloadParams downloadParams) {
    final String fileDownloadUrl = downloadParams.mFileUrl;
    // Only http and https URLs pass; anything else returns silently, starting no task and telling
    // the caller nothing.
    if (TextUtils.isEmpty(fileDownloadUrl) || !URLUtil.isNetworkUrl(fileDownloadUrl)) {
      return;
    }
    DownloadTask.DownloadRequest downloadRequest = new DownloadTask.DownloadRequest(downloadParams.mFileUrl);
    downloadRequest.setDestinationFileName(buildApkFileName(downloadParams.mFileUrl));
    // The params travel with the request as its tag.
    downloadRequest.setTag(downloadParams);

    // The visibility value comes from the constructor flag: 3 when notifications are on, otherwise
    // 0.
    downloadRequest.setNotificationVisibility(showNotification ? 3 : 0);

    DownloadTaskManager.start(context, downloadId, downloadRequest);
  }
}
