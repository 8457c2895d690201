/*
 * RecyclerView adapter for points-detail rows. onBindViewHolder casts each item to
 * PointsDetailsBean.DetailsBean and passes it to bindDetail, which fills the time, the description
 * and the signed points and styles the row by its mode. It reads the activity's userDetailsAdapter
 * and loadedCount, so both must be set before any row is bound.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.PointsDetailsBean;

import java.util.Collection;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 城市速享积分详情适配器
 */

class CityPeopleAdapter  extends BaseRecyclerAdapter {
    final CityPeopleActivity activity;

    CityPeopleAdapter(CityPeopleActivity cityPeopleActivity, Collection datas, int layoutId){
        super(datas,layoutId);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity=cityPeopleActivity;

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object itemData, int position) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        // Every item in the collection must be a DetailsBean, otherwise this cast throws
        // ClassCastException.
        this.bindDetail(holder, (PointsDetailsBean.DetailsBean) itemData, position);

    }
    protected void bindDetail(SmartViewHolder holder, PointsDetailsBean.DetailsBean data, int position) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // While the activity's userDetailsAdapter reports no items nothing is bound, and a
        // recycled row keeps what it showed before.
        if (activity.userDetailsAdapter.getCount() > 0) {
            // 最后一条不显示底部连线
            if (position == activity.loadedCount - 1) {
                // With loadedCount 5, only position 4 hides the line; the else branch must show it
                // again because holders are recycled.
                holder.hideView(R.id.bottom_line);
            } else {
                holder.showView(R.id.bottom_line);
            }
            // When the time is null the time view is cleared.
            if (data.getOperationTime() != null) {
                holder.setText(R.id.tv_detail_time, data.getOperationTime());
            } else {
                holder.setText(R.id.tv_detail_time, "");
            }
            holder.setText(R.id.tv_detail_content, data.getDescribe());


            // Mode 1 marks a gain, with a "+" prefix, a blue connector and the livess icon. Every
            // other mode is shown as a deduction with "-", grey text and a grey connector. For
            // example, 20 points in mode 1 show as "+20".
            if (data.getMode() == 1) {
                holder.setText(R.id.tv_points_num, "+" + data.getPoints());
                holder.setTextColorRes(R.id.tv_detail_content, R.color.black);
                holder.setTextColorRes(R.id.tv_points_num, R.color.pointColor);

                holder.setImage(R.id.iv_livess, R.drawable.livess, 0);
                holder.setBackgroundColor(R.id.bottom_line, "#5E8DFF");
            } else {
                holder.setText(R.id.tv_points_num, "-" + data.getPoints());

                holder.setTextColorRes(R.id.tv_points_num, R.color.textColor);
                holder.setTextColorRes(R.id.tv_detail_content, R.color.text_black9);
                holder.setImage(R.id.iv_livess, R.drawable.unlivess, 0);
                holder.setBackgroundColor(R.id.bottom_line, "#999999");
            }

        }
    }
}
