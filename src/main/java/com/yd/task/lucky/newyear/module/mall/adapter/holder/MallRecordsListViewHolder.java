/*
 * Binds one MallPoJo exchange record into a RecyclerView row with icon, validity date, name,
 * integral with unit, creation time, status label and use/detail buttons. The constructor caches
 * the child views; setData runs on every bind, picks the status text and the use button's
 * visibility from item.status, and attaches new click listeners that carry this holder and the
 * item.
 */
package com.yd.task.lucky.newyear.module.mall.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

public class MallRecordsListViewHolder extends RecyclerView.ViewHolder {
    public ImageView picImageView;
    public TextView effectiveTextView;
    public TextView nameTextView;
    public TextView integralTextView;
    public TextView timeTextView;
    public TextView statusTextView;
    public Button useButton;
    public Button detailButton;

    public MallRecordsListViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = itemView.findViewById(R.id.pic_iv);
        effectiveTextView = itemView.findViewById(R.id.effective_date_tv);
        nameTextView = itemView.findViewById(R.id.name_tv);
        integralTextView = itemView.findViewById(R.id.integral_tv);
        timeTextView = itemView.findViewById(R.id.time_tv);
        statusTextView = itemView.findViewById(R.id.status_tv);
        useButton = itemView.findViewById(R.id.use_btn);
        detailButton = itemView.findViewById(R.id.detail_btn);
    }

    public void setData(final MallPoJo item) {
        ImageLoadManager.getInstance().loadImage(item.icon, picImageView);
        effectiveTextView.setText(item.effectiveTime + "");
        nameTextView.setText(item.name + "");
        // Amount and unit are joined with no separator, so the unit follows the number directly.
        integralTextView.setText(item.integral + item.unit);
        timeTextView.setText(item.createTime + "");

        String statusString = "";
        // Holders are recycled, so the button is reset to visible before the switch; otherwise a
        // row last bound to an expired record would keep it hidden.
        useButton.setVisibility(View.VISIBLE);
        // Status 0 shows "exchange succeeded"; status 1 shows "item expired" and hides the use
        // button; any other value leaves the label empty and the button visible.
        switch (item.status) {
            case 0:
                statusString = "兑换成功";
                break;
            case 1:
                statusString = "商品过期";
                useButton.setVisibility(View.INVISIBLE);
        }
        statusTextView.setText(statusString);

        // Listeners are replaced on each bind so both buttons act on the item now shown.
        useButton.setOnClickListener(new UseClickListener(this, item));
        detailButton.setOnClickListener(new DetailClickListener(this, item));
    }
}
