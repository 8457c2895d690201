package com.cynenix.equchong.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.ShopClassBean;

import java.util.ArrayList;
import java.util.List;

/** A list of the goods categories; a tap chooses one (-1: none yet). */
public class ShopClassAdapter extends RecyclerBaseAdapter {
    private final List<ShopClassBean.ListBean> items = new ArrayList<>();
    private int selectedPosition = -1;

    public ShopClassAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
        items.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_feedbacktype, parent));
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        TextView text = holder.getView(R.id.tv_type);
        text.setText(((ShopClassBean.ListBean) item).getDesc());
        text.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ChoiceClick(this, position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        super.setData(list);
    }

    public List<ShopClassBean.ListBean> getList() {
        return items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** A row's tap: it becomes the chosen one. */
    static final class ChoiceClick implements android.view.View.OnClickListener {
        final ShopClassAdapter adapter;
        final int position;

        ChoiceClick(ShopClassAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(android.view.View v) {
            adapter.setSelectedPosition(position);
        }
    }
}
