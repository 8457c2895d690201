package com.yd.task.answer.modules.history.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.answer.R;
import com.yd.task.answer.modules.history.presenter.AnswerHistoryPresenter;
import com.yd.task.answer.modules.history.view.AnswerHistoryView;

/**
 * The quiz history (问答记录), opened from the quiz home.
 */
public class AnswerHistoryActivity extends BaseActivity implements AnswerHistoryView {
    private final AnswerHistoryPresenter presenter = new AnswerHistoryPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.answer_activity_history;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public RecyclerView recyclerView() {
        return findViewById(R.id.answer_history_rv);
    }
}
