package com.ksad.download;

import android.content.Context;

import com.kwad.sdk.core.download.DownloadStatusListener;
import com.kwad.sdk.core.download.listener.DownloadEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download engine: its directory, its event listener and the status listeners told of each
 * download's end.
 */
public class DownloadEngine {
    private static final DownloadEngine INSTANCE = new DownloadEngine();
    DownloadEventListener eventListener;
    final List<DownloadStatusListener> listeners = new ArrayList<>();

    public static void init(Context context, File fileDir, DownloadEventListener listener) {
        fileDir.mkdirs();
        DownloadConfigs.dir = fileDir;
        INSTANCE.eventListener = listener;
    }

    public static DownloadEngine getInstance() {
        return INSTANCE;
    }

    public void addDownloadListener(DownloadStatusListener listener) {
        listeners.add(listener);
    }

    public DownloadEventListener eventListener() {
        return eventListener;
    }

    public List<DownloadStatusListener> listeners() {
        return new ArrayList<>(listeners);
    }
}
