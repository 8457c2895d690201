package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.PointNumBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * Binds the bean ledger rows for PointdetailActivity.
 */
class PointDetailAdapter extends BaseRecyclerAdapter<PointNumBean.BeanListBean> {
    final PointdetailActivity activity;

    PointDetailAdapter(PointdetailActivity activity, Collection<PointNumBean.BeanListBean> data, int layoutId) {
        super(data, layoutId);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, PointNumBean.BeanListBean item, int position) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (activity.pointdetailAdapter.getCount() > 0) {
            // The last row of the whole ledger (pageIndex entries) has no divider below it.
            if (position == activity.pageIndex - 1) {
                holder.hideView(R.id.bottom_line);
            } else {
                holder.showView(R.id.bottom_line);
            }
            holder.setText(R.id.tv_detail_time, item.getAddtime());
            holder.setText(R.id.tv_detail_content, item.getDescribe());
            // Add 1 is a credit: "+", pointColor and the livess icon; anything else a debit.
            if (item.getAdd() == 1) {
                holder.setText(R.id.tv_points_num, "+" + item.getBeanCount());
                holder.setTextColorRes(R.id.tv_points_num, R.color.pointColor);
                holder.setTextColorRes(R.id.tv_detail_content, R.color.black);
                holder.setImage(R.id.iv_livess, R.drawable.livess, 0);
                holder.setBackgroundColor(R.id.bottom_line, "#5E8DFF");
            } else {
                holder.setText(R.id.tv_points_num, "-" + item.getBeanCount());
                holder.setTextColorRes(R.id.tv_points_num, R.color.textColor);
                holder.setTextColorRes(R.id.tv_detail_content, R.color.text_black9);
                holder.setImage(R.id.iv_livess, R.drawable.unlivess, 0);
                holder.setBackgroundColor(R.id.bottom_line, "#999999");
            }
        }
    }
}
