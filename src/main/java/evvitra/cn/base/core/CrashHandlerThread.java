package evvitra.cn.base.core;

import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user, from its own looper thread, that the app met an error while the crash log is
 * written.
 */
final class CrashHandlerThread extends Thread {
    final CrashReporter reporter;

    CrashHandlerThread(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Looper.prepare();
        try {
            Toast.makeText(EvvitraBaseADManager.getInstance().getApplication(), "程序出现异常，即将退出", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // No context yet: nothing to show.
        }
        Looper.loop();
    }
}
