package com.yd.task.simple.luck.module.history.presenter;

import com.yd.task.simple.luck.helper.LuckRequestCallback;
import com.yd.task.simple.luck.module.history.pojo.HistoryPoJo;

/**
 * The gold summary's reply: shown, or the refusal told.
 */
class HistoryPresenter$1 extends LuckRequestCallback<HistoryPoJo> {
    final HistoryPresenter this$0;

    HistoryPresenter$1(HistoryPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    protected void onRequestSuccess(HistoryPoJo historyPoJo, String msg) {
        this.this$0.hideProgressBar();
        if (this.this$0.getView() != null) {
            HistoryPresenter.loadData(this.this$0, historyPoJo);
        }
    }

    @Override
    protected void onRequestFailure(int resultCode, String msg) {
        this.this$0.hideProgressBar();
        this.this$0.showShortToast(msg);
    }

    @Override
    protected void onRequestNoData(int resultCode, String msg) {
        this.this$0.hideProgressBar();
    }
}
