/*
 * Rewrites the activity's city view, reached through the holder, as province, city and district
 * joined by single spaces. For example, the parts "A", "B" and "C" display as "A B C".
 */
package com.cynenix.equchong.activity.mine;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class CityTextUpdater implements Runnable {
    final ShopPersonRef holder;

    CityTextUpdater(ShopPersonRef shopPersonRef) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.holder = shopPersonRef;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.holder.activity.city.setText(this.holder.activity.getProvinceName() + " " + this.holder.activity.getCity() + " " + this.holder.activity.getDistrict());
    }
}
