/*
 * Accessor interface a screen implements so code elsewhere can reach its title, history, notice
 * and submit images, its count, rule and accuracy texts, an AdapterViewFlipper and a
 * YdSlideScrollView.
 */
package com.yd.task.answer.modules.main.view;

import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.base.widget.slide.YdSlideScrollView;

public interface AnswerMainView {
    ImageView titleImageView();

    ImageView historyImageView();

    TextView titleTextView();

    TextView correctNumberTextView();


    ImageView noticeImageView();

    TextView ruleTextView();

    TextView accuracyTextView();


    ImageView submitButton();

    AdapterViewFlipper adapterViewFlipper();

    YdSlideScrollView slideScrollView();
}
