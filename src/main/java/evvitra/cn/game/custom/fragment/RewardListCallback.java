/*
 * Handles the reward list response by writing straight into a RewardFragment's views and fields.
 * On failure it swaps the progress bar and list for the retry layout. On success it parses the
 * JSON with Gson and uses the top-pull entry to decide, once per calendar day, whether the pull
 * layout shows. It then hands the whole list to a new RewardListAdapter on the fragment's
 * gameList.
 */
package evvitra.cn.game.custom.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.custom.adapter.RewardListAdapter;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.utils.SpUtil;

    /**
     * reward list request callback
     */
    class RewardListCallback implements HttpCallBack {

        final RewardFragment fragment;

        RewardListCallback(RewardFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * request error
         */
        @Override
        public void onFail(int errorCode, String errorMessage, String requestPatameters) {
            AppUtil.log(RewardFragment.TAG, "Response fail:" + errorCode + "++errorMessage:" + errorMessage);
            // Each view is null-checked, so a failure that arrives while a view is still null only
            // logs for that view.
            if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
            if (fragment.gameList != null) fragment.gameList.setVisibility(View.GONE);
            if (fragment.retryLayout != null) fragment.retryLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(String reult, String requestPatameters) {
            if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
            AppUtil.log(RewardFragment.TAG, "onSuccess:" + reult);
            AppUtil.log(RewardFragment.TAG, "stringUrl:" + requestPatameters);
            RewardCustomBean customBean = new Gson().fromJson(reult, RewardCustomBean.class);
            // A null bean or a null list returns after the progress bar is hidden, leaving
            // gameList without a new adapter and the retry layout untouched.
            if (customBean == null) return;
            if (customBean.getList() == null) {
                AppUtil.log(RewardFragment.TAG, "onSuccess:List=" + customBean.getList());
                return;
            }
            for (int i = 0; i < customBean.getList().size(); i++) {
                if (ViewTagKeys.topPullTypeKey.equals(customBean.getList().get(i).getType())) {
                    fragment.rewardBean = customBean.getList().get(i);
                    // The day is kept in the "time" preference as a yyyy-MM-dd string and compared
                    // as text: the first matching response on a new day shows and binds the pull
                    // layout, and any later one that day hides it. Today is written after the
                    // check, so if one response holds two top-pull entries, the second finds today
                    // stored and hides the layout, and rewardBean keeps the last match.
                    String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    SpUtil time = new SpUtil(fragment.getActivity(), "time");
                    String time1 = time.getString("time", "");
                    // first time today
                    if (!nowTime.equals(time1)) {
                        fragment.pullLayout.setVisibility(View.VISIBLE);
                        fragment.bindRewardView();
                    } else {
                        fragment.pullLayout.setVisibility(View.GONE);
                    }
                    time.putString("time", nowTime);
                }
            }
            // The adapter receives the full list, top-pull entries included.
            fragment.listAdapter = new RewardListAdapter(customBean.getList(), fragment.getActivity(), fragment.getActivity(), fragment.getChildFragmentManager(), fragment);
            fragment.gameList.setLayoutManager(fragment.layoutManager);
            fragment.gameList.setAdapter(fragment.listAdapter);
            // set DefaultItemAnimator animation
            fragment.gameList.setItemAnimator(new DefaultItemAnimator());
            fragment.gameList.setHasFixedSize(true);
            fragment.gameList.setNestedScrollingEnabled(false);
        }
    }
