/*
 * Drives the reward history screen. init sets up the detail list and requests the result info, and
 * the request is made again on every resume and on a matching activity result. loadData fills the
 * gold counters and the list from a HistoryPoJo. It also converts the balance to an approximate
 * yuan amount and binds the withdrawal button.
 */
package com.yd.task.simple.luck.module.history.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yd.base.base.Presenter;
import com.yd.base.util.MyLayoutAnimationHelper;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;
import com.yd.task.simple.luck.module.history.adapter.HistoryAdapterAbstract;
import com.yd.task.simple.luck.module.history.pojo.HistoryPoJo;
import com.yd.task.simple.luck.module.history.view.HistoryView;

import java.math.BigDecimal;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class HistoryPresenter extends Presenter<HistoryView> {

    /**
     * Created in init. loadData relies on it already existing.
     */
    private HistoryAdapterAbstract historyAdapter;

    public HistoryPresenter() {
        if (this == null) Guard.access$0();
        Exist.started();
    }

    // Accessors used by the result callback and the withdrawal click listener
    static void loadData(HistoryPresenter presenter, HistoryPoJo jo) {
        Exist.started();
        presenter.loadData(jo);
    }

    static Context getContext(HistoryPresenter presenter) {
        Exist.started();
        return presenter.context;
    }

    final void loadData(HistoryPoJo jo) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The balance is divided by rate to two places with half-up rounding. For example, balance
        // 1234 and rate 100 give "12.34", and 1235 with rate 1000 gives 1.235, which rounds to
        // "1.24". A rate of 0 makes divide throw ArithmeticException.
        int rate = jo.rate;
        int todayReward = jo.todayReward;
        int totalReward = jo.totalReward;
        String balance = String.valueOf(jo.balance);
        BigDecimal bigDecimal = new BigDecimal(rate);
        BigDecimal bigDecimalA = new BigDecimal(balance);
        String y = bigDecimalA.divide(bigDecimal, 2, BigDecimal.ROUND_HALF_UP).toPlainString();

        String moneyDesc = "约 " + y + " 元";

        // The same balance string is shown here and was parsed above, so the displayed gold and
        // the money estimate agree.
        getView().currentGoldTextView().setText(balance + "");
        getView().totalGoldTextView().setText(totalReward + "");
        getView().todayGoldTextView().setText(todayReward + "");

        getView().conversionTextView().setText(rate + "金币≈1元");
        getView().moneyTextView().setText(moneyDesc);

        String detailDesc = jo.detailDesc;
        getView().detailDescTextView().setText(detailDesc);
        historyAdapter.setData(jo.prizePoJos);
        MyLayoutAnimationHelper.getInstance().playLayoutAnimation(getView().detailRecyclerView(), 891302);

        // Captures this load's balance, rounded yuan string and rate. Each reload replaces the
        // listener with fresh values.
        getView().withdrawalButton().setOnClickListener(new HistoryPresenter$2(this, balance, y, rate));
    }

    private void requestGetResultInfo() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each call issues a new request. init, onResume and a matching activity result all come
        // through here.
        LuckHttpDataStorage.getInstance().requestGetResultInfo(new HistoryPresenter$1(this));
    }

    public void init() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        showProgressBar(true);
        // The adapter must be created and attached before the request, because loadData calls
        // historyAdapter.setData.
        historyAdapter = new HistoryAdapterAbstract();
        getView().detailRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
        getView().detailRecyclerView().setAdapter(historyAdapter);
        requestGetResultInfo();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this == null) Guard.access$0();
        Exist.started();
        // A request code or a result code of 217 triggers a reload. Any other result is ignored.
        if (requestCode == 217 || resultCode == 217)
            requestGetResultInfo();
    }

    public void onResume() {
        if (this == null) Guard.access$0();
        Exist.started();
        // Reloads on every resume, in addition to the request made by init.
        requestGetResultInfo();
    }


}
