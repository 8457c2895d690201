/*
 * Gives callers typed access to the widgets of a home screen without exposing the class that owns
 * them. An implementer returns the title bar and text views, a notice area with a flipping adapter
 * view, a sliding scroll view, a draw dial with its counts and gradient reward labels, and a task
 * list with a button for more draw counts.
 */
package com.yd.task.simple.luck.module.home.view;

import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.widget.slide.YdSlideScrollView;
import com.yd.task.simple.luck.weight.GradientTextView;

public interface HomeView {
    TextView titleTextView();

    TextView descTextView();

    ImageView taskImageView();

    ImageView ruleImageView();

    RelativeLayout noticeRelativeLayout();

    AdapterViewFlipper adapterViewFlipper();

    TextView titleBarTextView();

    YdSlideScrollView slideScrollView();

    /**
     * The dial's submit control is returned as an ImageView, so callers attach click handling to
     * an image rather than to a Button.
     */
    ImageView dialSubmitButton();

    ImageView recordImageView();

    LinearLayout luckDrawLinearLayout();

    GradientTextView rewardTextView();

    GradientTextView unitTextView();

    /**
     * This returns a LinearLayout, so callers must not cast the result to any other layout type.
     */
    LinearLayout backFrameLayout();

    ImageView dialImageView();

    TextView drawCountTextView();

    TextView drawCountDescTextView();


    RecyclerView taskRecyclerView();

    Button drawGetCountButton();
}
