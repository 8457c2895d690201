/*
 * Shows statement groups (StateMentListBean.DataBean.ListBean) as rows of item_statementlist. Each
 * row holds a nested vertical RecyclerView of that group's detail entries. convert, the
 * HeaderAndFooterWrapper hook, casts the row object and forwards it to fillItem, and
 * onCreateItemViewHolder inflates the row. fillItem writes the trade flag, count and amount, then
 * builds a fresh StateMentListSecondAdapter for the inner list and fills it with
 * getMerchantBeanDetailsList.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.HeaderAndFooterWrapper;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.StateMentListBean;

import java.util.ArrayList;
import java.util.List;

public class StateMentListAdapter extends HeaderAndFooterWrapper {
    /**
     * Holds only the inner adapter created by the most recent fillItem; every bind replaces it, so
     * it does not belong to any particular row.
     */
    StateMentListSecondAdapter adapter_second ;
    public StateMentListAdapter(@NonNull Context context, @NonNull List data) {
        super(context, data);
    }


    @SuppressLint("ResourceType")
    @Override
    protected void convert(ViewHolder holder, Object data, int position) {
        fillItem(holder, (StateMentListBean.DataBean.ListBean) data, position);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(R.layout.item_statementlist, parent);
        return new ViewHolder(itemView);
    }
    @SuppressLint("ResourceType")
    protected void fillItem(final ViewHolder holder, final StateMentListBean.DataBean.ListBean bean, final int position){
        TextView tv_time= (TextView) holder.getView(R.id.tv_time);
        TextView tv_num= (TextView) holder.getView(R.id.tv_num);
        TextView tv_price= (TextView) holder.getView(R.id.tv_price);
        //时间
        tv_time.setText(bean.getTradeFlag());
        //笔数
        tv_num.setText(bean.getTradePenNum() + "笔");
        //金额
        tv_price.setText("￥" + bean.getBeanNum());
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's entries. The data is supplied after the adapter is attached.
        adapter_second=new StateMentListSecondAdapter(getContext(),new ArrayList());
        RecyclerView list = (RecyclerView) holder.getView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter_second);
        adapter_second.setData(bean.getMerchantBeanDetailsList());
    }
}
