/*
 * Lists tasks, showing each one's name, description, button text and reward prefixed with a plus
 * sign. Both the row and its button get listeners built from the same arguments by the base
 * adapter's onClickListener, so the two taps behave alike.
 */
package com.yd.activity.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.ExitViewHolder;
import com.yd.activity.adapter.task.TaskBaseAdapter;
import com.yd.base.pojo.other.TaskPoJo;

import java.util.List;

public class ExitAdapter extends TaskBaseAdapter {

    /**
     * Null until setData is called; the count treats null as 0.
     */
    private List<TaskPoJo> taskPoJos;

    @Override
    public int getMyItemCount() {
        return taskPoJos != null ? taskPoJos.size() : 0;
    }

    @Override
    public void onMyBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder((ExitViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder_2(parent, viewType);
    }

    /**
     * Does not notify the adapter, so rows change only on the next refresh or layout.
     */
    public void setData(List<TaskPoJo> taskPoJos) {
        this.taskPoJos = taskPoJos;
    }

    public void onMyBindViewHolder(@NonNull ExitViewHolder holder, int position) {
        TaskPoJo taskPoJo = taskPoJos.get(position);
        String name = taskPoJo.name;
        String des = taskPoJo.description;
        String btnText = taskPoJo.buttonValue;
        holder.nameTextView.setText(name);
        holder.descTextView.setText(des);
        holder.submitButton.setText(btnText);

        String goldNum = taskPoJo.reward;
        // A null or empty reward shows as a lone "+".
        if (TextUtils.isEmpty(goldNum)) {
            goldNum = "";
        }

        goldNum = "+" + goldNum;


        holder.goldTextView.setText(goldNum);
        // The row and the button each get a listener made from the same code 6 and the same task.
        holder.itemView.setOnClickListener(onClickListener(6, taskPoJo));
        holder.submitButton.setOnClickListener(onClickListener(6, taskPoJo));

    }

    public ExitViewHolder onMyCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.hd_dialog_exit_item, parent, false);
        ExitViewHolder viewHolder = new ExitViewHolder(view);
        return viewHolder;
    }
}
