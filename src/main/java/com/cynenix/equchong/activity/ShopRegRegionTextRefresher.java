/*
 * A Runnable bound to a ShopRegAreaCallback; when run, it writes the activity's province, city and
 * district into the area selector, joined by single spaces.
 */
package com.cynenix.equchong.activity;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopRegRegionTextRefresher implements Runnable {
    final ShopRegAreaCallback host;

    ShopRegRegionTextRefresher(ShopRegAreaCallback host) {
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
        // Values are read at run time rather than at construction, so the text reflects the latest
        // region selection.
        host.activity.tv_selector_area.setText(host.activity.province + " " + host.activity.city + " " + host.activity.district);
    }
}
