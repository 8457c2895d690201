package evvitra.cn.game.game;

import evvitra.cn.base.utils.AppUtil;

/**
 * The page's answer to a script the game screen ran; it is only logged.
 */
class JsScriptCallback implements android.webkit.ValueCallback<String> {
    final JsScriptRunnable runnable;

    JsScriptCallback(JsScriptRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onReceiveValue(String value) {
        AppUtil.log("EvvitraGameActivity", runnable.script + " -> " + value);
    }
}
