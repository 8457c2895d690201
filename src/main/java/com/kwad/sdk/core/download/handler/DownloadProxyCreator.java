/*
 * Sets up the download engine and returns the ad download proxy built on it. DownloadEngine.init
 * must run before getInstance, then the status listener is registered and the config is stored
 * globally in DownloadConfigs, from which DefaultAdDownloadProxy later reads its download
 * directory.
 */
package com.kwad.sdk.core.download.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.download.DownloadConfig;
import com.ksad.download.DownloadConfigs;
import com.ksad.download.DownloadEngine;
import com.kwad.sdk.core.download.DownloadStatusListener;
import com.kwad.sdk.core.download.listener.DownloadEventListener;
import com.kwad.sdk.core.download.impl.DefaultAdDownloadProxy;
import com.kwad.sdk.export.proxy.AdDownloadProxy;

import java.io.File;

public class DownloadProxyCreator {
  public static AdDownloadProxy createProxy(final Context context,
                                            @NonNull final File fileDir,
                                            @NonNull final DownloadConfig downloadConfig,
                                            final boolean showNotification) {
    DownloadEngine.init(context, fileDir, new DownloadEventListener());
    DownloadEngine.getInstance().addDownloadListener(new DownloadStatusListener());
    DownloadConfigs.setConfig(downloadConfig);
    // showNotification is fixed for the proxy's lifetime and applies to every download it starts.
    return new DefaultAdDownloadProxy(showNotification);
  }
}
