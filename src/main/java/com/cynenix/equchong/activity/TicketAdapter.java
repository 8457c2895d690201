/*
 * Binds the coupon rows of BuyCouponsActivity's list, one TicketBean.GoodsListBean per row. Each
 * row shows the name, the price after a yen sign and the content. The card is grey or blue
 * depending on whether the coupon is already paid.
 */
package com.cynenix.equchong.activity;

import android.view.View;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.TicketBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class TicketAdapter extends BaseRecyclerAdapter<TicketBean.GoodsListBean> {
    final BuyCouponsActivity activity;

    TicketAdapter(BuyCouponsActivity activity, Collection<TicketBean.GoodsListBean> data, int layoutId) {
        super(data, layoutId);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, TicketBean.GoodsListBean item, int position) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is bound while activity.adapter reports no items.
        if (activity.adapter.getCount() > 0) {
            holder.setText(R.id.tv_name, item.getGoodsName());
            // For example, a price of 9.9 shows "¥ 9.9".
            holder.setText(R.id.tv_oneprice, "¥ " + item.getPrice());
            holder.setText(R.id.tv_detail_ticket, item.getContent());
            // isPay 1 greys the card and shows tv_ispay; any other value gives the blue card and
            // hides tv_ispay. Both branches set both views because rows are recycled.
            if (item.getIsPay() == 1) {
                holder.findView(R.id.rl_coupons_blue).setBackgroundResource(R.mipmap.grey_coupons);
                holder.findView(R.id.tv_ispay).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.rl_coupons_blue).setBackgroundResource(R.mipmap.blue_coupons);
                holder.findView(R.id.tv_ispay).setVisibility(View.GONE);
            }
        }
    }
}
