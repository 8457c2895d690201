/*
 * Shows a list of tasks in a RecyclerView, one TaskHolder row per TaskPoJo, through
 * AbstractLuckBaseAdapter's simple item hooks. The base-class hooks for the item count, creation
 * and binding are forwarded to typed methods here, so the holder casts only work with holders
 * built by this adapter. setData swaps in the list and refreshes everything. A layout animation
 * plays only when the adapter was empty before. Each row shows the task icon, its description, an
 * optional progress count and a button whose text and style depend on whether the task is
 * finished.
 */
package com.yd.task.simple.luck.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.pojo.TaskPoJo;
import com.yd.base.util.MyLayoutAnimationHelper;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.module.home.holder.TaskHolder;

import java.util.List;

public class TaskAdapterAbstract extends AbstractLuckBaseAdapter {

    /**
     * Passed to MyLayoutAnimationHelper as the animation type key for the first fill of the list.
     */
    protected static final int TYPE = 789321;

    /**
     * Held as passed by setData, and null until then, which getSimpleItemCount reports as zero
     * items.
     */
    private List<TaskPoJo> taskPoJos;

    @Override
    public int getSimpleItemCount() {
        if (taskPoJos == null)
            return 0;
        return taskPoJos.size();
    }

    @Override
    public void onSimpleBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onSimpleBindViewHolder((TaskHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onSimpleCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onSimpleCreateViewHolder_2(parent,viewType);
    }

    /**
     * Set data
     * @param recyclerView                          RecyclerView
     * @param taskPoJos                             taskPoJo
     */
    public void setData(RecyclerView recyclerView, List<TaskPoJo> taskPoJos) {
        // This is checked before the new list is stored, so it reflects the old contents. The
        // animation therefore plays on the first load, or after an empty or null list, but not on
        // later refreshes.
        if (getSimpleItemCount() == 0) {
            MyLayoutAnimationHelper
                    .getInstance()
                    .playLayoutAnimation(recyclerView, TYPE);
        }
        this.taskPoJos = taskPoJos;
        notifyDataSetChanged();
    }

    public void onSimpleBindViewHolder(@NonNull TaskHolder holder, int position) {
        // Hides the connector above the first row and below the last row. With a single row,
        // position 0 matches first, so the top is hidden and the bottom stays visible.
        if (position == 0){
            holder.topView.setVisibility(View.INVISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }else if (position == getItemCount() -1){
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.INVISIBLE);
        }else {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }
        TaskPoJo task = taskPoJos.get(position);
        String listIconUrl = task.listIconUrl;
        // When the URL is null or empty, no load is issued and the image view is left as it was.
        if (!TextUtils.isEmpty(listIconUrl)){
            ImageLoadManager
                    .getInstance()
                    .loadImage(listIconUrl,holder.iconImageView);
        }

        String desc = task.description;
        // Concatenating with an empty string makes a String, so setText shows the value as text.
        String buttonValue = ""+task.buttonValue;
        // A task counts as finished when completionNum equals maxCompletionNum, for example 3/3.
        // Finished tasks get finishButtonValue, the enabled drawable and grey text. Otherwise, for
        // example 1/3, the row shows buttonValue with the selector styles.
        boolean buttonEnabled = task.completionNum==task.maxCompletionNum;
        if (buttonEnabled)
            buttonValue = task.finishButtonValue+"";
        holder.titleTextView.setText(desc);
        // This shows, for example, "(1/3)". The text is cleared rather than left alone because
        // holders are reused between positions.
        if (task.isShowCompletions) holder.descTextView.setText("("+task.completionNum+"/"+task.maxCompletionNum+")");
        else holder.descTextView.setText("");
        holder.submitButton.setText(buttonValue);
        // The button and the whole row get the same listener from the base class, both built with
        // 1 and the bound task.
        holder.submitButton.setOnClickListener(onClickListener(1,task));
        holder.itemView.setOnClickListener(onClickListener(1,task));
        holder.submitButton.setBackgroundResource(buttonEnabled
                ?R.drawable.luck_home_task_btn_enabled
                :R.drawable.luck_home_task_btn_selector);
        // The selector is a colour state list, so it is loaded as one rather than passed as a colour.
        if (buttonEnabled)
            holder.submitButton.setTextColor(Color.parseColor("#B3B3B3"));
        else
            holder.submitButton.setTextColor(holder.itemView.getResources().getColorStateList(R.drawable.luck_home_task_btn_text_selector));
    }

    public TaskHolder onSimpleCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.luck_item_home_task,parent,false));
    }
}
