package com.yd.task.idiom.presenter;

import com.yd.task.idiom.adapter.IdiomPanelAdapter;
import com.yd.task.idiom.helper.IdiomHttpDataStorage;

/**
 * A full answer from the key panel: it is sent for the idiom, and the result comes to
 * IdiomAnswerListener.
 */
class IdiomKeyListener implements IdiomPanelAdapter.OnKeyListener {
    final IdiomPresenter presenter;
    final String taskId;
    final String idiomId;

    IdiomKeyListener(IdiomPresenter presenter, String taskId, String idiomId) {
        this.presenter = presenter;
        this.taskId = taskId;
        this.idiomId = idiomId;
    }

    @Override
    public void onKey(String answer) {
        presenter.showProgressBar(true);
        int position = presenter.activity().getIntent().getIntExtra("u3QY$4LLf$qH", 404);
        IdiomHttpDataStorage.getInstance().requestNextIdiom(taskId, position, idiomId, answer,
                presenter.totalNumber, new IdiomAnswerListener(this));
    }
}
