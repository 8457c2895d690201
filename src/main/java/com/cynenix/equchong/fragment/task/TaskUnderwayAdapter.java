/*
 * Fills each row of the in-progress task list from a TaskKLUnderway, using string formats read
 * from the owning TaskUnderwayFragment. Besides the plain fields, it shows the exchange time with
 * its last two characters removed and computes the remaining beans as total minus already
 * received. Row and button backgrounds and the name color cycle through ItemStyles by position.
 */
package com.cynenix.equchong.fragment.task;

import android.content.res.Resources;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.common.ItemStyles;
import com.cynenix.equchong.model.TaskKLUnderway;
import com.cynenix.equchong.util.LogUtil2;

import java.math.BigDecimal;
import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class TaskUnderwayAdapter extends BaseRecyclerAdapter<TaskKLUnderway> {
    final TaskUnderwayFragment fragment;

    TaskUnderwayAdapter(TaskUnderwayFragment fragment, Collection<TaskKLUnderway> mData, int layoutResId) {
        super(mData, layoutResId);
        // runtime guard hooks
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder viewHolder, TaskKLUnderway taskKLUnderway, int position) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Resources res = fragment.getResources();
        // Binding is skipped entirely when the fragment's adapter reports no items.
        if (fragment.adapter.getCount() > 0) {
            viewHolder.setText( R.id.tv_name, taskKLUnderway.getCName());
            viewHolder.setText( R.id.tv_totalBean, taskKLUnderway.getTotalBean() + "");
            viewHolder.setText( R.id.tv_basicActivity, taskKLUnderway.getBasicActivity() + "");
            viewHolder.setText( R.id.tv_reward_every_day, String.format(res.getString(R.string.reward_every_day), taskKLUnderway.getDayBean() + ""));
            viewHolder.setText( R.id.tv_availableSecond, String.format(res.getString(R.string.available_second), taskKLUnderway.getAvailableSecond() + ""));
            viewHolder.setText( R.id.tv_change_number, String.format(res.getString(R.string.reward_jelly_beans), taskKLUnderway.getGettedBean() + ""));
            // When getTime is null, tv_time keeps whatever text the recycled view already held.
            if(taskKLUnderway.getGetTime()!=null){
                // The last two characters of the time string are cut off, e.g. a 10-character
                // value shows its first 8.
                viewHolder.setText( R.id.tv_time, "兑换时间：" + taskKLUnderway.getGetTime().substring(0,taskKLUnderway.getGetTime().length()-2));
                LogUtil2.e("dev测试兑换时间", "兑换时间：" + taskKLUnderway.getGetTime().substring(0,taskKLUnderway.getGetTime().length()-2));
            }
            // Remaining beans are total minus received, e.g. 100 minus 35 gives 65. BigDecimal
            // keeps the larger scale, so 100.0 minus 35 shows 65.0.
            BigDecimal num= taskKLUnderway.getTotalBean().subtract(taskKLUnderway.getGettedBean());
            viewHolder.setText( R.id.tv_remaining_beans, String.format(res.getString(R.string.remaining_jelly_beans), num.toString() + ""));

            // Styles repeat every eight positions, e.g. position 9 uses index 1.
            viewHolder.setBackground( R.id.rl, ItemStyles.backgrounds[position % 8],
                    fragment.getColorRes());
            viewHolder.setBackground(R.id.btn_exchange, ItemStyles.buttonBackgrounds[position % 8], 0);
            viewHolder.setTextColorRes(R.id.tv_name,ItemStyles.nameColors[position % 8]);
        }
    }
}
