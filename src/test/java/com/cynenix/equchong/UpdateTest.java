package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;


import com.cynenix.equchong.activity.AboutUsActivity;
import com.cynenix.equchong.service.UpdateService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The manual version check in About and the update download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private AppServer server;
    private AboutUsActivity activity;
    private View about;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The Mine tab opens About without extras.
        activity = Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
        about = activity.getWindow().getDecorView();
    }

    @Test
    public void currentVersionIsReported() {
        server.update.addProperty("version", 1);
        click(about, R.id.tv_update);
        assertEquals("当前版本号:1.0,已是最新版本", awaitToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void agreementEntriesShowTheirTexts() {
        click(about, R.id.tv_protocol);
        assertEquals(activity.getString(R.string.user_agreement_text), ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        click(about, R.id.tv_privacy);
        assertEquals(activity.getString(R.string.hide_agreement_text), ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.update.addProperty("version", 2);
        server.update.addProperty("versionName", "2.0");
        click(about, R.id.rl_update);
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(server.update.get("url").getAsString(), started.getStringExtra("URL"));

        UpdateService service = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(service.getExternalFilesDir("Download"), "quchong2.apk");
        byte[] served = server.files.get(java.net.URI.create(server.update.get("url").getAsString()).getPath());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadEndsWithoutInstalling() {
        String url = server.update.get("url").getAsString();
        Intent intent = new Intent(activity, UpdateService.class)
                .putExtra("app_name", "quchong3").putExtra("URL", url.replace("app.apk", "missing.apk"));
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("下载失败，请稍后再试", AppTestSupport.awaitToast());
        assertFalse(new File(service.getExternalFilesDir("Download"), "quchong3.apk").exists());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
