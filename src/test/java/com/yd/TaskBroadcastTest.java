package com.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cynenix.equchong.AppTestSupport;
import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.task.simple.luck.module.home.activity.LuckHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A host launches a task module by the SDK's broadcast; the manifest's receiver opens it. */
@RunWith(RobolectricTestRunner.class)
public class TaskBroadcastTest {

    /** The host's side: it sends through the receiver's own send methods. */
    static final class Host extends TaskIntentBroadcastReceiver {
        void luck(Context context) {
            sendLaunchLuckTaskByAction(context, "water-1", "user-1", "login-1", "2", "");
        }

        void signIn(Context context) {
            sendLaunchSignInTaskByAction(context, "water-2", "user-2", "1", "");
        }
    }

    @Before
    public void initSdk() {
        AppTestSupport.server();
    }

    @Test
    public void luckBroadcastOpensTheWheelWithTheHostsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        new Host().luck(app);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LuckHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("water-1", opened.getStringExtra("y@3b^Dfs9kyv"));
        assertEquals("user-1", opened.getStringExtra("z]82wmaJsGd="));
    }

    @Test
    public void aModuleWithoutAHookAndAnEmptyActionOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in task's hook is the host's to fill: the SDK's own receiver opens nothing.
        new Host().signIn(app);
        new TaskIntentBroadcastReceiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
