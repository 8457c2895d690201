/*
 * Receives the raw reward-list HTTP response for the reward fragment. On success it hides the
 * progress view, parses the JSON with Gson into EvvitraGameRewardListBean and hands the result to
 * processMissionList. On failure it logs the error and switches the fragment's views to the retry
 * state.
 */
package evvitra.cn.game.reward;

import android.view.View;

import com.google.gson.Gson;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 *  获取激励列表回调
 */

class RewardListCallback implements HttpCallBack {
    final EvvitraRewardFragment fragment;

    RewardListCallback(EvvitraRewardFragment fragment) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseString, String extra) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each view is null-checked, so a fragment whose views are absent still gets the response
        // processed.
        if (fragment.llProgress != null) {
            fragment.llProgress.setVisibility(View.GONE);
        }
        AppUtil.log(EvvitraRewardFragment.TAG, "onSuccess:" + responseString);
        // Malformed JSON makes Gson throw here, before processMissionList is reached.
        EvvitraGameRewardListBean evvitraGameRewardListBean = new Gson().fromJson(responseString, EvvitraGameRewardListBean.class);
        fragment.processMissionList(evvitraGameRewardListBean);
    }

    @Override
    public void onFail(int errorCode, String errorMessage, String extra) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(EvvitraRewardFragment.TAG, "Response fail:" + errorCode + "++" + "errorMessage:" + errorMessage);
        // On failure, the progress layout and refLayout are shown again and tvText is hidden.
        if (fragment.llProgress != null) {
            fragment.llProgress.setVisibility(View.VISIBLE);
        }
        if (fragment.tvText != null) {
            fragment.tvText.setVisibility(View.GONE);
        }
        if (fragment.refLayout != null) {
            fragment.refLayout.setVisibility(View.VISIBLE);
        }
    }
}
