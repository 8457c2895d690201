/*
 * Declares the accessors a record screen implements to hand out its widgets: two buttons, six text
 * views, two relative layouts, a collapsing toolbar, a tab layout and a view pager. Callers can
 * then fill them without knowing the layout.
 */
package com.yd.task.lucky.newyear.module.record.view;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public interface RecordView {
    Button moneyButton();

    Button rewardButton();

    TextView moneyTextView();

    TextView moneyUnitTextView();

    TextView rewardTextView();

    TextView rateTextView();

    TextView fldTextView();

    TextView xjhbTextView();

    RelativeLayout rewardRelativeLayout();

    RelativeLayout moneyRelativeLayout();

    CollapsingToolbarLayout collapsingToolbarLayout();

    TabLayout tabLayout();

    ViewPager viewPager();
}
