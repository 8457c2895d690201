/*
 * Handles MyFragment's version-check reply. On code "1" it compares the server's version number
 * with the installed versionCode. A higher server number clears the cache and opens the update
 * dialog; otherwise a toast shows the current version name. Code "-1" ends with no message, and
 * any other code shows the server's message in a toast. A failed request shows a fixed failure
 * toast after super.onError.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CacheUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class VersionCheckCallback extends BaseHttpCallback {
    final MyFragment fragment;

    VersionCheckCallback(final MyFragment fragment, final Activity activity, final String str) {
        super(activity, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final String json = response.a();
        final ReturnValue returnValue = JsonUtil.parseReturnValue(json);
        LogUtil2.e("xyz获取版本信息Login", json);
        final String code = returnValue.getCode();
        if (code.equals("1")) {
            final UpdateInfo updateInfo = JsonUtil.fromJson2(returnValue.getData(), UpdateInfo.class);
            // Only a strictly higher server version counts as an update. Server 13 against
            // installed 12 opens the dialog, while 12 against 12 is treated as current.
            if (updateInfo.getVersion() > AppUtils.getPackageInfo(this.fragment.getActivity()).versionCode) {
                // The cache is cleared before the update dialog is shown.
                CacheUtils.clearCache(this.fragment.getActivity());
                this.fragment.showUpdateDialog(updateInfo);
            } else {
                // If the package lookup fails, the exception is printed and versionName stays
                // empty, so the toast still appears with a blank version.
                String versionName="";
                try {
                    final PackageManager manager = this.fragment.getContext().getApplicationContext().getPackageManager();
                    final PackageInfo info = manager.getPackageInfo(this.fragment.getContext().getPackageName(), 0);
                    versionName = info.versionName;
                }catch(PackageManager.NameNotFoundException e){
                    e.printStackTrace();
                }
                Toast.makeText(MyFragment.getContext(this.fragment), "当前版本号:"+versionName+",已是最新版本", Toast.LENGTH_SHORT).show();
            }
        }else if(!code.equals("-1")){
            Toast.makeText(MyFragment.getContext(this.fragment), returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        Toast.makeText(MyFragment.getContext(this.fragment), "数据请求失败！", Toast.LENGTH_SHORT).show();
    }
}
