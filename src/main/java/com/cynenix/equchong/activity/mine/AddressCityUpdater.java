/*
 * Writes the chosen region into the address screen's citys view as province, city and area joined
 * by single spaces, so "A", "B" and "C" show as "A B C"; string concatenation shows a null part as
 * the text "null".
 */
package com.cynenix.equchong.activity.mine;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class AddressCityUpdater implements Runnable {
    final AddressHolder holder;

    AddressCityUpdater(AddressHolder holder) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        holder.activity.citys.setText(holder.activity.province + " " + holder.activity.city + " "
                + holder.activity.area);
    }
}
