package com.yd.task.simple.luck.module.history.presenter;

import com.yd.task.simple.luck.helper.LuckRequestCallback;
import com.yd.task.simple.luck.module.history.pojo.HistoryPoJo;

/**
 * The gold summary's reply: shown, or the refusal told.
 */
class HistoryPresenter$1 extends LuckRequestCallback<HistoryPoJo> {
    final HistoryPresenter presenter;

    HistoryPresenter$1(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestSuccess(HistoryPoJo historyPoJo, String msg) {
        this.presenter.hideProgressBar();
        if (this.presenter.getView() != null) {
            HistoryPresenter.loadData(this.presenter, historyPoJo);
        }
    }

    @Override
    protected void onRequestFailure(int resultCode, String msg) {
        this.presenter.hideProgressBar();
        this.presenter.showShortToast(msg);
    }

    @Override
    protected void onRequestNoData(int resultCode, String msg) {
        this.presenter.hideProgressBar();
    }
}
