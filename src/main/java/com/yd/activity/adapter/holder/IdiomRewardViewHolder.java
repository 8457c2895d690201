package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * An idiom stage row: progress text and bar, the reward, and the claim button.
 */
public class IdiomRewardViewHolder extends RecyclerView.ViewHolder {
    public final TextView rewardProgressTextView;
    public final TextView rewardTextView;
    public final ProgressBar progressBar;
    public final Button submitButton;

    public IdiomRewardViewHolder(View itemView) {
        super(itemView);
        rewardProgressTextView = itemView.findViewById(R.id.hd_idiom_reward_progress);
        rewardTextView = itemView.findViewById(R.id.hd_idiom_reward);
        progressBar = itemView.findViewById(R.id.hd_idiom_progress_bar);
        submitButton = itemView.findViewById(R.id.hd_idiom_submit);
    }
}
