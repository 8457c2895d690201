package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.yd.activity.R;
import com.yd.activity.activity.ApplicationActivity;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.YdPaths;

/** The task centre's "open the app" tasks, each paid once its deep link opened the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTasksTest {

    private static ApplicationActivity open(String vuid) {
        AppTestSupport.server();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        // JD's app is on the phone: its deep link resolves.
        Intent jd = new Intent(Intent.ACTION_VIEW, Uri.parse("openapp.jdmobile://virtual")).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.jingdong.app.mall";
        info.activityInfo.name = "com.jingdong.app.mall.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(jd, info);

        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hd_app_rv);
        await(() -> list.getChildCount() == 2);
        return activity;
    }

    private static View row(ApplicationActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.hd_app_rv)).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openingAnInstalledAppPaysItsTaskOnce() {
        ApplicationActivity activity = open("eq_101deep");
        assertEquals("京东", text(row(activity, 0), R.id.hd_app_name));
        assertEquals("+20 金币", text(row(activity, 0), R.id.hd_app_tag));

        row(activity, 0).findViewById(R.id.hd_app_open_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("openapp.jdmobile://virtual", started.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        HDRewardDialogFragment dialog = (HDRewardDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HDRewardDialogFragment");
        assertEquals("+20 金币", text(dialog.getView(), R.id.reward_gold_tv));

        await(() -> Integer.valueOf(20).equals(YdPaths.TASK_COINS.get("eq_101deep")));
        assertEquals("已领取", text(row(activity, 0), R.id.hd_app_open_btn));
        assertFalse(row(activity, 0).findViewById(R.id.hd_app_open_btn).isEnabled());
    }

    @Test
    public void anAppNotOnThePhoneIsNeitherOpenedNorPaid() {
        ApplicationActivity activity = open("eq_101nodeep");
        row(activity, 1).findViewById(R.id.hd_app_open_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("打开应用", text(row(activity, 1), R.id.hd_app_open_btn));
        assertNull(YdPaths.TASK_COINS.get("eq_101nodeep"));
    }
}
