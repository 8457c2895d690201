/*
 * Logs the download progress reported through a YLB reward video at error level under a fixed
 * "MainActivity" tag. Start and finish log their last string argument, and failure logs its second
 * string.
 */
package cn.evvitra.evvitra_ylb;

import android.util.Log;

import com.pelridex.sdk.WNAdDownloadListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

class YlbDownloadListener implements WNAdDownloadListener {
    /**
     * Stored at construction but read by none of the callbacks.
     */
    final YlbRewardVideoAdListener owner;

    YlbDownloadListener(YlbRewardVideoAdListener evvitraADEntity) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        owner=evvitraADEntity;
    }

    @Override
    public void onDownloadStarted(long l, String s, String s1) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        // Neither the long argument nor the first string is logged; finish works the same way.
        Log.e("MainActivity", "下载开始 " + s1);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Log.e("MainActivity", "下载结束 " + s1);
    }

    @Override
    public void onDownloadFailed(String s, String s1) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("MainActivity", "下载报错: " + s1);
    }
}
