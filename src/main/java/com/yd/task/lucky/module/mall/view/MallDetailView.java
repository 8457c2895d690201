package com.yd.task.lucky.module.mall.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A mall item's page.
 */
public interface MallDetailView {
    ImageView picImageView();

    TextView integralTextView();

    TextView nativeIntegralTextView();

    TextView nameTextView();

    TextView descTextView();

    ImageView descImageView();

    TextView ruleTextView();

    Button submitButton();
}
