/*
 * Renders one statement group's detail entries (MerchantBeanDetailsListBean) as rows of
 * item_statementlistsecond, inside the nested list that StateMentListAdapter builds for each
 * group. convert casts the row object and forwards it to fillItem, and onCreateItemViewHolder
 * inflates the row. fillItem shows the bean count with a sign and color chosen by getAdd, followed
 * by the trade name and time. A tap anywhere on the row opens StateMentDetailActivity with the
 * bean itself as an extra.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.StateMentDetailActivity;
import com.cynenix.equchong.adapter.base.HeaderAndFooterWrapper;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.StateMentListBean;

import java.util.List;

public class StateMentListSecondAdapter extends HeaderAndFooterWrapper {

    public StateMentListSecondAdapter(@NonNull Context context, @NonNull List data) {
        super(context, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(ViewHolder holder, Object data, int position) {
        fillItem(holder, (StateMentListBean.DataBean.ListBean.MerchantBeanDetailsListBean) data, position);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(R.layout.item_statementlistsecond, parent);
        return new ViewHolder(itemView);
    }
    @SuppressLint("ResourceType")
    protected void fillItem(final ViewHolder holder, final StateMentListBean.DataBean.ListBean.MerchantBeanDetailsListBean bean, final int position){
        TextView tv_time= (TextView) holder.getView(R.id.tv_time);
        TextView tv_name= (TextView) holder.getView(R.id.tv_name);
        TextView tv_price= (TextView) holder.getView(R.id.tv_price);
        // A getAdd of 0 marks a deduction, shown for example as "-50" in the keynote color. Any
        // other value, not just 1, is shown as "+50" in the second color.
        if (bean.getAdd()==0){
            tv_price.setText("-" +bean.getBeanCount() );
            tv_price.setTextColor(getContext().getResources().getColor(R.color.text_color_keynote_version_two));
        }else {
            tv_price.setText("+"+bean.getBeanCount());
            tv_price.setTextColor(getContext().getResources().getColor(R.color.text_color_my_shape_version_two));
        }
        //名称
        tv_name.setText(bean.getTradeName());
        //时间
        tv_time.setText(bean.getAddtime());

        // The listener is reattached on every bind and captures this bind's bean, so a recycled
        // row opens the entry it currently displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(bean, v);
            }
        });
    }
    public void openDetail(StateMentListBean.DataBean.ListBean.MerchantBeanDetailsListBean bean, View view){
        Intent intent=new Intent(getContext(), StateMentDetailActivity.class);
        intent.putExtra("type","1");
        // Passing the bean object through putExtra requires its class to be Serializable or
        // Parcelable. The type "1" travels with it.
        intent.putExtra("bean",bean);
        // Starting an activity from the adapter's context without FLAG_ACTIVITY_NEW_TASK works
        // only when that context is an Activity.
        getContext().startActivity(intent);
    }
}
