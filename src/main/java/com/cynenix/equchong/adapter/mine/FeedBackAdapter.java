package com.cynenix.equchong.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.FeedBackTypeBean;

import java.util.List;

/** The feedback kinds, one of which is chosen by a tap (-1: none yet). */
public class FeedBackAdapter extends RecyclerBaseAdapter {
    private int selectedPosition = -1;

    public FeedBackAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_feedbacktype, parent));
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        TextView name = holder.getView(R.id.tv_type);
        name.setText(((FeedBackTypeBean.ListBean) item).getName());
        name.setSelected(position == selectedPosition);
        name.setOnClickListener(new FeedBackTypeClick(this, position));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
