/*
 * Binds one list row to a MallPoJo. The constructor looks up the five child views once, and
 * setData fills them on each bind, drawing the icon as a circle and the other fields as text.
 */
package com.yd.task.lucky.module.mall.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.R;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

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

   public void setData(MallPoJo item) {
      ImageLoadManager.getInstance().loadCircleImage(item.icon, picImageView);
      // Concatenating with "" turns each field into a String whatever its type, and a null field
      // is shown as the text "null".
      nameTextView.setText(item.name + "");
      timeTextView.setText( item.createTime + "");
      rewardTextView.setText(item.integral+"");
      unitTextView.setText(item.unit+"");
   }
}
