package com.welvarix.sys.ces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.socialize.b.b.b_2;
import com.welvarix.sys.ces.device.CidUtils;
import com.welvarix.sys.ces.device.DeviceInfoUtils;
import com.welvarix.sys.ces.device.ScreenInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device fingerprint pieces and the share SDK's temp image files. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFingerprintTest {
    @Test
    public void fingerprintReadsScreenDeviceIdsAndTheWholeCidOutput() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(ScreenInfoUtils.getScreenInfo(app).matches("\\d+\\[<!>]\\d+\\*\\d+\\[<!>]"));
        assertEquals("02:00:00:00:00:00", DeviceInfoUtils.getMacAddress());
        assertEquals("", DeviceInfoUtils.getSubscriberId(app));

        File cid = new File(app.getFilesDir(), "cid");
        try (FileOutputStream out = new FileOutputStream(cid)) {
            out.write("#!/bin/sh\nprintf '1[<!>]'\nsleep 0.3\nprintf 'CID-42[<!>]'\n".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("1[<!>]CID-42[<!>]", CidUtils.getCid(app));
    }

    @Test
    public void shareTempImagesAreFreshFilesInTheCacheAndAMissingOneReadsEmpty() throws Exception {
        File file = b_2.a().b();
        assertTrue(file.exists() && file.getParent().endsWith("umeng_cache") && file.getName().endsWith(".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertArrayEquals(new byte[] {1, 2, 3}, b_2.a().a(file));
        file.delete();
        assertEquals(0, b_2.a().a(file).length);
    }
}
