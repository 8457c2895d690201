/*
 * Runnable the activity can post to run one named event on the page. It chooses between the X5
 * view and the system WebView by the activity's useX5 flag.
 */
package evvitra.cn.game.game;

import android.os.Build;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

/**
 * Calls a member of the page's EVVITRA_JSSDK_EVENT object. For example, script "onVideoClosed()"
 * becomes "javascript:EVVITRA_JSSDK_EVENT.onVideoClosed()". WebView methods must be called on the UI
 * thread.
 */
class JsEventRunnable implements Runnable {
    final EvvitraGameActivity activity;
    final String script;

    JsEventRunnable(EvvitraGameActivity activity, String script) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // useX5 picks exactly one view. When it is set and x5WebView is null, nothing runs even if
        // webView exists, and the event is dropped without any error.
        if (this.activity.useX5) {
            if (this.activity.x5WebView != null) {
                // On KitKat and later, evaluateJavascript runs the script and hands its result to
                // a callback. Older versions fall back to loadUrl with the same javascript: URL,
                // which returns no result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.activity.x5WebView.evaluateJavascript("javascript:EVVITRA_JSSDK_EVENT." + this.script, new JsEventX5Callback(this));
                } else {
                    this.activity.x5WebView.loadUrl("javascript:EVVITRA_JSSDK_EVENT." + this.script);
                }
            }
        } else if (this.activity.webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.activity.webView.evaluateJavascript("javascript:EVVITRA_JSSDK_EVENT." + this.script, new JsEventCallback(this));
            } else {
                this.activity.webView.loadUrl("javascript:EVVITRA_JSSDK_EVENT." + this.script);
            }
        }

    }
}
