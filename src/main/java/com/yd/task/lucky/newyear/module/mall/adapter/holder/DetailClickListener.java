package com.yd.task.lucky.newyear.module.mall.adapter.holder;

import android.view.View;

import com.yd.task.lucky.newyear.Navigator;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

/**
 * An exchange's "details": the item's page.
 */
class DetailClickListener implements View.OnClickListener {
    final MallRecordsListViewHolder holder;
    final MallPoJo mallPoJo;

    DetailClickListener(MallRecordsListViewHolder holder, MallPoJo mallPoJo) {
        this.holder = holder;
        this.mallPoJo = mallPoJo;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().navigateToMallDetailActivity(v.getContext(), mallPoJo);
    }
}
