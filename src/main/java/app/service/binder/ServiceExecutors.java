/*
 * Holds a static pool with the same settings as ServiceBinder.executor but as a separate instance:
 * no core threads, at most 3 threads, a 60-second idle timeout and 2048 queued tasks. Tasks beyond
 * that are discarded without error.
 */
package app.service.binder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public abstract class ServiceExecutors {
    public static final ThreadPoolExecutor executor;

    static {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        executor =  new ThreadPoolExecutor(0x0, 0x3, 0x3c, TimeUnit.SECONDS, new LinkedBlockingQueue(0x800), new ThreadPoolExecutor.DiscardPolicy());
    }
}
