/*
 * Binds the rows of LivenessActivity's points detail list, one DetailBeans.ActivityListBean per
 * row, styling each as a gain or a deduction. It reads the activity's adapter count to decide
 * whether to bind anything. It reads resultNum to decide which row hides its bottom divider.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.DetailBeans;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class PointsDetailAdapter extends BaseRecyclerAdapter<DetailBeans.ActivityListBean> {
    /**
     * Source of adapter and resultNum, which are read on every bind.
     */
    final LivenessActivity activity;

    PointsDetailAdapter(LivenessActivity activity, Collection<DetailBeans.ActivityListBean> data, int layoutId) {
        super(data, layoutId);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DetailBeans.ActivityListBean item, int position) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Rows bind only while activity.adapter reports items, so that field must be set before
        // the first bind.
        if (activity.adapter.getCount() > 0) {
            // resultNum marks the last row. For example, with resultNum 10, position 9 hides its
            // divider and positions 0 to 8 show it. Rows are recycled, so the else branch must
            // show the line again.
            if(position == activity.resultNum -1){
                holder.hideView(R.id.bottom_line);
            }else {
                holder.showView(R.id.bottom_line);
            }
            holder.setText(R.id.tv_detail_time, item.getAddtime());
            // Add value 1 is a gain: "+", pointColor, black content text, the livess icon and a
            // blue divider. Any other value is a deduction: "-", textColor, grey content text, the
            // unlivess icon and a grey divider.
            if(item.getAdd() == 1){
                holder.setText(R.id.tv_detail_content, item.getDescribe());
                holder.setText(R.id.tv_points_num, "+" + item.getAdditionActivity());
                holder.setTextColorRes(R.id.tv_points_num, R.color.pointColor);
                holder.setTextColorRes(R.id.tv_detail_content, R.color.black);
                holder.setImage(R.id.iv_livess, R.drawable.livess, 0);
                holder.setBackgroundColor(R.id.bottom_line,"#5E8DFF");
            }else{
                holder.setText(R.id.tv_detail_content, item.getDescribe());
                holder.setText(R.id.tv_points_num, "-" + item.getAdditionActivity());
                holder.setTextColorRes(R.id.tv_points_num, R.color.textColor);
                holder.setTextColorRes(R.id.tv_detail_content, R.color.text_black9);
                holder.setImage(R.id.iv_livess, R.drawable.unlivess, 0);
                holder.setBackgroundColor(R.id.bottom_line,"#999999");
            }
        }
    }
}
