package com.yd.task.lucky.module.mall.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.R;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

/**
 * A mall item in the grid: picture, name and price; a tap opens its page.
 */
public class MallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView picImageView;
    public final TextView nameTextView;
    public final TextView integralTextView;
    private MallPoJo mallPoJo;

    public MallViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = itemView.findViewById(R.id.pic_iv);
        nameTextView = itemView.findViewById(R.id.name_tv);
        integralTextView = itemView.findViewById(R.id.integral_tv);
        itemView.setOnClickListener(this);
    }

    public void setData(MallPoJo mallPoJo) {
        this.mallPoJo = mallPoJo;
        ImageLoadManager.getInstance().loadImage(mallPoJo.icon, picImageView);
        nameTextView.setText(mallPoJo.name + "");
        integralTextView.setText(mallPoJo.integral + mallPoJo.unit);
    }

    @Override
    public void onClick(View v) {
        if (mallPoJo != null) {
            Navigator.getInstance().navigateToMallDetailActivity(v.getContext(), mallPoJo);
        }
    }
}
