/*
 * Receives the OAID lookup result for EvvitraBaseADManager. When support is reported, the returned
 * string is stored through the singleton's shared-preferences manager. Errors are ignored.
 */
package evvitra.cn.base.core;

import android.util.Log;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.oa.inter.EvvitraOaListener;

/**
 * Oaid的回调
 */
class OaidCallback implements EvvitraOaListener {

    /**
     * Set at construction; onSupport writes through EvvitraBaseADManager.getInstance() rather than
     * this reference.
     */
    final EvvitraBaseADManager manager;

    OaidCallback(EvvitraBaseADManager evvitraBaseADManager) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.manager = evvitraBaseADManager;
    }

    @Override
    public void onSupport(boolean isSupport, String ss) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("EvvitraBaseADManager", " isSupport is " + isSupport + "+ss=" + ss);
        // ss is saved only when isSupport is true, so a false result leaves any earlier stored
        // OAID unchanged.
        if (isSupport) {
            //设置oaid
            EvvitraBaseADManager.getInstance().evvitraSharedPreferencesManagers.setOaid(ss);
        }
    }

    @Override
    public void onError(String e) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }
}
