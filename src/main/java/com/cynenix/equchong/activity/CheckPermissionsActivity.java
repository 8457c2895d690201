/*
 * Asks for a fixed set of runtime permissions each time the screen resumes, until one is denied,
 * on Android 6.0 (API 23) and up when the app also targets that level. onResume hands PERMISSIONS
 * to requestMissingPermissions, which requests the ones filterDeniedPermissions reports. If any
 * answer is a denial, onRequestPermissionsResult shows a dialog pointing to the app's settings
 * page. The permission calls go through reflection and every error there is swallowed, so a
 * failure leaves nothing requested instead of crashing. onCreate also registers the screen with
 * ActivityUtil and sets dark status and navigation bar icons.
 */
package com.cynenix.equchong.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.cynenix.equchong.R;
import com.cynenix.equchong.util.ActivityUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CheckPermissionsActivity extends BaseActivity {
    private static final int REQUEST_PERMISSIONS = 0;

    private long startTime;

    private boolean isRequesting = false;
    private Context context;

    /**
     * Protected so subclasses may replace the list; onResume asks for whichever of these are
     * missing.
     */
    protected String[] PERMISSIONS = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECEIVE_BOOT_COMPLETED,
        Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Cleared after a denial, so later resumes stop asking on their own, including returns from
     * the settings page.
     */
    private boolean shouldRequest = true;
    private String packageName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityUtil.addActivity(this);

        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();//直接退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //权限请求相关

    /**
     * 检查权限
     */
    private void requestMissingPermissions(String... permissions) {
        try {
            // 6.0才用动态权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // 检测是否有权限申请
                List<String> deniedPermissions = filterDeniedPermissions(permissions);

                // Nothing is requested when every permission passes, so a fully granted app sees
                // no prompt.
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    String[] request = deniedPermissions.toArray(new String[deniedPermissions.size()]);

                    // Reached by reflection on the runtime class; request code 0 ties the answer
                    // to onRequestPermissionsResult.
                    Method method = this.getClass()
                            .getMethod("requestPermissions", String[].class, int.class);
                    method.invoke(this, request, REQUEST_PERMISSIONS);

                }
            }
        } catch (Throwable e) {
        }
    }


    /**
     * 检测未通过要申请的权限
     *
     * @return 未通过权限列表
     */

    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {

            try {
                for (String permission : permissions) {

                    // 权限的检测和提示
                    Method method = this.getClass().getMethod("checkSelfPermission", String.class);
                    Method method2 = this.getClass()
                        .getMethod("shouldShowRequestPermissionRationale", String.class);
                    // A permission is kept when it is not granted, or when the system says a
                    // rationale should be shown for it.
                    int hasRequest = (int) method.invoke(this, permission);

                    if (hasRequest != PackageManager.PERMISSION_GRANTED || (boolean) method2.invoke(this, permission)) {  //没权限
                        deniedPermissionList.add(permission);
                    }
                }
            } catch (Throwable e) {
            }
        }
        // An error part-way through returns the permissions found so far; below API 23 the list is
        // empty.
        return deniedPermissionList;
    }

    /**
     * 检测对应权限的使用状态
     *
     * @param grantResults 权限组合的结果，申请多个权限时为数组
     * @return 是否通过
     */
    private boolean allGranted(int[] grantResults) {
        // An empty result array counts as all granted, so a request that returns no answers raises
        // no dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_PERMISSIONS) {
            if (!allGranted(grantResults)) {
                showPermissionDialog();
                // Set after the dialog is shown; from here on onResume no longer makes requests.
                shouldRequest = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 请求匹配的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && shouldRequest) {
            requestMissingPermissions(PERMISSIONS);
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        builder.setNegativeButton(R.string.cancel, new ExitOnCancelListener(this));

        builder.setPositiveButton(R.string.setting, new OpenSettingsListener(this));

        // Not cancelable: neither back nor an outside touch can dismiss it, so one of the two
        // buttons must be pressed.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 跳转至应用详情
     */
    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name opens its details page in Settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
