/*
 * Binds rows of the dividend detail list owned by DividendDetailActivity. Each ListBean fills a
 * row's type, time and amount views. The amount gets a leading "—" for add type 0 and "+" for add
 * type 1. Binding is skipped while the activity's adapter reports a count of zero or less.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.DivedendDetailBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class DividendDetailAdapter extends BaseRecyclerAdapter<DivedendDetailBean.ListBean> {
    /**
     * Owning activity, used only to read its adapter's count before a row is bound.
     */
    final DividendDetailActivity activity;

    /**
     * listBeans and i are passed straight on to BaseRecyclerAdapter.
     */
    DividendDetailAdapter(DividendDetailActivity dividendDetailActivity, Collection<DivedendDetailBean.ListBean> listBeans, int i) {
        super(listBeans, i);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity  = dividendDetailActivity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DivedendDetailBean.ListBean model, int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Rows are filled only when the count from getAdapter is above zero. At zero or below,
        // nothing is set for the row.
        if (DividendDetailActivity.getAdapter(activity).getCount() > 0) {
            holder.setText( R.id.tv_type, (CharSequence) model.getDescription());
            holder.setText(R.id.tv_time, (CharSequence) model.getAddTime());
            // An energy value of 25 shows "—25" for add type 0 and "+25" for add type 1; any other
            // add type sets no text on tv_num.
            if(model.getAddType() ==0){
                holder.setText(R.id.tv_num, (CharSequence) ("—" + model.getEnergyValue()));
            }else if(model.getAddType() ==1){
                holder.setText(R.id.tv_num, (CharSequence) ("+" + model.getEnergyValue()));
            }
        }
    }

}
