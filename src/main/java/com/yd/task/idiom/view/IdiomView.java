package com.yd.task.idiom.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.base.widget.slide.YdSlideScrollView;

/**
 * The idiom screen's views.
 */
public interface IdiomView {
    TextView headTextView();

    TextView descTextView();

    TextView titleTextView();

    YdSlideScrollView scrollView();

    ImageView adIconImageView();

    ImageView adImageView();

    TextView adTitleTextView();

    TextView adDescTextView();

    Button adButton();

    RelativeLayout containerRelativeLayout();
}
