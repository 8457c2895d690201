/*
 * Binds one exchange-record row to a MallPoJo. The constructor caches the child views once.
 * setData runs on every bind: it fills the texts, maps status to a label and to the use button's
 * visibility, and sets both button listeners again so they act on the item of the current bind.
 */
package com.yd.task.lucky.module.mall.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.R;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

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

   public void setData(MallPoJo item) {
      ImageLoadManager.getInstance().loadImage(item.icon, picImageView);
      effectiveTextView.setText(item.effectiveTime + "");
      nameTextView.setText(item.name + "");
      integralTextView.setText(item.integral + item.unit);
      timeTextView.setText(item.createTime + "");

      // For any status other than 0 or 1, statusStr stays empty, so the status text is cleared and
      // the use button keeps the visibility it had from an earlier bind of this recycled view.
      String statusStr = "";
      //兑换成功、商品过期，如果商品过期则按钮不显示
      if (item.status == 0) {
         useButton.setVisibility(View.VISIBLE);
         statusStr = "兑换成功";
      } else if (item.status == 1) {
         useButton.setVisibility(View.INVISIBLE);
         statusStr = "商品过期";
      }
      statusTextView.setText(statusStr + "");
      useButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
         }
      });
      // A new listener is set on every bind and captures this bind's item. After the view is
      // recycled, the details button therefore opens the page for the exchangeId of the row now
      // shown.
      detailButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Navigator.getInstance().navigateToLuckyWebViewActivity(v.getContext(), item.exchangeId);
         }
      });
   }
}
