/*
 * Shows the main screen: a pager of four fragments switched by a row of tabs. On creation it
 * registers on the event bus, reads the saved token, checks for an app update and fills the pager.
 * initData then marks tab 3 and moves to page 3 when the intent has isChangeNight, or else marks
 * tab 0. Tab clicks reach onTabClick through TabClickListener. A "logout" string posted on the bus
 * calls reLogin, and onDestroy removes the bus registration.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.os.Bundle;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.fragment.HomePageFragment;
import com.cynenix.equchong.fragment.MapDeviceFragment;
import com.cynenix.equchong.fragment.MyFragment;
import com.cynenix.equchong.fragment.NewsBusinessFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CacheUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.viewpager.NoScrollViewPager;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsMenuActivity extends MenuActivity {

private static final String encodedStrings = "Y29tLndod3kuZXF1Y2hvbmc=~bG9nb3V0~cXVjaG9uZw==~5YaN5oyJ5LiA5qyh6YCA5Ye6~";
@BindView(R.id.tabLL)
LinearLayout tabLL;
@BindView(R.id.viewPager)
NoScrollViewPager viewPager;

private boolean isNightChanged = false;
private Context activityContext;
/**
 * Time of the last back press that showed the toast. It starts at 0, so the first press always
 * shows the toast.
 */
private long lastExitTime;
/**
 * Saved token read in initView; "" when none is stored.
 */
private String token;
private boolean isLoaded = false;

public NewsMenuActivity() {
super();
if (this == null) {
    ExecutionGuard.access$0();
}
Exist.started();
Exist.started = Exist.enabled ? 1 : 0;
}

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
if (this == null) {
    ExecutionGuard.access$0();
}
Exist.started();
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_newsmenu);
// Binding comes before initView and bindTabClicks, which use tabLL and viewPager.
ButterKnife.bind(this);
//注册事件
EventBusUtil.register(this);
// initView must run before initData, because initData moves the pager that initView gives an
// adapter.
initView();
initData();
bindTabClicks();
}

private void initData() {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    //接受第一个页面传过来的数据
    boolean isChangeNight = getIntent().getBooleanExtra("isChangeNight",false);
    if(isChangeNight) {
        // false skips the scroll animation; page 3 is MyFragment in the list built in initView.
        viewPager.setCurrentItem(3, false);
        tabLL.getChildAt(3).setSelected(true);
    }else{
        // The pager is already on page 0, so only the tab's selected state needs setting.
        tabLL.getChildAt(0).setSelected(true);

    }
}
private void initView() {
if (this == null) {
    ExecutionGuard.access$0();
}
Exist.started();
Exist.started = Exist.enabled ? 1 : 0;
activityContext = this;

//读取sharePre对象中token字段的内容
token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        checkAppUpdate();

try {
    // A failure reading the cache size is only printed, and startup goes on.
    LogUtil2.e("dev获取缓存文件大小",CacheUtils.getCacheSize(this));
} catch (Exception e) {
    e.printStackTrace();
}
//创建Fragment数组
List<Fragment> fs = new ArrayList<>();
// This order fixes the page indices 0 to 3 that the tab tags and initData refer to.
fs.add(new HomePageFragment());
fs.add(new MapDeviceFragment());
fs.add(new NewsBusinessFragment());
fs.add(new MyFragment());

        FragmentAdapter fa = new FragmentAdapter(getSupportFragmentManager(), fs);
        viewPager.setAdapter(fa);
        // A limit of 4 keeps every page alive once created, since no page is more than three away
        // from another.
        viewPager.setOffscreenPageLimit(4);
}

/**
 * Each tab child gets its index as its tag, and tag i later selects page i, so the tab children
 * must be in the same order as the fragment list.
 */
private void bindTabClicks() {
if (this == null) {
    ExecutionGuard.access$0();
}
Exist.started();
Exist.started = Exist.enabled ? 1 : 0;
int length = tabLL.getChildCount();
for (int i = 0; i < length; i++) {
    View view = tabLL.getChildAt(i);
    view.setTag(i);
    view.setOnClickListener(new TabClickListener(this, length));

}
}

/**
 * Sends the same signed "data" request as the login screen's update check;
 * NewsMenuUpdateInfoCallback receives the reply.
 */
private void checkAppUpdate() {
if (this == null) {
    ExecutionGuard.access$0();
}
Exist.started();
Exist.started = Exist.enabled ? 1 : 0;
    Map<String, String> params = new HashMap<>();
    params.put("arg0", "android");

    String data = AppUtils.buildSignedData(params, "/api/update/getUpdateInfo");
    d_2 rp = new d_2();
    rp.a("data", data, new boolean[0]);
    c_2.f(Check.getURLDownload() + "/api/update/getUpdateInfo")
            .a((Object) "UpdateInfo").a(rp).a(new NewsMenuUpdateInfoCallback(this, this, ""));
}

static Context getActivityContext(NewsMenuActivity activity) {
    return activity.activityContext;
}

static void showUpdateDialog(NewsMenuActivity activity, UpdateInfo info) {
    activity.showUpdateDialog(info);
}

/** A newer version than the installed one shows the update dialog. */
private void showUpdateDialog(final UpdateInfo updateInfo) {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Returns when there is no info or the activity is finishing, or when the server's version is
    // not above the installed versionCode (12 against 12 returns, 13 shows the dialog).
    if (updateInfo == null || isFinishing()
            || updateInfo.getVersion() <= AppUtils.getPackageInfo(this).versionCode) {
        return;
    }
    new AlertDialog.Builder(this)
            .setTitle(getString(R.string.update_title, updateInfo.getVersionName()))
            .setMessage(updateInfo.getVersionContent())
            .setPositiveButton(R.string.update_now, new UpdateDownloadListener(this, updateInfo.getDownloadUrl()))
            .setNegativeButton(R.string.cancel, null)
            .show();
}

/** Tab tag selects page tag; only the tapped tab is marked selected. */
public void onTabClick(int tag, View tabV) {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Clears every tab first, so exactly one stays marked.
    for (int i = 0; i < tabLL.getChildCount(); i++) {
        tabLL.getChildAt(i).setSelected(false);
    }
    tabV.setSelected(true);
    viewPager.setCurrentItem(tag, false);
}

/** Back pressed twice within two seconds leaves the app; the first press only says so. */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        // A press at 10000 ms shows the toast and stores that time. A second press at 11500 ms,
        // 1500 ms later, finishes; a second press at 13000 ms instead shows the toast again and
        // starts a new window.
        if (System.currentTimeMillis() - lastExitTime > 2000) {
            Toast.makeText(activityContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
        // Returning true stops the system's default back handling from also running.
        return true;
    }
    return super.onKeyDown(keyCode, event);
}

@Override
protected void onDestroy() {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    // Unregistering before super.onDestroy stops bus events from reaching a destroyed activity.
    EventBusUtil.unregister(this);
    super.onDestroy();
}

/** "logout" from any screen: forget the session and return to the login screen. */
@Subscribe(threadMode = ThreadMode.MAIN)
public void strings(String msgevt) {
    if (this == null) {
        ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Any other string posted on the bus is ignored here.
    if ("logout".equals(msgevt)) {
        reLogin();
    }
}
}
