/*
 * Receives the QbSdk pre-init callbacks started by EvvitraGameManager.init and only logs them,
 * holding the manager solely to read its log tag.
 */
package evvitra.cn.game.core;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class X5InitCallback implements QbSdk.PreInitCallback {
    final EvvitraGameManager manager;

    X5InitCallback(EvvitraGameManager manager) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.manager = manager;
    }
    @Override
    public void onCoreInitFinished() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e(manager.tag, " onCoreInitFinished");
    }

    /**
     * The flag is logged exactly as QbSdk reports it; nothing here records it or retries.
     */
    @Override
    public void onViewInitFinished(boolean initialized) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e(manager.tag, " onViewInitFinished is " + initialized);
    }
}
