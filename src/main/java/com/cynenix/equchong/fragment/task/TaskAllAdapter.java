/*
 * Fills each row of the full task list from a TaskKL.KuLunList, reading string formats and the row
 * color through the owning TaskAllFragment. Text fields come first, then ItemStyles backgrounds
 * and name color chosen by position, then the exchange button's visibility from the item's name,
 * count and bean price. Each bind attaches a new ExchangeClickListener that holds this adapter and
 * the bound item.
 */
package com.cynenix.equchong.fragment.task;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.common.ItemStyles;
import com.cynenix.equchong.model.TaskKL;

import java.math.BigDecimal;
import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class TaskAllAdapter extends BaseRecyclerAdapter<TaskKL.KuLunList> {
    /**
     * Owning fragment; it supplies resources, the row color and the adapter whose count decides
     * whether binding happens.
     */
    final TaskAllFragment fragment;

    TaskAllAdapter(TaskAllFragment fragment, Collection<TaskKL.KuLunList> mData, int layoutResId) {
        super(mData, layoutResId);
        // runtime guard hooks
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onBindViewHolder(SmartViewHolder viewHolder, TaskKL.KuLunList kuLunList, int position) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Resources res = fragment.getResources();
        // When the fragment's adapter reports no items, nothing is bound and the recycled row
        // keeps its previous content.
        if (fragment.adapter.getCount() > 0) {
            viewHolder.setText( R.id.tv_name, kuLunList.getcName());
            viewHolder.setText( R.id.tv_totalBean, kuLunList.getTotalBean() + "");

            viewHolder.setText( R.id.tv_availableSecond, String.format(res.getString(R.string.available_second), kuLunList.getAvailableSecond() + ""));
            viewHolder.setText( R.id.tv_reward_every_day, String.format(res.getString(R.string.reward_every_day), kuLunList.getDayBean().toString()));
            viewHolder.setText( R.id.tv_number_tasks, String.format(res.getString(R.string.number_tasks),kuLunList.getCurrentNumber(), kuLunList.getMaxNum()));

            viewHolder.setText( R.id.tv_change_number, String.format(res.getString(R.string.change_number), kuLunList.getBeanNum()));
            viewHolder.setText( R.id.tv_basicActivity, kuLunList.getBasicActivity() + "");

            // Styles repeat every eight rows, e.g. position 10 uses index 2 of each ItemStyles
            // array.
            viewHolder.setBackground( R.id.rl, ItemStyles.backgrounds[position % 8],
                    fragment.getColorRes());
            viewHolder.setBackground(R.id.btn_exchange, ItemStyles.buttonBackgrounds[position % 8], 0);
            viewHolder.setTextColorRes(R.id.tv_name,ItemStyles.nameColors[position % 8]);
            // With a null name this block changes nothing, so the button keeps the visibility left
            // from the row's previous binding. Otherwise a full count hides it, e.g. 3 of 3 hides
            // and 2 of 3 shows.
            if(kuLunList.getcName()!=null){
                if(kuLunList.getcName().equals("试炼酷轮")){
                    viewHolder.hideView(R.id.btn_exchange);
                }else{
                    if(kuLunList.getCurrentNumber()>=kuLunList.getMaxNum()) {
                        viewHolder.hideView(R.id.btn_exchange);
                    }else {
                        viewHolder.showView(R.id.btn_exchange);
                    }
                }
            }
            // Runs after the checks above, so a zero price hides the button whatever they decided.
            // compareTo ignores scale, so 0.00 also counts as zero.
            if(kuLunList.getBeanNum().compareTo(BigDecimal.ZERO)==0){
                viewHolder.hideView(R.id.btn_exchange);
            }
            // The listener is replaced on every bind, so a click always refers to the item
            // currently shown in this row.
            viewHolder.findView(R.id.btn_exchange).setOnClickListener(new ExchangeClickListener(this, kuLunList));
        }
    }
}
