package com.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hianalytics.e.a_2;
import com.huawei.hianalytics.e.c_2;
import com.huawei.updatesdk.sdk.service.app.AppContextHolder;
import com.huawei.updatesdk.support.common.StorageInfo;
import com.huawei.updatesdk.support.common.StorageManage;
import com.huawei.updatesdk.support.common.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HiAnalytics' config getters and the update SDK's storage helpers. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPiecesTest {
    @Test
    public void analyticsGettersReadTheModuleConfigAndFallBackWithoutIt() {
        c_2 item = new c_2();
        item.collectUrl = "https://collect.example";
        item.cacheDays = 3;
        a_2.a().put("maint").items.put("oper", item);
        assertEquals("https://collect.example", com.huawei.hianalytics.a.c_2.b("maint", "oper"));
        assertEquals(3, com.huawei.hianalytics.a.c_2.g("maint", "oper"));
        assertEquals(7, com.huawei.hianalytics.a.c_2.g("maint", "none"));
        assertEquals(4, com.huawei.hianalytics.a.d_2.e());
        com.huawei.hianalytics.a.b_2.e("huawei-store");
        assertEquals("huawei-store", com.huawei.hianalytics.a.b_2.e());
        com.huawei.hianalytics.a.d_2.a();
        assertTrue(com.huawei.hianalytics.a.b_2.a().isEmpty());
    }

    @Test
    public void appCacheLivesInTheFilesDirAndSizesReadInMegabytes() {
        Context app = RuntimeEnvironment.getApplication();
        AppContextHolder.getInstance().setContext(app);
        StorageInfo info = StorageManage.getAppCacheStorage();
        assertEquals(app.getFilesDir().getAbsolutePath() + "/", info.getPath());
        assertEquals(StorageInfo.StorageType.SYSTEM_STORAGE, info.getStorageType());
        assertEquals("1.5MB", StorageUtils.formatSize(app, 1572864));
        assertEquals("0MB", StorageUtils.formatSize(app, 0));
        assertEquals("0.01MB", StorageUtils.formatSize(app, 100));
    }
}
