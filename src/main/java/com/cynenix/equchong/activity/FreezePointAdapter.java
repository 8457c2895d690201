/*
 * Builds one row of the frozen-points list for FreezePointActivity from each entry: description,
 * commodity name, frozen time and a signed bean count. Each row also gets a click listener that
 * logs the entry's flag. Before filling a row, the adapter asks the owning activity, through
 * getAdapter, whether that adapter holds any items.
 */
package com.cynenix.equchong.activity;

import android.widget.RelativeLayout;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.FreezePointNumBean;
import com.cynenix.equchong.util.LogUtil2;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class FreezePointAdapter extends BaseRecyclerAdapter<FreezePointNumBean.ListBean> {
  /**
   * Owning activity, read again on every bind through FreezePointActivity.getAdapter.
   */
  final FreezePointActivity freezePointActivity;

    FreezePointAdapter(FreezePointActivity freezePointActivity, Collection<FreezePointNumBean.ListBean> datas, int layoutId) {
      super(datas, layoutId);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();

      this.freezePointActivity = freezePointActivity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, FreezePointNumBean.ListBean bean, int position) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      // Rows are bound only while getAdapter's count is above zero. Otherwise the holder keeps
      // its previous content.
      if ( FreezePointActivity.getAdapter(freezePointActivity).getCount() > 0) {
        // The cast requires rl_freeze_point to be a RelativeLayout in the row layout, or a
        // ClassCastException is thrown.
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.rl_freeze_point);

        holder.setText(R.id.tv_description, bean.getDescription());
        holder.setText(R.id.tv_name, bean.getCommodityName());
        holder.setText(R.id.tv_time, bean.getFrozenTime());
        // Flag 0 puts "+" before the count and flag 1 puts "-", so flag 1 with count 30 shows
        // "-30". Any other flag leaves tv_freeze_point with whatever text the reused holder
        // already had.
        if (bean.getFlag()==0)holder.setText(R.id.tv_freeze_point, "+" + bean.getBeanCount());
        else if (bean.getFlag()==1)holder.setText(R.id.tv_freeze_point, "-" + bean.getBeanCount());


        // The lambda captures this row's bean, so each row logs its own flag when tapped.
        rl.setOnClickListener(v -> {
          LogUtil2.e(bean.getFlag()+"");
        });

      }
    }
  }
