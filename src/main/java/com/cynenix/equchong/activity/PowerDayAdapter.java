package com.cynenix.equchong.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.customView.SwitchButton;

import java.util.Collection;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 获取充电日记录的适配器
 */

class PowerDayAdapter extends BaseRecyclerAdapter {
    /**
     * The record screen, which supplies dayApiPath, weekList, powerDayAdapter and the highlighted-row
     * views.
     */
    final PowerInfoActivity activity;

    PowerDayAdapter(PowerInfoActivity powerInfoActivity, Collection datas, int layoutId) {
        super(datas, layoutId);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = powerInfoActivity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object itemData, int position) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        // Items must be Strings that contain "/" and are at least 7 characters long, or the
        // parsing below throws.
        this.bindDate(holder, (String) itemData, position);
    }

    protected void bindDate(SmartViewHolder holder, String data, int position) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is bound while powerDayAdapter reports no items.
        if (activity.powerDayAdapter.getCount() > 0) {

            LinearLayout linearLayout = holder.findView(R.id.ll_view);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Every item gets a fixed width of 70dp, converted to pixels.
            layoutParams.width = SwitchButton.dpToPx(70.0F);
            linearLayout.setLayoutParams(layoutParams);
            //截取月份之后的时间
            String substring = data.substring(data.substring(0, data.indexOf("/")).length() + 1, data.length());

            String substring1 = null;
            // dayApiPath must not be null, since both this equals call and the switch below throw on
            // null.
            if (activity.dayApiPath.equals("/api/power/week")) {
                // For the week view the label start comes from weekList at the same position, so
                // that list must be at least as long as the data. At position 0 substring1 stays
                // null, but that row uses a fixed label anyway.
                if (position != 0) {
                    String substring2 = activity.weekList.get(position).substring(0, activity.weekList.get(position).indexOf("/"));
                    substring1 = activity.weekList.get(position).substring(substring2.length() + 1, activity.weekList.get(position).length());
                }
            }
            // The month label is the first 7 characters, e.g. "abcdefgh" gives "abcdefg".
            String s = data.substring(0, 7);
            // The first row is the current period. It is highlighted, handed to setColor and
            // setCurrentLine, and labelled today, this week or this month according to
            // dayApiPath. Unknown paths leave the label unset.
            if (position == 0) {
                activity.setColor(holder.findView(R.id.tv_day));
                activity.setCurrentLine(holder.findView(R.id.view_line));
                activity.currentTab.setTextColor(activity.getResources().getColor(R.color.text_color_my_shape_version_two));
                activity.currentTab.getPaint().setFakeBoldText(true);
                activity.currentLine.setBackgroundColor(activity.getResources().getColor(R.color.text_color_my_shape_version_two));
                //日 周 月
                String api = activity.dayApiPath;
                switch (api) {
                    case "/api/power/day":

                        holder.setText(R.id.tv_day, "今日");
                        break;
                    case "/api/power/week":
                        holder.setText(R.id.tv_day, "本周");
                        break;
                    case "/api/power/month":
                        holder.setText(R.id.tv_day, "本月");
                        break;
                    default:
                        break;
                }
            } else {
                switch (activity.dayApiPath) {
                    case "/api/power/day":
                        holder.setText(R.id.tv_day, substring);
                        break;
                    case "/api/power/week":
                        holder.setText(R.id.tv_day, "" + substring1 + "-" + substring);
                        break;
                    case "/api/power/month":

                        holder.setText(R.id.tv_day, s);
                        break;

                    default:
                        break;

                }
            }
        }
    }
}
