package com.kwad.sdk;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.ksad.download.DownloadConfig;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.download.handler.DeeplinkLauncher;
import com.kwad.sdk.core.download.handler.DownloadProxyCreator;
import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.core.report.AdReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.export.proxy.AdDownloadProxy;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The Kuaishou SDK's OAID lookup, APK download proxy and deeplink opening. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouTest {
    @Test
    public void oaidOfAMotorolaPhoneComesFromTheLenovoServiceOnceTheSdkHasAContext() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "motorola");
        System.setProperty("oaid.lenovo", "moto-oaid");
        assertEquals("", OaidHelper.getOaid());
        KsAdSDKImpl.get().init(RuntimeEnvironment.getApplication());
        await(() -> "moto-oaid".equals(OaidHelper.getOaid()));
        assertEquals("moto-oaid", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ksadsdk_pref", Context.MODE_PRIVATE).getString("oaid", ""));
    }

    @Test
    public void apkGoesToItsMd5NameAndADeeplinkOpensOnlyWhenAnAppTakesIt() {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "ksadsdk");
        AdDownloadProxy proxy = DownloadProxyCreator.createProxy(app, dir, new DownloadConfig(), false);
        DownloadParams params = new DownloadParams();
        params.mFileUrl = "http://127.0.0.1/app.apk";
        assertEquals(dir.getAbsolutePath() + File.separator + Md5Utils.getMd5(params.mFileUrl) + ".apk", proxy.getDownloadFilePath(params));

        AdTemplate template = new AdTemplate();
        template.posId = 7;
        template.adInfoList.add(new AdTemplate.AdInfo());
        template.adInfoList.get(0).adConversionInfo.deeplinkUrl = "kwai://item/1";
        assertEquals(0, DeeplinkLauncher.openDeeplink(app, template, 2));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.smile.gifmaker";
        info.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://item/1")), info);
        assertEquals(1, DeeplinkLauncher.openDeeplink(app, template, 2));
        assertEquals("[deeplink_success posId=7 from=2]", AdReporter.reports.toString());
    }
}
