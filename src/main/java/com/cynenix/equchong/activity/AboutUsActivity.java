package com.cynenix.equchong.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.UpdateInfo;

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

    /**
     * Fills the title and the version label from this app's own package info.
     */
    private void initView() {
        tv_title.setText("关于我们");

        // Stays empty if the lookup fails, so the label then shows only its prefix.
        String versionName = "";
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            // Flags 0 are enough here: only the basic info, including versionName, is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version_info.setText("当前版本号 "+versionName) ;
    }

    @OnClick({R.id.back,R.id.tv_update,R.id.rl_update,R.id.tv_protocol,R.id.tv_privacy})
    void viewClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // The update text and its surrounding row both start the same check.
            case R.id.tv_update:
            case R.id.rl_update:
                checkUpdate();
                break ;
        }
    }

    private void checkUpdate() {
    }


    private void handleUpdateInfo(UpdateInfo info) {
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
