package com.cynenix.equchong.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.FeedBackListBean;

import java.util.List;

/** The user's feedback: text, type, time and whether it was answered. */
public class FeedBackListAdapter extends RecyclerBaseAdapter {
    public FeedBackListAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_feedbacklist, parent));
    }

    @Override
    public FeedBackListBean.ListBean getItem(int position) {
        return (FeedBackListBean.ListBean) super.getItem(position);
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        FeedBackListBean.ListBean bean = (FeedBackListBean.ListBean) item;
        ((TextView) holder.getView(R.id.tv_content)).setText(bean.getContent());
        ((TextView) holder.getView(R.id.tv_type)).setText(bean.getTypeName());
        ((TextView) holder.getView(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) holder.getView(R.id.tv_status)).setText(bean.getStatus() == 1 ? "已回复" : "待回复");
    }
}
