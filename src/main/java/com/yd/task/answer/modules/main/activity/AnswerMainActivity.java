package com.yd.task.answer.modules.main.activity;

import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.base.base.BaseActivity;
import com.yd.base.widget.slide.YdSlideScrollView;
import com.yd.task.answer.R;
import com.yd.task.answer.modules.main.presenter.AnswerMainPresenter;
import com.yd.task.answer.modules.main.view.AnswerMainView;

/**
 * The quiz home (its task id under "M$DU2eJu9[XV"): totals, accuracy, notices, rule, the way into
 * the quiz and its history.
 */
public class AnswerMainActivity extends BaseActivity implements AnswerMainView {
    private final AnswerMainPresenter presenter = new AnswerMainPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.answer_activity_main;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public ImageView titleImageView() {
        return findViewById(R.id.answer_main_title_iv);
    }

    @Override
    public ImageView historyImageView() {
        return findViewById(R.id.answer_main_history_iv);
    }

    @Override
    public TextView titleTextView() {
        return findViewById(R.id.answer_main_title_tv);
    }

    @Override
    public TextView correctNumberTextView() {
        return findViewById(R.id.answer_main_correct_tv);
    }

    @Override
    public ImageView noticeImageView() {
        return findViewById(R.id.answer_main_notice_iv);
    }

    @Override
    public TextView ruleTextView() {
        return findViewById(R.id.answer_main_rule_tv);
    }

    @Override
    public TextView accuracyTextView() {
        return findViewById(R.id.answer_main_accuracy_tv);
    }

    @Override
    public ImageView submitButton() {
        return findViewById(R.id.answer_main_submit_iv);
    }

    @Override
    public AdapterViewFlipper adapterViewFlipper() {
        return findViewById(R.id.answer_main_notice_avf);
    }

    @Override
    public YdSlideScrollView slideScrollView() {
        return findViewById(R.id.answer_main_sv);
    }
}
