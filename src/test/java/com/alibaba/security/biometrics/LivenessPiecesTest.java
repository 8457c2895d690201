package com.alibaba.security.biometrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.biometrics.build.BiometricsTheme;
import com.alibaba.security.biometrics.jni.build.BiometricsSignatureHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The liveness SDK's theme images and its app signature check. */
@RunWith(RobolectricTestRunner.class)
public class LivenessPiecesTest {
    @Test
    public void themeImagesAndColoursComeFromTheBuiltInTheme() {
        Context app = RuntimeEnvironment.getApplication();
        ImageView waiting = new ImageView(app);
        BiometricsTheme.getInstance().setContext(app).setImageFromName(waiting, BiometricsTheme.waitingImage);
        assertEquals(R.drawable.face_waiting, shadowOf(waiting.getDrawable()).getCreatedFromResId());
        ImageView back = new ImageView(app);
        BiometricsTheme.getInstance().setImageFromName(back, BiometricsTheme.backButtonImage);
        assertEquals(R.drawable.face_top_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        TextView tip = new TextView(app);
        BiometricsTheme.getInstance().setTextColorFromName(tip, BiometricsTheme.tipTextColor);
        assertEquals(0xFF999999, tip.getCurrentTextColor());
    }

    @Test
    public void orangeThemeIsBuiltIn() {
        Context app = RuntimeEnvironment.getApplication();
        BiometricsTheme theme = BiometricsTheme.getInstance().setContext(app);
        theme.changeTheme(BiometricsTheme.themeOrange);
        try {
            ImageView back = new ImageView(app);
            theme.setImageFromName(back, BiometricsTheme.backButtonImage);
            // The theme's own image (an orange square), not the blue theme's drawable.
            assertEquals(0xFFE65100, ((BitmapDrawable) back.getDrawable()).getBitmap().getPixel(0, 0));
        } finally {
            theme.changeTheme(BiometricsTheme.defaultTheme);
        }
    }

    @Test
    public void signatureCheckNeedsTheAppKeyOfTheSecurityGuard() {
        Context app = RuntimeEnvironment.getApplication();
        System.clearProperty("securityguard.appkey");
        assertEquals(5102, BiometricsSignatureHelper.verifyDefault(app));
        System.setProperty("securityguard.appkey", "24871234");
        assertEquals(0, BiometricsSignatureHelper.verifyDefault(app));
    }
}
