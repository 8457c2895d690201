package com.xr.xrsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The news screen's title bar: a back button and the title "新闻".
 */
public class NewsTitleBar extends LinearLayout {
    private final ImageView iv_back;
    private final TextView tv_title;

    public NewsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iv_back = new ImageView(context);
        iv_back.setImageResource(android.R.drawable.ic_menu_revert);
        iv_back.setContentDescription("返回");
        addView(iv_back, new LayoutParams(96, 96));
        tv_title = new TextView(context);
        tv_title.setText("新闻");
        tv_title.setTextSize(18);
        addView(tv_title);
    }

    public ImageView getIv_back() {
        return iv_back;
    }

    public TextView getTv_title() {
        return tv_title;
    }
}
