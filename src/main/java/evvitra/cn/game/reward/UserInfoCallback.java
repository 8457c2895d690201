/*
 * Updates the reward fragment's profile area from a mission-list reply. onSuccess casts the result
 * and calls updateUserInfo. That method saves the list and fills the name, gold and yuan labels.
 * It then loads the avatar and finally lets the fragment run its own update. onFail does nothing.
 */
package evvitra.cn.game.reward;

import android.util.Log;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.reward.user.GameMissionListV2;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 实现获取用户信息回调接口
 */

class UserInfoCallback implements EvvitraNetCallBack {
    final EvvitraRewardFragment fragment;

    UserInfoCallback(EvvitraRewardFragment fragment) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        GameMissionListV2 missionList = (GameMissionListV2) obj;
        updateUserInfo(missionList);
    }

    public void updateUserInfo(GameMissionListV2 missionList) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null list changes nothing; otherwise data and user are read directly.
        if (missionList != null) {
            EvvitraGameUtil.saveMissionList(fragment.getActivity(), missionList);
            Log.e("dev", "onSuccess: ==" + missionList.getData().getUser().getUid());
            fragment.tvName.setText(missionList.getData().getUser().getUser_name());
            int goldBalance = missionList.getData().getUser().getBalance();
            fragment.tvGoldNum.setText("" + (goldBalance > 0 ? goldBalance : 0) + "金币");
            // Yuan is gold * 0.01 * 100 / 10000, which equals gold / 10000; 15000 gold shows
            // 约1.50元, and zero or negative gold shows 约0.00元.
            fragment.tvRmbNum.setText("约" + String.format("%.2f", (goldBalance > 0 ? (goldBalance * 0.01) * 100 / 10000f : 0)) + "元");
            fragment.tvRmbNum.setText("约" + String.format("%.2f", (goldBalance > 0 ? (goldBalance * 0.01) * 100 / 10000f : 0)) + "元");
            // Glide loads the avatar URL with CircleCrop, so the head image is drawn as a circle.
            com.bumptech.glide.Glide.with(fragment.getActivity()).load(missionList.getData().getUser().getAvatar()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(fragment.ivHead);
            // The fragment's own updateUserInfo runs last, after the list is saved and the labels
            // are set.
            fragment.updateUserInfo(missionList);
        }
    }

    @Override
    public void onFail(int i, String s) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
    }
}
