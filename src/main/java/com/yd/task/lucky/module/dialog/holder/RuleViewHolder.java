package com.yd.task.lucky.module.dialog.holder;

import android.view.View;
import android.widget.TextView;

import com.yd.task.lucky.R;

/**
 * The draw dialog as the rules' notice: its text shows in place of a prize.
 */
public class RuleViewHolder {
    private final TextView tipTextView;

    public RuleViewHolder(View view) {
        tipTextView = view.findViewById(R.id.lucky_dialog_rule_tv);
    }

    public void show() {
        tipTextView.setVisibility(View.VISIBLE);
    }
}
