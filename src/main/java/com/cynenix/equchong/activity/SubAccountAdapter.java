/*
 * Binds rows of the sub-account list. Each item is cast to SubAccountBean.ListBean, and its name
 * and phone fill two text views behind fixed labels. The row's delete icon is wired to the
 * activity's dealSub for that row's own item.
 */
package com.cynenix.equchong.activity;

import android.widget.ImageView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.SubAccountBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class SubAccountAdapter extends BaseRecyclerAdapter {
    final SubAccountActivity activity;

    SubAccountAdapter(SubAccountActivity activity, Collection<?> dataSource, int itemLayoutId) {
        super(dataSource, itemLayoutId);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity=activity;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder viewHolder, Object itemData, int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Items must be SubAccountBean.ListBean; any other type fails this cast.
        bindSubAccount(viewHolder, (SubAccountBean.ListBean)itemData,position);
    }

    protected void bindSubAccount(SmartViewHolder holder, SubAccountBean.ListBean data, int position)
    {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Rows are bound only while the activity's adapter is not empty.
        if (activity.adapter.getCount() > 0) {
            ImageView iv_subdel= (ImageView) holder.findView(R.id.iv_sub_del);
            // Each value is appended to a fixed label, so the view shows the label immediately
            // followed by the name.
            holder.setText(R.id.tv_name,"姓名："+data.getName());
            holder.setText(R.id.tv_phone,"账号："+data.getPhone());
            // The lambda captures this row's data. Because each bind sets a new listener, a
            // recycled holder drops the one from its previous item and deletes the account it now
            // shows.
            iv_subdel.setOnClickListener(v -> {
                activity.dealSub(data);
            });
        }
    }
}
