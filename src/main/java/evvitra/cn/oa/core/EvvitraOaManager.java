/*
 * Asks the device identifier SDK for the advertising identifier (OAID) and reports the answer to
 * an EvvitraOaListener. getInstance hands out one shared manager, and init starts JLibrary and
 * then MdidSdkHelper, passing an OaidListenerAdapter that forwards the SDK's answer. Any Throwable
 * raised while starting goes to listener.onError and the log under tag, so init never throws it
 * on.
 */
package evvitra.cn.oa.core;

import android.app.Application;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.oa.inter.EvvitraOaListener;

public class EvvitraOaManager {
    private static EvvitraOaManager instance = null;

    /**
     * Package-visible so OaidListenerAdapter can log under the same tag.
     */
    String tag = EvvitraOaManager.class.getName();

    public EvvitraOaManager() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public static EvvitraOaManager getInstance() {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        synchronized (EvvitraOaManager.class) {
            // The check and the creation both happen inside the class lock, so first calls made at
            // the same time still get one instance. The constructor is public, so other instances
            // can still be made directly.
            if (instance == null) {
                instance = new EvvitraOaManager();
            }
            return instance;
        }
    }

    /**
     * 初始化SDK
     */
    public void init(Application application, EvvitraOaListener listener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // JLibrary.InitEntry runs before InitSdk, with the same Application. The result
            // reaches the listener through the adapter, not through a return value.
            JLibrary.InitEntry(application);

            MdidSdkHelper.InitSdk(application, true, new OaidListenerAdapter(this,listener));
        } catch (RuntimeException e) {
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager RuntimeException" + e.toString());
        } catch (NoClassDefFoundError e) {

            // Handled the same way as the RuntimeException above, for instance when the SDK
            // classes are not in the build. Only the log text differs.
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager NoClassDefFoundError  Exception" + e.toString());
        } catch (Throwable e) {
            // Catches any remaining error, so startup problems never leave this method.
            listener.onError(e.toString());
            Log.e(tag, "EvvitraOaManager Throwable  Exception" + e.toString());
        }

    }

}
