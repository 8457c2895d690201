/*
 * Turns the identifier SDK's callback into one onSupport call on the caller's listener, and logs
 * the OAID when one is available.
 */
package evvitra.cn.oa.core;

import android.text.TextUtils;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.oa.inter.EvvitraOaListener;

class OaidListenerAdapter implements IIdentifierListener {
    final EvvitraOaManager  manager;
    final EvvitraOaListener  listener;

    OaidListenerAdapter(EvvitraOaManager manager, EvvitraOaListener listener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void a(boolean isSupport, IdSupplier supplier) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //isSupport OAID广告标识符是否支持
        listener.onSupport(isSupport, supplier == null ? "" : supplier.getOAID());
        // onSupport above runs in every case, even when isSupport is false. The log line needs
        // support, a supplier and a non-empty OAID, and it uses the manager's tag.
        if (isSupport && supplier != null && !TextUtils.isEmpty(supplier.getOAID())) {
            Log.e(manager.tag, "getOAID=" + supplier.getOAID());
        }
    }
}
