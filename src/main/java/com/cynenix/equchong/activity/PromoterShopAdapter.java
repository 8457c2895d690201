package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.PromoterShopBean;

import java.util.Collection;

/** One shop of the promoter's shops list: name, address, when it joined. */
class PromoterShopAdapter extends BaseRecyclerAdapter<PromoterShopBean.MerchantInfoListBean> {
    PromoterShopAdapter(Collection<PromoterShopBean.MerchantInfoListBean> shops, int layoutId) {
        super(shops, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, PromoterShopBean.MerchantInfoListBean shop, int position) {
        holder.setText(R.id.tv_name, shop.getMerchantName());
        holder.setText(R.id.tv_address, shop.getAddress());
        holder.setText(R.id.tv_time, shop.getAddTime());
    }
}
