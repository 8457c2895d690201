/*
 * Passes the items that the fragment (reached through listener) has loaded to its adapter, then
 * makes one of two calls on the refresh layout depending on how many items there were. Both
 * references are set in the constructor, and run reads the loaded items again each time it
 * executes.
 */
package com.cynenix.equchong.fragment;

import com.cynenix.equchong.util.LogUtil2;

import java.util.Collection;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class LoadMoreRunnable implements Runnable {
    final TransactionPlatformListener listener;
    final com.scwang.smartrefresh.layout.a.j_2 refreshLayout;

    LoadMoreRunnable(final TransactionPlatformListener listener, final com.scwang.smartrefresh.layout.a.j_2 smartRefreshLayout) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.listener = listener;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final Collection list = this.listener.fragment.getLoadedItems();
        LogUtil2.e("更多数据：" + list.size());
        this.listener.fragment.getAdapter().b(list);
        // A batch of fewer than 10 items, for example 7, goes to h(), and so does an empty
        // collection; 10 or more items go to f().
        if (list.size() < 10) {
            this.refreshLayout.h();
        } else {
            this.refreshLayout.f();
        }
    }
}
