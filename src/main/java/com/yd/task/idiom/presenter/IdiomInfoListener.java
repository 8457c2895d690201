package com.yd.task.idiom.presenter;

import com.yd.task.idiom.helper.IdiomHttpDataStorage;
import com.yd.task.idiom.pojo.IdiomResponsePoJo;

/**
 * The idiom page arrived: it is shown; an error is told and the screen stays.
 */
class IdiomInfoListener implements IdiomHttpDataStorage.OnHttpDataListener {
    private final IdiomPresenter presenter;

    IdiomInfoListener(IdiomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void error(Exception e) {
        presenter.hideProgressBar();
        presenter.showShortToast(e.getMessage() == null ? "网络错误" : e.getMessage());
    }

    @Override
    public void resort(Object o) {
        presenter.hideProgressBar();
        if (o != null && !presenter.isLeave()) {
            presenter.loadIdiomInfo((IdiomResponsePoJo) o);
        }
    }
}
