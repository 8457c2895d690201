/*
 * Binds rows of the contribution detail list. onBindViewHolder casts each item to
 * ContributionDetails.DetailListBean and hands it to bindDetail, which fills in the time,
 * description and points and toggles the divider. The divider decision reads adapter2 and
 * loadedCount from the owning ContributionActivity, and ContributionListCallback writes
 * loadedCount when a page arrives with code "1".
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.ContributionDetails;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ContributionDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Owning screen. Every bind reads adapter2 and loadedCount from it.
     */
    final ContributionActivity activity;

    ContributionDetailAdapter(ContributionActivity activity, Collection<?> dataSource, int itemLayoutId) {
        super(dataSource, itemLayoutId);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder viewHolder, Object itemData, int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Items must be DetailListBean; any other type fails this cast with a ClassCastException.
        bindDetail(viewHolder, (ContributionDetails.DetailListBean)itemData,position);
    }


    protected void bindDetail(SmartViewHolder holder, ContributionDetails.DetailListBean data, int position)
    {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is written into the row while adapter2 reports zero items.
        if (activity.adapter2.getCount() > 0) {
            // loadedCount comes from the server's result count, so with 5 results the row at
            // position 4 hides its divider. Both branches are needed because holders are reused:
            // without showView, a recycled former last row would keep its line hidden.
            if(position==activity.loadedCount-1){
                holder.hideView(R.id.bottom_line);
            }else {
                holder.showView(R.id.bottom_line);
            }
            holder.setText(R.id.tv_detail_time,data.getAddTime());
            holder.setText(R.id.tv_detail_content,data.getDescribe());
            // Points get a leading plus sign, so 12 is shown as "+12".
            holder.setText(R.id.tv_points_num,"+"+data.getContribution());
            holder.setTextColorRes(R.id.tv_points_num, R.color.pointColor);
            holder.setImage(R.id.iv_livess,R.drawable.livess,0);
            holder.setBackgroundColor(R.id.bottom_line,"#5E8DFF");
        }
    }
}
