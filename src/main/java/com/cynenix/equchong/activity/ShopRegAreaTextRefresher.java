/*
 * A Runnable bound to a ShopRegSelectorCallback; it rebuilds the area selector text from the
 * activity's current values each time it runs.
 */
package com.cynenix.equchong.activity;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Writes province, city and district into the area selector, separated by spaces, in that order.
 */
class ShopRegAreaTextRefresher implements Runnable {
    final ShopRegSelectorCallback host;

    ShopRegAreaTextRefresher(ShopRegSelectorCallback host) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.host = host;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Values are read when run() executes, not when the runnable is built, so the latest
        // selection is shown; for example, A, B and C give "A B C".
        host.activity.tv_selector_area.setText(host.activity.province + " " + host.activity.city + " " + host.activity.district);
    }
}
