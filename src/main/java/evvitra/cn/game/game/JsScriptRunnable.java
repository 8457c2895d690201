/*
 * Uses the same dispatch as the event runnable, but runs the script as given with only the
 * "javascript:" prefix. Callers can therefore pass any full expression rather than a member of the
 * event object.
 */
package evvitra.cn.game.game;

import android.os.Build;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class JsScriptRunnable implements Runnable {
    final EvvitraGameActivity activity;
    final String script;

    JsScriptRunnable(EvvitraGameActivity activity, String script) {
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
        // When useX5 is set, only x5WebView is tried. If the chosen kind of view is null, the
        // script is dropped without error.
        if (this.activity.useX5) {
            if (this.activity.x5WebView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.activity.x5WebView.evaluateJavascript("javascript:" + this.script, new JsScriptX5Callback(this));
                } else {
                    this.activity.x5WebView.loadUrl("javascript:" + this.script);
                }
            }
        } else if (this.activity.webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Results from evaluateJavascript go to JsScriptCallback. Below KitKat, loadUrl
                // runs the script and no result comes back.
                this.activity.webView.evaluateJavascript("javascript:" + this.script, new JsScriptCallback(this));
            } else {
                this.activity.webView.loadUrl("javascript:" + this.script);
            }
        }

    }
}
