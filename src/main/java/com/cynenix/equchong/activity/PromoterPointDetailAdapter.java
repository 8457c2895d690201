/*
 * Binds one PromoterPointAllBean.RootBean per row of the promoter point detail list, writing its
 * name, time and a signed, coloured bean count into the row views. The owning
 * PromoterPointDetalisActivity is kept so each bind can check, through its static getAdapter
 * accessor, that the list has a count above zero.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.PromoterPointAllBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class PromoterPointDetailAdapter extends BaseRecyclerAdapter<PromoterPointAllBean.RootBean>
{
    /**
     * Owning screen, read on every bind for the count check.
     */
    final PromoterPointDetalisActivity activity;

    PromoterPointDetailAdapter(PromoterPointDetalisActivity promoterpointdetalisactivity, Collection collection, int i)
    {
        super(collection, i);
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = promoterpointdetalisactivity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder smartviewholder, PromoterPointAllBean.RootBean rootbean, int i)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Rows are filled only while getAdapter(activity) reports a count above zero. Otherwise
        // the recycled holder keeps the text it showed before.
        if(PromoterPointDetalisActivity.getAdapter(activity).getCount() > 0)
        {
            smartviewholder.setText(R.id.tv_name, rootbean.getName());
            smartviewholder.setText(R.id.tv_time, rootbean.getAddTime());
            // Only an add value of exactly 0 counts as a deduction; any other value, not just 1,
            // is shown as a gain. For a bean count of 30, add 0 shows "-30" in the keynote colour
            // and add 1 shows "+30" in the other colour.
            if(rootbean.getAdd() == 0)
            {
                smartviewholder.setText(R.id.tv_price, (new StringBuilder()).append("-").append(rootbean.getBeanCount()).toString());
                smartviewholder.setTextColorRes(R.id.tv_price, R.color.text_color_keynote_version_two);
            } else
            {
                smartviewholder.setText(R.id.tv_price, (new StringBuilder()).append("+").append(rootbean.getBeanCount()).toString());
                smartviewholder.setTextColorRes(R.id.tv_price, R.color.text_color_my_shape_version_two);
            }
        }
    }
}
