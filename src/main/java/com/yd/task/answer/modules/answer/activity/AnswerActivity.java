package com.yd.task.answer.modules.answer.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yd.base.base.BaseActivity;
import com.yd.task.answer.R;
import com.yd.task.answer.modules.answer.presenter.AnswerPresenter;
import com.yd.task.answer.modules.answer.view.AnswerView;
import com.yd.task.answer.widget.CircularProgressView;

/**
 * The quiz screen: one timed question at a time. Its task id comes under "M$DU2eJu9[XV".
 */
public class AnswerActivity extends BaseActivity implements AnswerView {
    private final AnswerPresenter presenter = new AnswerPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.answer_activity_answer;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public CircularProgressView circularProgressView() {
        return findViewById(R.id.answer_circular_progress);
    }

    @Override
    public ProgressBar progressbar() {
        return findViewById(R.id.answer_progressbar);
    }

    @Override
    public LinearLayout answerLinearLayout() {
        return findViewById(R.id.answer_option_ll);
    }

    @Override
    public TextView countDownTextView() {
        return findViewById(R.id.answer_count_down_tv);
    }

    @Override
    public TextView tipsTextView() {
        return findViewById(R.id.answer_tips_tv);
    }

    @Override
    public TextView topicTextView() {
        return findViewById(R.id.answer_topic_tv);
    }

    @Override
    public TextView timeoutTipsTextView() {
        return findViewById(R.id.answer_timeout_tips_tv);
    }

    @Override
    public FrameLayout bannerAdFrameLayout() {
        return findViewById(R.id.answer_banner_fl);
    }

    @Override
    public ImageView statusImageView() {
        return findViewById(R.id.answer_status_iv);
    }
}
