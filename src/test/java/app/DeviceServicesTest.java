package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;

import app.service.binder.ServiceBinder;
import app.util.DeviceUdid;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JD SDK's device id and its service binder hand-over. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    @Test
    public void udidIsBuiltFromAndroidIdKeptAndRebuiltOnlyWhenAsked() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        String udid = DeviceUdid.getUdid(false);
        assertTrue(udid.startsWith("2") && udid.length() == 33);
        assertEquals(udid, DeviceUdid.getUdid());
        assertEquals(udid, app.getSharedPreferences("jadyunsdk", Context.MODE_PRIVATE).getString(DeviceUdid.UDID_PREF_KEY, null));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(udid, DeviceUdid.getUdid());
        String fresh = DeviceUdid.getUdid(false);
        assertTrue(fresh.startsWith("9"));
        assertNotEquals(fresh, DeviceUdid.getUdid(false));
    }

    @Test
    public void connectedBinderIsHandedToTheWaiter() throws InterruptedException {
        ServiceBinder connection = new ServiceBinder();
        IBinder binder = new Binder();
        connection.onServiceConnected(null, binder);
        assertSame(binder, connection.binderQueue.poll(5, TimeUnit.SECONDS));
    }
}
