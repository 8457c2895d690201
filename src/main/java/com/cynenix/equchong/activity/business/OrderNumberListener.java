/*
 * Reacts to a new quantity from the order screen's number editor. A value above the activity's
 * maxNum is rejected with a toast; any other value is written into the activity and the total is
 * recomputed. The listener reads and writes the activity's fields directly, so orderData, maxNum
 * and the views must be set before the editor reports a change.
 */
package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.dialog.newYearNumberEditor;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class OrderNumberListener implements newYearNumberEditor.NumberChangeListener {
    final SubmitOrderActivity orderActivity;

    OrderNumberListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onNumberChanged(int num) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A value above maxNum returns before anything is written, so grNumber and the shown total
        // keep the last accepted quantity.
        if (num > orderActivity.maxNum) {
            ToastUtils.showToast("不能超过最大数量");
            return;
        }

        // A num below 1 gets past this point but matches none of the branches below, so the text
        // and grNumber change while the buttons and the total stay as they were.
        orderActivity.tvNum.setText("" + num);
        orderActivity.grNumber = num;

        // Example with maxNum 5 and a price of 10 per item: num 3 takes the third branch, both
        // buttons are selected and ptcount becomes 30. When maxNum is 1, num 1 takes this branch
        // and the add button stays unselected.
        if (num == 1) {
            orderActivity.imMin.setSelected(false);
            orderActivity.imAdd.setSelected(num < orderActivity.maxNum);
            orderActivity.ptcount = num * orderActivity.orderData.getCandy();
            orderActivity.tvZprice.setText(orderActivity.ptcount + "糖豆");
            orderActivity.tvBtprice.setText("" + orderActivity.ptcount);
        } else if (num == orderActivity.maxNum) {
            orderActivity.imMin.setSelected(true);
            orderActivity.imAdd.setSelected(false);
            orderActivity.ptcount = num * orderActivity.orderData.getCandy();
            orderActivity.tvZprice.setText(orderActivity.ptcount + "糖豆");
            orderActivity.tvBtprice.setText("" + orderActivity.ptcount);
        } else if (num > 1 && num < orderActivity.maxNum) {
            orderActivity.imMin.setSelected(true);
            orderActivity.imAdd.setSelected(true);
            orderActivity.ptcount = num * orderActivity.orderData.getCandy();
            orderActivity.tvZprice.setText(orderActivity.ptcount + "糖豆");
            orderActivity.tvBtprice.setText("" + orderActivity.ptcount);
        }
    }

    @Override
    public void onReset() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }
}
