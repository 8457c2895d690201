package com.cynenix.equchong.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.customView.SwitchButton;

import java.util.Collection;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 获取充电月记录的适配器: one item per month (yyyy/MM).
 */
class PowerMonthAdapter extends BaseRecyclerAdapter<String> {
    final PowerInfoActivity activity;
    /** The frame around the list in the scroll strip, as wide as all the items. */
    final RelativeLayout listLayout;

    PowerMonthAdapter(PowerInfoActivity activity, Collection<String> datas, int layoutId, LinearLayout titleView, RelativeLayout listLayout) {
        super(datas, layoutId);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = activity;
        this.listLayout = listLayout;
        listLayout.setMinimumWidth(getCount() * SwitchButton.dpToPx(70.0F));
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String data, int position) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        LinearLayout linearLayout = holder.findView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = SwitchButton.dpToPx(70.0F);
        linearLayout.setLayoutParams(layoutParams);
        // The first item is the current period: highlighted and named.
        if (position == 0) {
            activity.setColor(holder.findView(R.id.tv_day));
            activity.setCurrentLine(holder.findView(R.id.view_line));
            activity.currentTab.setTextColor(activity.getResources().getColor(R.color.text_color_my_shape_version_two));
            activity.currentTab.getPaint().setFakeBoldText(true);
            activity.currentLine.setBackgroundColor(activity.getResources().getColor(R.color.text_color_my_shape_version_two));
            holder.setText(R.id.tv_day, "本月");
        } else {
            // yyyy/MM
            holder.setText(R.id.tv_day, data.substring(0, 7));
        }
    }
}
