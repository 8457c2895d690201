package com.yd.task.idiom.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.base.base.BaseActivity;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.widget.slide.YdSlideScrollView;
import com.yd.task.idiom.R;
import com.yd.task.idiom.presenter.IdiomPresenter;
import com.yd.task.idiom.view.IdiomView;

/**
 * The idiom game: fill the missing characters of an idiom from the key panel. Extras: the task id
 * "M$DU2eJu9[XV", the host's count "R%6qQ=KMeG9B" and the ad position "u3QY$4LLf$qH".
 */
public class IdiomActivity extends BaseActivity implements IdiomView, ShowTabBarListener {
    private final IdiomPresenter presenter = new IdiomPresenter();
    private TextView titleTextView;

    @Override
    protected int getRootLayoutId() {
        return R.layout.idiom_activity_idiom;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return this;
    }

    @Override
    public boolean isOverlapTopic() {
        return true;
    }

    @Override
    public void setTopBarViewContent(LinearLayout left, LinearLayout center, LinearLayout right) {
        BaseTopBarView.backImageView(this, left);
        titleTextView = new TextView(this);
        titleTextView.setText("成语闯关");
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(Color.WHITE);
        center.addView(titleTextView);
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.initData();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public TextView headTextView() {
        return findViewById(R.id.idiom_head_tv);
    }

    @Override
    public TextView descTextView() {
        return findViewById(R.id.idiom_desc_tv);
    }

    @Override
    public TextView titleTextView() {
        return titleTextView;
    }

    @Override
    public YdSlideScrollView scrollView() {
        return findViewById(R.id.idiom_scroll_view);
    }

    @Override
    public ImageView adIconImageView() {
        return findViewById(R.id.idiom_ad_icon_iv);
    }

    @Override
    public ImageView adImageView() {
        return findViewById(R.id.idiom_ad_iv);
    }

    @Override
    public TextView adTitleTextView() {
        return findViewById(R.id.idiom_ad_title_tv);
    }

    @Override
    public TextView adDescTextView() {
        return findViewById(R.id.idiom_ad_desc_tv);
    }

    @Override
    public Button adButton() {
        return findViewById(R.id.idiom_ad_btn);
    }

    @Override
    public RelativeLayout containerRelativeLayout() {
        return findViewById(R.id.idiom_ad_container_rl);
    }
}
