package evvitra.cn.manager.video;

import android.os.Handler;
import android.os.Looper;

/**
 * The cached video expired: the slot's list is asked again, from the main thread.
 */
class ReloadThread extends Thread {
    final VideoManager manager;

    ReloadThread(VideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ReloadTask(manager));
    }

    /** Asks the list again with the manager's activity, slot and listener. */
    static final class ReloadTask implements Runnable {
        final VideoManager manager;

        ReloadTask(VideoManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            manager.getEvviTraVideoView(manager.activity, manager.slotId, manager.listener);
        }
    }
}
