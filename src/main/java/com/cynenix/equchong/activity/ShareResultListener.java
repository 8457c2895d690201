package com.cynenix.equchong.activity;

import android.widget.Toast;

import com.cynenix.equchong.util.LogUtil2;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * How a share from the share screen went: success, failure or cancel is shown as a toast.
 */
class ShareResultListener implements UMShareListener {
    final FriendsShareActivity activity;

    ShareResultListener(FriendsShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtil2.e("分享开始：" + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, "分享失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
