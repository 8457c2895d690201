/*
 * A Runnable bound to a ShopRegSelectorCallback; when run, it writes the first and then the second
 * selected industry name into the trade selector, separated by one space.
 */
package com.cynenix.equchong.activity;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopRegTradeTextUpdater implements Runnable {
    final ShopRegSelectorCallback host;

    ShopRegTradeTextUpdater(ShopRegSelectorCallback host) {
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
        // Names are read at run time; for example, "Retail" and "Food" yield "Retail Food".
        host.activity.tv_selector_trade.setText(host.activity.industryNameFirst+" "+host.activity.industryNameSecend);
    }
}
