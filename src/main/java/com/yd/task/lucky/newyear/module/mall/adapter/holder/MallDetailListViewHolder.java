/*
 * Binds one MallPoJo entry of the mall detail list into a RecyclerView row: the constructor looks
 * up the five child views once, and setData fills them on each bind, loading the icon as a
 * circular image and showing name, creation time, integral amount and unit as text.
 */
package com.yd.task.lucky.newyear.module.mall.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

public class MallDetailListViewHolder extends RecyclerView.ViewHolder {
    public ImageView picImageView;
    public TextView nameTextView;
    public TextView timeTextView;
    public TextView rewardTextView;
    public TextView unitTextView;

    public MallDetailListViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = itemView.findViewById(R.id.pic_iv);
        nameTextView = itemView.findViewById(R.id.name_tv);
        timeTextView = itemView.findViewById(R.id.time_tv);
        rewardTextView = itemView.findViewById(R.id.reward_tv);
        unitTextView = itemView.findViewById(R.id.unit_tv);
    }

    public void setData(final MallPoJo item) {
        ImageLoadManager.getInstance().loadCircleImage(item.icon, picImageView);
        // Concatenating with "" turns each value into a String, so a null field shows as the text
        // "null" and a number such as 50 shows as "50".
        nameTextView.setText(item.name + "");
        timeTextView.setText(item.createTime + "");
        rewardTextView.setText(item.integral + "");
        unitTextView.setText(item.unit + "");
    }
}
