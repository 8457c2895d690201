package com.yd.task.lucky.newyear.module.record.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.yd.base.dialog.TipDialogFragment;

/**
 * The order number dialog's "复制": puts the order number on the clipboard and closes.
 */
class RecordAdapter$1$1 implements View.OnClickListener {
    final RecordAdapter$1 click;
    final TipDialogFragment tipDialogFragment;

    RecordAdapter$1$1(RecordAdapter$1 click, TipDialogFragment tipDialogFragment) {
        this.click = click;
        this.tipDialogFragment = tipDialogFragment;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("order", click.orderPoJo.orderId));
            Toast.makeText(v.getContext(), "已复制", Toast.LENGTH_SHORT).show();
        }
        tipDialogFragment.dismissAllowingStateLoss();
    }
}
