/*
 * Declares accessors through which an implementor hands its answer-screen widgets to other code as
 * typed views: two progress indicators, four text views, the answer row, a banner ad frame and a
 * status image.
 */
package com.yd.task.answer.modules.answer.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yd.task.answer.widget.CircularProgressView;

public interface AnswerView {
    CircularProgressView circularProgressView();
    ProgressBar progressbar();
    LinearLayout answerLinearLayout();
    TextView countDownTextView();
    TextView tipsTextView();
    TextView topicTextView();
    TextView timeoutTipsTextView();
    FrameLayout bannerAdFrameLayout();
    ImageView statusImageView();
}
