package com.yd.task.idiom.presenter;

import com.yd.base.http.BaseHttpDataStorage;
import com.yd.base.pojo.ReportTaskPoJo;

/**
 * The task-complete report of a right idiom: the coins it gave are told.
 */
class IdiomReportListener implements BaseHttpDataStorage.OnHttpDataListener<ReportTaskPoJo> {
    private final IdiomPresenter presenter;

    IdiomReportListener(IdiomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void resort(ReportTaskPoJo reportTaskPoJo) {
        if (reportTaskPoJo != null) {
            presenter.showShortToast("获得" + reportTaskPoJo.getCoins() + "金币");
        }
    }

    @Override
    public void error(Exception e) {
    }
}
