/*
 * Handles the update-check reply for AboutUsActivity. On code "1" it compares the server's version
 * number with the installed versionCode. A higher server number clears the cache and shows the
 * update dialog; otherwise the installed versionName is toasted as already the latest. Codes other
 * than "1" and "-1" toast the server message, and a failed request toasts a fixed error.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CacheUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class VersionCheckCallback extends BaseHttpCallback {
    final AboutUsActivity activity;

    VersionCheckCallback(AboutUsActivity activity, Activity context, String memberName) {
        super(context, memberName);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity=activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onError(response);
        ToastUtils.showToast("数据请求失败！");
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res=response.a();
        ReturnValue returnValue= JsonUtil.parseReturnValue(res);
        LogUtil2.e("dev获取版本信息Login",res);
        String code=returnValue.getCode();
        if(code.equals("1")) {
            UpdateInfo updateInfo= JsonUtil.fromJson2(returnValue.getData(), UpdateInfo.class);
            // Integers are compared against versionCode, not versionName: server 12 against
            // installed 11 prompts an update, while 11 against 11 does not.
            if (updateInfo.getVersion() > AppUtils.getPackageInfo(activity).versionCode) {
                // The cache is cleared only on the update path, before the dialog opens.
                CacheUtils.clearCache(activity);
                activity.showUpdateDialog(updateInfo);
            }else {
                // The version starts empty so that, if the package lookup throws, the toast still
                // appears with a blank version.
                String version="";
                try {
                    version = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(),0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast("当前版本号:"+version+",已是最新版本");
            }
        }else {
            // A "-1" reply is passed over without any message, while every other code except "1"
            // shows the server's text.
            if (!code.equals("-1")) {
                ToastUtils.showToast(returnValue.getMessage());
            }
        }
    }
}
