/*
 * Turns the text entered in the input dialog into an order request. It shows a loading state,
 * signs the text into a digest, and sends either a promoter pre-order or a normal order through
 * the activity's businessModel, passing the activity for both callback arguments. When the dialog
 * finishes, control goes back to the activity's onInputFinished.
 */
package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.dialog.InputDialog;
import com.cynenix.equchong.util.CryptoUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class OrderSubmitListener implements InputDialog.SubmitCallback {
    final SubmitOrderActivity orderActivity;

    OrderSubmitListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onResult(String cipher) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        orderActivity.showLoading("", false, false);
        // Only the digest of the entered text is passed on, never the text itself.
        String digest = CryptoUtils.md5Sign(cipher, "utf-8", false);
        // An ordertag of "1" picks the pre-order call, which takes no quantity or remark; equals
        // throws if ordertag is null.
        if (orderActivity.ordertag.equals("1")) {
            orderActivity.businessModel.promoterpreorder(orderActivity.orderid, orderActivity.gradorderType, digest,
                    orderActivity, orderActivity);
        } else {
            // The remark goes with the order only when grzt is 1; any other value sends an empty
            // remark.
            if (orderActivity.grzt == 1) {
                orderActivity.businessModel.addOrder(digest, orderActivity.orderid, orderActivity.grNumber + "",
                        orderActivity.remark, orderActivity.gradorderType, orderActivity, orderActivity);
            } else {
                orderActivity.businessModel.addOrder(digest, orderActivity.orderid, orderActivity.grNumber + "", "",
                        orderActivity.gradorderType, orderActivity, orderActivity);
            }
        }
    }

    @Override
    public void onFinished() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        orderActivity.onInputFinished();
    }
}
