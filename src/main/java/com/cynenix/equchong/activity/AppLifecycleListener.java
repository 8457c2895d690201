/*
 * Ties the app's ad to foreground and background switches through MyApp.adHandler. Going to the
 * background queues message 100 after a configurable delay. Coming back before it fires removes it
 * again, so the message only arrives after an uninterrupted stay in the background.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.common.ForegroundTracker.AppStateCallback;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class AppLifecycleListener implements AppStateCallback {
    final MyApp app;

    AppLifecycleListener(MyApp myApp) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.app = myApp;
    }

    @Override
    public void onForeground() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("zhz", "前台");
        // Removes any message 100 still pending, cancelling the delay started by onBackground.
        app.adHandler.removeMessages(100);
    }

    @Override
    public void onBackground() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // AdvTime is in seconds and defaults to 10, so 10 becomes a 10000 ms delay.
        int time = MyApp.sharedPreferences.getInt("AdvTime", 10);
        app.adHandler.sendEmptyMessageDelayed(100, time * 1000);
        LogUtil2.e("zhz", "后台" + time);
    }
}
