/*
 * A ServiceConnection that delivers a connected binder through a one-slot blocking queue, so a
 * consumer can wait on binderQueue for the service. onServiceConnected does no queue work itself;
 * it hands a BinderDelivery to the shared static executor, which makes the offer. Disconnection
 * leaves the queue as it is.
 */
package app.service.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public final class ServiceBinder implements ServiceConnection {
    public boolean                           connected;
    public static final ThreadPoolExecutor executor;
    public final LinkedBlockingQueue<IBinder> binderQueue;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ServiceBinder.executor.execute(new BinderDelivery(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String message = "onServiceDisconnected " + System.currentTimeMillis();
    }

    static {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Core size is 0 and the queue holds 2048 tasks. Tasks queue first, and one worker starts
        // when none is running. More threads, up to 3, start only once the queue is full; past
        // that, DiscardPolicy drops tasks silently, so a delivery can be lost. Idle threads end
        // after 60 seconds.
        executor =  new ThreadPoolExecutor(0x0, 0x3, 0x3c, TimeUnit.SECONDS, new LinkedBlockingQueue(0x800), new ThreadPoolExecutor.DiscardPolicy());
    }

    public ServiceBinder() {
        super();
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.connected = false;
        // Capacity 1, so it holds at most one binder until a consumer takes it.
        this.binderQueue = new LinkedBlockingQueue<>(1);
    }
}
