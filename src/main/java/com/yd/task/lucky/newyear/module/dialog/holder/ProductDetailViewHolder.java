package com.yd.task.lucky.newyear.module.dialog.holder;

import android.view.View;
import android.widget.TextView;

import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.pojo.main.RewardPoJo;

/**
 * A product's detail in the draw dialog: its name and what it gives.
 */
public class ProductDetailViewHolder {
    private final TextView detailTextView;

    public interface ProductChange {
        void productChange(RewardPoJo rewardPoJo);
    }

    public ProductDetailViewHolder(View view) {
        detailTextView = view.findViewById(R.id.lucky_dialog_rule_tv);
    }

    public void setData(LuckyDialogPoJo pojo, ProductChange productChange) {
        detailTextView.setVisibility(View.VISIBLE);
        detailTextView.setText(pojo.productPoJo == null ? "" + pojo.rewardDesc : pojo.productPoJo.name + " " + pojo.rewardDesc);
    }

    public void destroy() {
    }
}
