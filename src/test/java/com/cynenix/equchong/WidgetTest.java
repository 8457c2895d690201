package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.service.widget.AppListener;
import com.cynenix.equchong.service.widget.NewsWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget (today's use time; a tap opens the app) and the listener service behind it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void widgetShowsUseTimeAndOpensApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewsWidgetProvider.class, R.layout.app_widget);
        AppConfig.useTime = "90";
        new NewsWidgetProvider().onReceive(app, new Intent(NewsWidgetProvider.UPDATE_ALL));
        View widget = widgets.getViewFor(id);
        assertEquals("90秒", ((TextView) widget.findViewById(R.id.usetime)).getText().toString());

        widget.findViewById(R.id.rl_all).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listenerCountsUseTimeWhileInFront() throws InterruptedException {
        AppConfig.useTime = "0";
        ServiceController<AppListener> service = Robolectric.buildService(AppListener.class).create();
        await(() -> Integer.parseInt(AppConfig.useTime) >= 1);
        service.destroy();
        String stopped = AppConfig.useTime;
        Thread.sleep(1100);
        await(() -> true);
        assertEquals(stopped, AppConfig.useTime);
    }
}
