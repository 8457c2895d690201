package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.btmsdk.sdk.tzsdklite.ad.TzAppManage;
import com.cynenix.equchong.AppTestSupport;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tmsdk.module.ad.StyleAdEntity;
import com.yd.activity.R;
import com.yd.activity.activity.LuckDrawActivity;
import com.yd.base.third.tz.HDTzAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.YdPaths;

/** Download-to-earn: the TMSDK apps listed with their reward; a tap asks in the download dialog, which downloads and installs. */
@RunWith(RobolectricTestRunner.class)
public class TzDownloadTest {

    @Test
    public void anAppOfTheListOpensItsDownloadDialog() {
        AppTestSupport.server();
        AppTestSupport.enableClicks();
        LuckDrawActivity host = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        StyleAdEntity app = new StyleAdEntity();
        app.mStyleId = 7;
        app.mMainTitle = "充电地图";
        app.mSubTitle = "下载试玩3分钟";
        app.mBtnText = "去下载";
        app.mPkgName = "com.example.charge";
        app.mDownloadUrl = "http://127.0.0.1/charge.apk";
        TzAppManage manage = new TzAppManage();
        HDTzAdapter adapter = new HDTzAdapter();
        adapter.setAppManager(manage);
        adapter.setReward(30);
        adapter.setData(new ArrayList<>(Collections.singletonList(app)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("+30金币", ((TextView) row.findViewById(R.id.hd_tz_reward)).getText().toString());
        assertEquals("下载试玩3分钟", ((TextView) row.findViewById(R.id.hd_tz_title)).getText().toString());

        row.findViewById(R.id.hd_tz_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("充电地图", ((TextView) dialog.findViewById(R.id.tm_task_title)).getText().toString());
        assertTrue(manage.events.contains("show com.example.charge"));
        // A tap downloads the app from its address, then asks the system to install it; the
        // installed package is reported. Robolectric binds no service by itself: the downloader's
        // service is handed to its bind.
        app.mDownloadUrl = AppTestSupport.server().update.get("url").getAsString();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        dialog.findViewById(R.id.tm_task_action).performClick();
        // The downloader hands its progress to the main thread at intervals: the clock is moved on.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return manage.events.contains("downloaded com.example.charge");
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.cynenix.equchong.hd_update.provider", install.getData().getAuthority());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.charge")));
        await(() -> YdPaths.TZ_REPORTS.contains("install 7 com.example.charge"));
        assertTrue(manage.events.contains("installed com.example.charge"));
    }

    @Test
    public void everyConfirmedAppIsReportedNotOnlyTheFirst() {
        AppTestSupport.server();
        LuckDrawActivity host = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        List<StyleAdEntity> apps = new ArrayList<>();
        for (int id = 8; id <= 9; id++) {
            StyleAdEntity app = new StyleAdEntity();
            app.mStyleId = id;
            app.mPkgName = "com.example.app" + id;
            apps.add(app);
            // Already on the phone: confirming opens it, and its install is reported 3 s later.
            PackageInfo installed = new PackageInfo();
            installed.packageName = app.mPkgName;
            shadowOf(host.getPackageManager()).installPackage(installed);
        }
        HDTzAdapter adapter = new HDTzAdapter();
        adapter.setAppManager(new TzAppManage());
        adapter.setData(apps);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        await(() -> list.getChildCount() == 2);
        // The first report arrives (its 3 s have passed) before the second app is confirmed.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.hd_tz_submit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tm_task_action).performClick();
            String report = "install " + (8 + i) + " com.example.app" + (8 + i);
            await(() -> YdPaths.TZ_REPORTS.contains(report));
        }
    }
}
