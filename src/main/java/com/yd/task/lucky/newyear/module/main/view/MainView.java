/*
 * Declares the widgets of the main screen as accessors, so code holding a MainView can reach the
 * pager, buttons, texts, scroll view, notice flipper and the three RecyclerViews without knowing
 * the concrete screen class.
 */
package com.yd.task.lucky.newyear.module.main.view;

import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Each method returns a single widget and takes no arguments; descImageView and descImageView1 are
 * separate accessors of the same type.
 */
public interface MainView {

    ImageView allLeftIvBtn();

    ViewPager viewpager();

    ImageView allRightIvBtn();

    TextView allNumberTextView();

    TextView recordTextView();

    ImageView titleImageView();

    ScrollView scrollView();

    TextView luckyTipsTextView();

    RelativeLayout noticeRelativeLayout();

    FrameLayout noticeFrameLayout();

    AdapterViewFlipper noticeAdapterViewFlipper();

    RelativeLayout luckyBtnRelativeLayout();

    TextView rewardTitleTextView();

    RecyclerView rewardExhibitionRecyclerView();

    TextView rewardDescTextView();

    ImageView descImageView();

    TextView ruleTextView();

    TextView tipsTextView();

    RecyclerView rewardListRecyclerView();

    ImageView descImageView1();

    RecyclerView gameConsoleRecyclerView();

    ImageView auraImageView();
}
