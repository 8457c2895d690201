/*
 * Callback that receives the Intent returned by another screen, or null.
 */
package evvitra.cn.game.custom.callback;

import android.content.Intent;

public interface IntentResultListener {
    void onResult(Intent data);
}
