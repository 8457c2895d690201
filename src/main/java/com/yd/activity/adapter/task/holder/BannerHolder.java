package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A banner page: its picture, or the container of a template ad (type 19).
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final RelativeLayout bannerRelativeLayout;

    public BannerHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.hd_task_banner_iv);
        bannerRelativeLayout = itemView.findViewById(R.id.hd_task_banner_rl);
    }
}
