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
            // Failure shows the retry view and hides the body. Each view is null-checked, so a
            // view that is not set is simply skipped.
            AppUtil.log(RewardFragment.TAG, "Response fail:" + errorCode + "++errorMessage:" + errorMessage);
            if (fragment.mLlLoadSingle != null) fragment.mLlLoadSingle.setVisibility(View.VISIBLE);
            if (fragment.clBody != null) fragment.clBody.setVisibility(View.GONE);
            if (fragment.refreshLayout != null) fragment.refreshLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(String reult, String requestPatameters) {
            if (fragment.mLlLoadSingle != null) fragment.mLlLoadSingle.setVisibility(View.GONE);
            AppUtil.log(RewardFragment.TAG, "onSuccess:" + reult);
            AppUtil.log(RewardFragment.TAG, "stringUrl:" + requestPatameters);
            // Gson returns null for an empty body, which the next check handles. Malformed JSON
            // throws here instead.
            RewardCustomBean customBean = new Gson().fromJson(reult, RewardCustomBean.class);
            if (customBean == null) return;
            if (customBean.getList() == null) {
                AppUtil.log(RewardFragment.TAG, "onSuccess:List=" + customBean.getList());
                return;
            }
            // If several items have the top-pull type, each one runs this block. The second one
            // finds today's date already stored, so it hides the daily tip.
            for (int i = 0; i < customBean.getList().size(); i++) {
                if (ViewTagKeys.topPullTypeKey.equals(customBean.getList().get(i).getType())) {
                    fragment.initSlideAd(customBean.getList().get(i));
                    String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    SpUtil time = new SpUtil(fragment.getActivity(), "time");
                    // The stored value is empty on first run, so it never equals today and the tip
                    // shows.
                    String time1 = time.getString("time", "");
                    // first time today
                    if (!nowTime.equals(time1)) {
                        fragment.dailyTipView.setVisibility(View.VISIBLE);
                        fragment.onNewDay();
                    } else {
                        fragment.dailyTipView.setVisibility(View.GONE);
                    }
                    // The date is written after the comparison. Writing it first would make every
                    // check match and always hide the tip.
                    time.putString("time", nowTime);
                }
            }
            // The adapter is built even when no top-pull item exists. An empty list gives an empty
            // adapter.
            fragment.mCustomAdAdapter = new RewardListAdapter(customBean.getList(), fragment.getActivity(), fragment.getActivity(), fragment.getChildFragmentManager(), RewardFragment.adapterExtra);
            fragment.getTopList().setLayoutManager(fragment.mLayoutManagerLevel);
            fragment.getTopList().setAdapter(fragment.mCustomAdAdapter);
            // set DefaultItemAnimator animation
            fragment.getTopList().setItemAnimator(new DefaultItemAnimator());
            fragment.getTopList().setHasFixedSize(true);
            fragment.getTopList().setNestedScrollingEnabled(false);
        }
    }
