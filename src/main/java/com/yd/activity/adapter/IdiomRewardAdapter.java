/*
 * Shows reward stages, each with a progress bar, a reward and a claim button. A stage can be
 * claimed once progress reaches openNumber while isOpen is false. The button's original text
 * colours and background are captured from the first inflated holder. They are restored whenever
 * an unclaimed stage is bound, because claimed stages overwrite them on reused holders. Claiming
 * sends a request with the stored task position and the stage. On success it marks the stage open
 * and redraws the list.
 */
package com.yd.activity.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.IdiomRewardViewHolder;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.helper.HDHttpManager;
import com.yd.base.pojo.idiom.IdiomRewardPoJo;

import java.util.ArrayList;
import java.util.List;

public class IdiomRewardAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is 0 before setData.
     */
    List<IdiomRewardPoJo> idiomRewardPoJos = new ArrayList<>();
    private ColorStateList defaultTextColors;
    private Drawable.ConstantState defaultBackground;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder_2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((IdiomRewardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return idiomRewardPoJos.size();
    }

    public void setData(List<IdiomRewardPoJo> idiomRewardPoJos) {
        this.idiomRewardPoJos = idiomRewardPoJos;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull IdiomRewardViewHolder holder, int position) {
        IdiomRewardPoJo idiomRewardPoJo = idiomRewardPoJos.get(position);

        // isOpen marks a claimed stage, so only unopened stages can be claimed.
        boolean isCanSubmit = !idiomRewardPoJo.isOpen;
        String reward = "+" + idiomRewardPoJo.reward;
        int openNumber = idiomRewardPoJo.openNumber;
        String stage = idiomRewardPoJo.stage;
        int progress = idiomRewardPoJo.progress;

        String rewardProgress = "累计答对 " + openNumber + " 题";
        // Shows the target count until progress reaches openNumber. With openNumber 10, progress 7
        // shows "累计答对 10 题"; progress 10 or more shows the claim or claimed text.
        if (progress >= openNumber) {
            rewardProgress = isCanSubmit ? "请领奖励" : "已领取奖励";
        }

        holder.rewardProgressTextView.setText(rewardProgress);
        holder.rewardTextView.setText(reward);
        // The bar's maximum is the target count, so progress 7 of 10 fills seven tenths of it.
        holder.progressBar.setMax(openNumber);
        holder.progressBar.setProgress(progress);
        // Enabled only for an unclaimed stage whose progress has reached the target.
        holder.submitButton.setEnabled(isCanSubmit && progress >= openNumber);
        holder.submitButton.setText(isCanSubmit ? "领取" : "已领取");

        // Claimed stages get a fixed white text and the claimed background. Unclaimed stages get
        // the captured defaults back.
        if (!isCanSubmit) {
            holder.submitButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.submitButton.setBackgroundResource(R.drawable.hd_idiom_yellow_btn_selected);
        } else if (defaultTextColors != null) {
            holder.submitButton.setTextColor(defaultTextColors);
            // newDrawable gives each button its own drawable, so state changes on one button do
            // not show on the others.
            holder.submitButton.setBackground(defaultBackground == null ? null
                    : defaultBackground.newDrawable(holder.submitButton.getResources()));
        }

        // The click captures the position from bind time, which is later used to find the stage to
        // mark as claimed.
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitRewardIdiom(position, stage, (Button) v);
            }
        });

    }

    @NonNull
    public IdiomRewardViewHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hd_item_dialog_idiom_list, parent, false);
        IdiomRewardViewHolder holder = new IdiomRewardViewHolder(view);
        // Captured once, from a freshly inflated holder, before any bind has restyled it. Every
        // holder inflates the same layout.
        if (defaultTextColors == null) {
            defaultTextColors = holder.submitButton.getTextColors();
            Drawable background = holder.submitButton.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }
        return holder;
    }

    /**
     * The request carries the task position stored in HDDataStorage, not the adapter position. A
     * request that is unfinished or returns a non-zero errorCode leaves the row unchanged.
     */
    final void requestSubmitRewardIdiom(int position, String stage, Button submitButton) {
        new HDHttpDataStorage().requestSubmitRewardIdiom(HDDataStorage.getInstance().getTaskPosition(), stage, new HDHttpManager.HttpManagerListener() {
            @Override
            public void didRequestHttpFinishCallBack(HDHttpManager dataStorage, boolean isFinished, int errorCode, String errorMsg) {
                if (!isFinished || errorCode != 0) {
                    return;
                }

                // Mark the stage as claimed and refresh the list
                idiomRewardPoJos.get(position).isOpen = true;
                // The tapped button is updated at once, and the full redraw then rebuilds every
                // row from the data.
                submitButton.setEnabled(false);
                submitButton.setText("已领取");
                notifyDataSetChanged();
            }
        });
    }
}
