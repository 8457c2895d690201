package com.xr.xrsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar with a back button and a title.
 */
public class ReturnTitleBar extends LinearLayout {
    private final ImageView iv_back;
    private final TextView tv_title;

    public ReturnTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iv_back = new ImageView(context);
        iv_back.setImageResource(android.R.drawable.ic_menu_revert);
        iv_back.setContentDescription("返回");
        addView(iv_back, new LayoutParams(96, 96));
        tv_title = new TextView(context);
        tv_title.setTextSize(18);
        addView(tv_title);
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public ImageView getIv_back() {
        return iv_back;
    }
}
