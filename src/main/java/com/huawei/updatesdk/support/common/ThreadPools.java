/*
 * Holds two shared executors. workerPool runs at most two tasks at once, with the rest waiting in
 * an unbounded queue. serialPool runs tasks one at a time in submission order, and its single
 * thread exits after 10 idle seconds.
 */
package com.huawei.updatesdk.support.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class ThreadPools {
    public final static ThreadPoolExecutor workerPool;
    public final static ThreadPoolExecutor serialPool;
    static {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
           workerPool = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue());
           serialPool = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue());
    }

}
