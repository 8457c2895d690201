package com.yd.task.lucky.newyear.module.mall.adapter.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

/**
 * An exchange's "use": its exchange id is copied for the item's shop.
 */
class UseClickListener implements View.OnClickListener {
    final MallRecordsListViewHolder holder;
    final MallPoJo mallPoJo;

    UseClickListener(MallRecordsListViewHolder holder, MallPoJo mallPoJo) {
        this.holder = holder;
        this.mallPoJo = mallPoJo;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("exchangeId", mallPoJo.exchangeId));
            Toast.makeText(v.getContext(), "已复制", Toast.LENGTH_SHORT).show();
        }
    }
}
