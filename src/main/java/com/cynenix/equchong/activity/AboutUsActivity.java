/*
 * Shows the about screen: a fixed title, the installed version name and buttons for going back,
 * checking for updates and reading the user and privacy agreements. ButterKnife binds the views in
 * onCreate before initView writes to them. An update check posts a request signed by AppUtils to
 * the download server's update path. Given the parsed answer, handleUpdateInfo weighs its version
 * number against the installed versionCode and either opens the update dialog or shows a toast.
 */
package com.cynenix.equchong.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version_info)
    TextView tv_version_info ;

    @BindView(R.id.tv_title)
    BrandTextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText("关于我们");

        // Starts empty so that, if the package manager can't find this package, the label shows
        // the prefix followed by nothing instead of failing.
        String versionName = "";
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version_info.setText("当前版本号 "+versionName) ;
    }

    /**
     * One handler serves five views; the update text and its surrounding row both start the same
     * check.
     */
    @OnClick({R.id.back,R.id.tv_update,R.id.rl_update,R.id.tv_protocol,R.id.tv_privacy})
    void viewClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_update:
            case R.id.rl_update:
                checkUpdate();
                break ;
            // The same texts as the login screen's agreement links.
            case R.id.tv_protocol:
                showAgreement(R.string.user_agreement, R.string.user_agreement_text);
                break;
            case R.id.tv_privacy:
                showAgreement(R.string.hide_agreement, R.string.hide_agreement_text);
                break;
        }
    }

    private void showAgreement(int title, int text) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Asks the download server for the newest version, as the start-up check does: the platform
     * name, signed under the single key "data". VersionCheckCallback compares the answer.
     */
    private void checkUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("arg0", "android");
        // The path given for signing matches the path appended to the URL below.
        String data = AppUtils.buildSignedData(map, "/api/update/getUpdateInfo");
        f.f.a.j.d_2 params = new f.f.a.j.d_2();
        params.a("data", data);
        f.f.a.c_2.f(Check.getURLDownload() + "/api/update/getUpdateInfo")
                .a((Object) "UpdateInfo")
                .a(params)
                .a(new VersionCheckCallback(this, this, "正在获取数据"));
    }


    /** A newer version than the installed one is offered; otherwise the user hears it is current. */
    private void handleUpdateInfo(UpdateInfo info) {
        // The server's version is compared with the installed versionCode, an integer, not with
        // the version name. With 12 offered and 11 installed the dialog opens; with 11 or less,
        // the toast shows.
        if (info.getVersion() > AppUtils.getPackageInfo(this).versionCode) {
            showUpdateDialog(info);
        } else {
            showMessage("当前已是最新版本");
        }
    }

    /**
     * Offers the new version; "update now" hands its address to UpdateService, which downloads
     * the package and opens the installer.
     */
    void showUpdateDialog(UpdateInfo info) {
        // The title is the update_title string formatted with the new version name; cancel has no
        // listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title, info.getVersionName()))
                .setMessage(info.getVersionContent())
                .setPositiveButton(R.string.update_now, new UpdateStartListener(this, info))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * A long toast, used for the up-to-date notice.
     */
    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
