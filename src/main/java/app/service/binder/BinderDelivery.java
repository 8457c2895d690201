/*
 * A Runnable that ServiceBinder submits from onServiceConnected. It passes the connected IBinder
 * to the one-slot binderQueue on an executor thread. offer never blocks: if the queue already
 * holds a binder, this one is dropped. Any Throwable is caught, so a failure never reaches the
 * executor.
 */
package app.service.binder;

import android.os.IBinder;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public final class BinderDelivery implements java.lang.Runnable {
    public final ServiceBinder owner;
    public final IBinder        binder;

    @Override
    public final void run() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            String message = "onServiceConnected " + System.currentTimeMillis();
            // hand the binder to whoever waits on the queue
            this.owner.binderQueue.offer(this.binder);
        } catch (Throwable e) {
            String message = "onServiceConnected  " + e.getClass().getSimpleName();
        }
    }

    public BinderDelivery(ServiceBinder serviceBinder, IBinder binder) {
        super();
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.owner = serviceBinder;
        this.binder = binder;
    }
}
