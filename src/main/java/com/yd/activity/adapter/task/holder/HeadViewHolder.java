package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;
import com.yd.activity.adapter.task.BannerPageAdapter;
import com.yd.base.pojo.other.HomeBannerPoJo;

/**
 * The task centre home's head: its background and title pictures (by the home's type), or the
 * banner of tasks, which turns to its next page every three seconds.
 */
public class HeadViewHolder extends BaseViewHolder implements Runnable {
    private static final long LOOP_MILLIS = 3000L;
    public final ImageView backGroundImageView;
    public final LinearLayout busLinearLayout;
    public final LinearLayout outerLinearLayout;
    public final ImageView titleImageView;
    public final ImageView descImageView;
    public final ImageView outerTitleImageView;
    public final ImageView outerDescImageView;
    public final ViewPager2 bannerViewPager;
    private BannerPageAdapter bannerPageAdapter;

    public HeadViewHolder(View itemView) {
        super(itemView);
        backGroundImageView = itemView.findViewById(R.id.hd_task_head_bg);
        busLinearLayout = itemView.findViewById(R.id.hd_task_head_bus);
        outerLinearLayout = itemView.findViewById(R.id.hd_task_head_outer);
        titleImageView = itemView.findViewById(R.id.hd_task_head_title);
        descImageView = itemView.findViewById(R.id.hd_task_head_desc);
        outerTitleImageView = itemView.findViewById(R.id.hd_task_head_outer_title);
        outerDescImageView = itemView.findViewById(R.id.hd_task_head_outer_desc);
        bannerViewPager = itemView.findViewById(R.id.hd_task_head_banner);
    }

    public BannerPageAdapter instanceBanner() {
        if (bannerPageAdapter == null) {
            bannerPageAdapter = new BannerPageAdapter();
            bannerViewPager.setAdapter(bannerPageAdapter);
        }
        return bannerPageAdapter;
    }

    /** Shows the banner's tasks and (re)starts its turning. */
    public void startLoop(HomeBannerPoJo bannerPoJo) {
        bannerViewPager.setVisibility(View.VISIBLE);
        instanceBanner().upBanner(bannerPoJo.taskPoJos);
        bannerViewPager.removeCallbacks(this);
        bannerViewPager.postDelayed(this, LOOP_MILLIS);
    }

    @Override
    public void run() {
        int count = instanceBanner().getItemCount();
        if (count > 1) {
            bannerViewPager.setCurrentItem((bannerViewPager.getCurrentItem() + 1) % count);
            bannerViewPager.postDelayed(this, LOOP_MILLIS);
        }
    }
}
