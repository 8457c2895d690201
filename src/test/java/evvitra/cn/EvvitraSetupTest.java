package evvitra.cn;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cynenix.equchong.AppTestSupport;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evvitra.cn.base.core.CrashReporter;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.FileUtil;
import evvitra.cn.manager.core.EvvitraMulAdManager;
import server.AppServer;

/** The third-party setup, the OAID and the crash reporter. */
@RunWith(RobolectricTestRunner.class)
public class EvvitraSetupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thirdPartyIdsAreHandedOnAndARefusingSdkIsPassedOver() {
        AppTestSupport.server();
        EvvitraMulAdManager manager = EvvitraMulAdManager.getInstance().init(app);
        assertSame(manager, manager.setJDAppId("jd-1").setTcAppId("tc-1").setTid("tt-1"));
        assertEquals("tt-1", TTAdSdk.getAppId());
        manager.setTid("");
        assertEquals("tt-1", TTAdSdk.getAppId());
    }

    @Test
    public void anUnsupportedOaidLeavesTheStoredOne() {
        AppTestSupport.server();
        EvvitraMulAdManager.getInstance().init(app);
        EvvitraBaseADManager base = EvvitraBaseADManager.getInstance();
        base.evvitraSharedPreferencesManagers.setOaid("oaid-1");
        EvvitraMulAdManager.getInstance().init(app);
        assertEquals("oaid-1", base.evvitraSharedPreferencesManagers.getOaid());
    }

    @Test
    public void aCrashIsSavedAndReported() throws Exception {
        AppServer server = AppTestSupport.server();
        server.evvitra.events.clear();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.init(app);
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(before);
        Method handle = CrashReporter.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        handle.invoke(reporter, new IllegalStateException("boom"));
        File[] logs = new File(FileUtil.getEvvitraPath(app) + "/ErrorLog/").listFiles();
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
        await(() -> server.evvitra.events.contains("err:java.lang.IllegalStateException: boom"));
    }
}
