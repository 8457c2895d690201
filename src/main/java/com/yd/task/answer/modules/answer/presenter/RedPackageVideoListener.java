package com.yd.task.answer.modules.answer.presenter;

import com.yd.base.base.Presenter;
import com.yd.base.interfaces.OnHttpCallBack;
import com.yd.config.exception.YdError;
import com.yd.task.answer.helper.AnswerHttpDataStorage;

/**
 * The red packet's video: once it rewarded, the red packet is reported; when it closes (or fails)
 * the next question loads.
 */
final class RedPackageVideoListener implements Presenter.OnAdVideoListener {
    private final AnswerPresenter presenter;
    private final String taskId;
    private boolean rewarded;

    RedPackageVideoListener(AnswerPresenter presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
    }

    @Override
    public void onVideoReward() {
        rewarded = true;
    }

    @Override
    public void onAdClose() {
        if (!rewarded) {
            presenter.requestGetHomePage();
            return;
        }
        AnswerHttpDataStorage.getInstance().reportRedPackage(taskId, new OnHttpCallBack() {
            @Override
            public void onError(String message) {
                presenter.showShortToast(message);
                presenter.requestGetHomePage();
            }

            @Override
            public void onSuccess(String result) {
                presenter.requestGetHomePage();
            }
        });
    }

    @Override
    public void onAdFailed(YdError error) {
        presenter.showShortToast("视频加载失败");
        presenter.requestGetHomePage();
    }
}
