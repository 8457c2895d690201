/*
 * Fills each row of the finished-task list from a TaskFinish. Name, daily effective duration,
 * activity and bean price use inline Chinese labels, while total beans and the period go through
 * string resources read from the owning TaskFinishFragment. Row background, button background and
 * name color cycle through ItemStyles by position modulo 8, and the row background also takes the
 * fragment's row color.
 */
package com.cynenix.equchong.fragment.task;

import android.content.res.Resources;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.common.ItemStyles;
import com.cynenix.equchong.model.TaskFinish;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class TaskFinishAdapter extends BaseRecyclerAdapter<TaskFinish> {
    final TaskFinishFragment fragment;

    TaskFinishAdapter(TaskFinishFragment fragment, Collection<TaskFinish> mData, int layoutResId) {
        super(mData, layoutResId);
        // runtime guard hooks
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder viewHolder, TaskFinish taskFinish, int position) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Resources res = fragment.getResources();
        // Nothing is bound while the fragment's adapter reports zero items.
        if (fragment.adapter.getCount() > 0) {
            viewHolder.setText( R.id.tv_name, taskFinish.getCName());
            viewHolder.setText( R.id.tv_availableSecond, "每日有效省电时长" + taskFinish.getAvailableSecond() + "秒");
            viewHolder.setText( R.id.tv_basicActivity, "活跃度：" + taskFinish.getBasicActivity() + "");
            viewHolder.setText( R.id.tv_beanNum, "兑换所需糖豆" + taskFinish.getBeanNum() + "个");
            viewHolder.setText( R.id.tv_totalBean, String.format(res.getString(R.string.total_bean), taskFinish.getTotalBean() + ""));
            // The task_period format receives the get time first and the over time second.
            viewHolder.setText( R.id.tv_period, String.format(res.getString(R.string.task_period), taskFinish.getGetTimeStr(),
                    taskFinish.getOverTimeStr()));
            // The row container here is R.id.ll rather than R.id.rl, so the layout given to this
            // adapter has to contain that id.
            viewHolder.setBackground( R.id.ll, ItemStyles.backgrounds[position % 8],
                    fragment.getColorRes());
            viewHolder.setBackground(R.id.btn_exchange, ItemStyles.buttonBackgrounds[position % 8], 0);
            viewHolder.setTextColorRes(R.id.tv_name,ItemStyles.nameColors[position % 8]);
        }
    }
}
