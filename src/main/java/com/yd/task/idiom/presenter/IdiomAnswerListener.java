/*
 * Handles the server's reply to a submitted idiom answer for the presenter reached through
 * keyListener. On error it hides the progress bar and requests a fresh idiom. On success it builds
 * a HelpPoJo from the reply: a correct answer gets an acknowledgement button and triggers the
 * completion report, a wrong one gets a button offering the right answer plus that answer. It then
 * shows a TipDialogFragment with that data and loads the idiom carried in the reply.
 */
package com.yd.task.idiom.presenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.base.BaseActivity;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.task.idiom.helper.IdiomHttpDataStorage;
import com.yd.task.idiom.pojo.EventSuccessPoJo;
import com.yd.task.idiom.pojo.IdiomPoJo;
import com.yd.task.idiom.pojo.IdiomResponsePoJo;

import java.lang.ref.WeakReference;

/**
 * 提交答案结果的监听
 */
class IdiomAnswerListener implements IdiomHttpDataStorage.OnHttpDataListener {
    final IdiomKeyListener keyListener;

    /**
     * 按键事件
     *
     * @param keyListener 按键监听
     */
    IdiomAnswerListener(IdiomKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void error(Exception e) {
        // A failed submit is not reported to the user; the progress bar is dismissed and a new
        // idiom is fetched instead.
        keyListener.presenter.hideProgressBar();

        keyListener.presenter.requestIdiomInfo();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resort(Object o) {
        // The result must be an EventSuccessPoJo; any other type throws ClassCastException.
        resort((EventSuccessPoJo) o);
    }

    /**
     * 成功结果
     *
     * @param eventSuccessPoJo 事件
     */
    public void resort(EventSuccessPoJo eventSuccessPoJo) {
        keyListener.presenter.hideProgressBar();

        // 提示对话框
        TipDialogFragment tipDialogFragment = new TipDialogFragment();
        WeakReference<TipDialogFragment> dialogFragmentWeakReference = new WeakReference<>(tipDialogFragment);
        Bundle bundle = new Bundle();
        HelpPoJo helpPoJo = new HelpPoJo();
        helpPoJo.desc = eventSuccessPoJo.tip;

        IdiomResponsePoJo responsePoJo = eventSuccessPoJo.idiomResponsePoJo;
        // Without a response payload there is nothing to show or load, so a new idiom is requested
        // and no dialog appears.
        if (responsePoJo == null) {
            keyListener.presenter.requestIdiomInfo();
            return;
        }
        if (eventSuccessPoJo.right) {
            helpPoJo.button = "我知道了";
            // The task id from the key listener is handed to requestVideoReport as its realReward
            // argument.
            keyListener.presenter.requestVideoReport(keyListener.taskId);
        } else {
            IdiomPoJo idiomPoJo = responsePoJo.idiomPoJo;
            // A wrong answer with no idiom returns without a dialog or reload; the progress bar is
            // already hidden above.
            if (idiomPoJo == null) {
                return;
            }
            helpPoJo.button = "获取正确答案";
            helpPoJo.desc1 = "正确答案：" + idiomPoJo.key;
        }
        helpPoJo.adPoJo = eventSuccessPoJo.adPoJo;
        bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
        // The presenter's activity is cast to FragmentActivity to reach its support
        // FragmentManager; the dialog is shown before the new idiom is loaded.
        tipDialogFragment.showDialog(((FragmentActivity) new WeakReference<BaseActivity>(keyListener.presenter.activity()).get()).getSupportFragmentManager(), bundle);

        // 重新加载数据
        keyListener.presenter.loadIdiomInfo(responsePoJo);
    }
}
