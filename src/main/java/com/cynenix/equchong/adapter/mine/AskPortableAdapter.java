/*
 * Shows each power bank entry of the device information list as a title built from its battery
 * model plus a line with its unit count; the rows have no click handling.
 */
package com.cynenix.equchong.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.AskPortableBean;

import java.util.List;

//设备信息
public class AskPortableAdapter extends RecyclerBaseAdapter {

    public AskPortableAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_firstaskportable, parent));
    }

    @SuppressLint("ResourceType")
    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        // The unchecked cast requires every list element to be an
        // AskPortableBean.DataBean.ListBean.
        bindItem(holder, (AskPortableBean.DataBean.ListBean) item,position);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder holder, AskPortableBean.DataBean.ListBean item, int position) {

        //充电宝信息
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNum = holder.getView(R.id.tv_num);

        // The model is joined with a fixed suffix, so a model of "A1" shows as "A1充电宝设备".
        tvTitle.setText(item.getBatteryModel()+"充电宝设备");

        // The total is joined the same way, so 3 shows as "3台".
        tvNum.setText(item.getTotal()+"台");

    }
}
