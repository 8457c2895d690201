package com.yd.task.idiom.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.idiom.pojo.IdiomDemoPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the idiom shown, blanks marked.
 */
public class IdiomDemoAdapter extends RecyclerView.Adapter<IdiomDemoAdapter.CellHolder> {
    private final List<IdiomDemoPoJo> data = new ArrayList<>();

    public void setData(List<IdiomDemoPoJo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(24);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.parseColor("#FFF8E1"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        return new CellHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        IdiomDemoPoJo demoPoJo = data.get(position);
        holder.textView.setText(demoPoJo.word);
        holder.textView.setTextColor(demoPoJo.isBlank ? Color.RED : Color.BLACK);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        CellHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
