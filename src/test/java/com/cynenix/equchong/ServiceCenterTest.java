package com.cynenix.equchong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.ServiceCenter;
import com.cynenix.equchong.fragment.MyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The service chat and feedback pages, with a page's file field. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private org.robolectric.android.controller.ActivityController<ServiceCenter> controller;

    @org.junit.After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private ServiceCenter open(String type) {
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("Phone", "13812345678").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCenter.class).putExtra("type", type);
        controller = Robolectric.buildActivity(ServiceCenter.class, intent).setup();
        return controller.get();
    }

    @Test
    public void chatPageCarriesTheUserAndBackCloses() {
        // From the Mine tab's 客服 entry, once the tab has the user's reply.
        AppServer server = AppTestSupport.server();
        String phone = MainTabsTest.PHONE;
        org.robolectric.android.controller.ActivityController<NewsMenuActivity> tabs =
                MainTabsTest.startMainTabs(server, phone, server.newToken(server.users.get(phone)));
        android.view.View mine = null;
        for (androidx.fragment.app.Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
            mine = f instanceof MyFragment ? f.getView() : mine;
        }
        TextView points = mine.findViewById(R.id.tv_points);
        AppTestSupport.await(() -> points.getText().length() > 0);
        AppTestSupport.click(mine, R.id.question);
        controller = Robolectric.buildActivity(ServiceCenter.class, shadowOf(tabs.get()).getNextStartedActivity()).setup();
        tabs.pause().stop().destroy();
        ServiceCenter a = controller.get();
        assertEquals("客服中心", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = a.findViewById(R.id.wv_content);
        // Phone, account (the invite code), member level (star level 3) and real-name status.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(
                "uid=" + phone + "&c1=" + phone + "&c2=EQC00001&c3=二星达人&c4=已实人"));
        // click() idles the looper, so ButterKnife's debounce is lifted before the next test.
        AppTestSupport.click(a.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackFileFieldGetsThePickedFileOrNothing() {
        ServiceCenter a = open("feedback");
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = a.findViewById(R.id.wv_content);
        Uri[][] got = new Uri[1][];
        ValueCallback<Uri[]> field = value -> got[0] = value;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, field, null);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://files/report.png");
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, got[0][0]);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, field, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }
}
