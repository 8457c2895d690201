package com.cynenix.equchong.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A goods grid tab title: bold and dark when selected, grey otherwise. */
public class TabTitleView extends AppCompatTextView implements IPagerTitleView {
    public TabTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(16);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(Color.parseColor("#222222"));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(Color.parseColor("#888888"));
        setTypeface(Typeface.DEFAULT);
    }
}
