/*
 * Handles a tap on one order row, choosing its action from the order's status. Status 0 opens the
 * order screen through Navigator, passing the adapter's fragment and the order's product. Status 2
 * with an order id shows a tip dialog with the order number and its "copy" button, and
 * RecordAdapter$1$1 gets the dialog to handle the submit. Status -2 disables the row and sends an
 * exchange request, and RecordAdapter$1$2 gets the view. Any other status does nothing.
 */
package com.yd.task.lucky.newyear.module.record.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.task.lucky.newyear.Navigator;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.pojo.profile.order.OrderPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class RecordAdapter$1 implements View.OnClickListener {
    /**
     * Kept so the fragment can be handed to Navigator and so the nested listeners can reach this
     * adapter.
     */
    final RecordAdapter adapter;
    final OrderPoJo orderPoJo;

    RecordAdapter$1(RecordAdapter adapter, OrderPoJo orderPoJo) {
        if (this == null) {
            NullGuard.access$0();
        }

        Exist.started();
        this.adapter = adapter;
        this.orderPoJo = orderPoJo;
    }

    @Override
    public void onClick(View view) {
        if (this == null) {
            NullGuard.access$0();
        }

        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.orderPoJo.status == 0) {
            Navigator.getInstance().navigateToOrderActivity(this.adapter.fragment, this.orderPoJo.productPoJo);
        } else if (this.orderPoJo.status == 2) {
            // With an empty order id the tap does nothing, because there is no number to show or
            // copy.
            if (!TextUtils.isEmpty(this.orderPoJo.orderId)) {
                TipDialogFragment tipDialogFragment = new TipDialogFragment();
                HelpPoJo helpPoJo = new HelpPoJo();
                helpPoJo.button = "复制";
                helpPoJo.title = "订单号";
                StringBuilder descBuilder = new StringBuilder();
                descBuilder.append(this.orderPoJo.orderId);
                descBuilder.append(" ");
                // StringBuilder appends the text "null" when express is null; otherwise orderId
                // "A1" and express "SF" give "A1 SF".
                descBuilder.append(this.orderPoJo.express);
                helpPoJo.desc = descBuilder.toString();
                tipDialogFragment.setOnSubmitClickListener(new RecordAdapter$1$1(this, tipDialogFragment));
                Bundle bundle = new Bundle();
                bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
                // The cast requires the row's context to be a FragmentActivity; any other context
                // throws ClassCastException.
                tipDialogFragment.showDialog(((FragmentActivity) view.getContext()).getSupportFragmentManager(), bundle);
            }
        } else if (this.orderPoJo.status == -2) {
            // Disabled before the request so further taps cannot send duplicate exchange requests
            // while this one is pending.
            view.setEnabled(false);
            // productPoJo must be non-null here, since its stage is read directly.
            LuckyNewYearHttpDataStorage.getInstance().requestExchange(this.orderPoJo.productId, this.orderPoJo.productPoJo.stage, new RecordAdapter$1$2(this, view));
        }

    }
}
