/*
 * Runs the mall item list: init sets up a two-column grid with a MallAdapter, a scroll listener
 * and the record and detail links, then loads a page. requestMallList fetches the page held in
 * page; page 1 replaces the adapter content with the whole result object, later pages append their
 * items to that first entry's list, and each success refreshes the header through loadData.
 * isRequesting is set while a request runs and cleared in onFinish, which also stops the
 * pull-to-refresh indicator.
 */
package com.yd.task.lucky.newyear.module.mall.presenter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.yd.base.base.Presenter;
import com.yd.task.lucky.newyear.Navigator;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.mall.adapter.MallAdapter;
import com.yd.task.lucky.newyear.module.mall.view.MallView;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallResultPoJo;

import java.util.List;

/**
 * @describe: 商品兑换
 */
public class MallPresenter extends Presenter<MallView> implements View.OnClickListener {
    /**
     * Page number sent to the server; 1 makes the response rebuild the adapter instead of
     * appending to it.
     */
    int page = 1;
    /**
     * Reset on each response from whether the page returned no list or fewer than
     * HttpConfig.PAGE_SIZE items.
     */
    boolean isCanRequestData;
    boolean isRequesting;
    MallAdapter mallAdapter;

    public void init() {
        getView().recordTextView().setOnClickListener(this);
        getView().detailTextView().setOnClickListener(this);

        mallAdapter = new MallAdapter();
        // Change animations are turned off so rows rebound by notifyDataSetChanged are not
        // cross-faded.
        if (getView().listRecyclerView().getItemAnimator() != null)
            ((SimpleItemAnimator) getView().listRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        getView().listRecyclerView().setLayoutManager(new GridLayoutManager(mActivity, 2));
        getView().listRecyclerView().setAdapter(mallAdapter);
        getView().listRecyclerView().setOnScrollListener(new ScrollListener(this));

        requestMallList();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 217 reloads the list, using the page currently held in page.
        if (resultCode == 217) {
            requestMallList();
        }
    }

    /**
     * 更新数据
     */
    final void loadData(MallResultPoJo mallResultPoJo) {
        // Counts the coin text up or down from its displayed number to the new integral over 500
        // ms, e.g. from 120 to 150; both strings must parse as integers or parseInt throws
        // NumberFormatException.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.parseInt(getView().coinsTextView().getText().toString()), Integer.parseInt(mallResultPoJo.integral));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getView().coinsTextView().setText(animation.getAnimatedValue().toString() + "");
            }
        });
        valueAnimator.start();

        getView().coinsTextView().setText(mallResultPoJo.integral + "");
        getView().currencyTextView().setText(mallResultPoJo.unit + "");
        getView().titleTextView().setText(mallResultPoJo.title + "");
        getView().recordTextView().setText(mallResultPoJo.records + "");
        getView().detailTextView().setText(mallResultPoJo.detailed + "");
    }

    /**
     * 请求商品列表数据
     */
    final void requestMallList() {
        isRequesting = true;
        LuckyNewYearHttpDataStorage.getInstance().requestMallList(page, new BaseCallback<MallResultPoJo<List<MallPoJo>>>() {
            @Override
            public void onSuccess(final MallResultPoJo<List<MallPoJo>> listData) {
                // With PAGE_SIZE 20, a page of 12 items gives true, a full page of 20 gives false,
                // and a null list gives true.
                isCanRequestData = (listData.data == null || listData.data.size() < HttpConfig.PAGE_SIZE);
                if (page == 1) {
                    // The adapter keeps a single entry, the whole page-1 result; adding at
                    // getItemCount() right after clear puts it at index 0.
                    mallAdapter.getData().clear();
                    mallAdapter.getData().add(mallAdapter.getItemCount(), listData);
                    mallAdapter.notifyDataSetChanged();
                    // The empty-state image appears only when page 1 returned an empty list, not
                    // when the list is null.
                    if (listData != null && listData.data != null && listData.data.isEmpty())
                        getView().imageView().setVisibility(View.VISIBLE);
                    else
                        getView().imageView().setVisibility(View.GONE);
                } else {
                    if (listData != null && listData.data != null)
                        mallAdapter.getData().get(0).data.addAll(listData.data);
                    mallAdapter.notifyDataSetChanged();
                }

                loadData(listData);
            }

            @Override
            public void onFinish() {
                // Clears the in-flight flag and stops the swipe layout's refresh indicator.
                isRequesting = false;
                getView().swipeRefreshLayout().setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clicked view is disabled only while the navigation call runs and is enabled again
        // right after.
        view.setEnabled(false);
        if (view == getView().detailTextView()) {
            Navigator.getInstance().navigateToMallDetailListActivity(view.getContext());
        } else if (view == getView().recordTextView()) {
            Navigator.getInstance().navigateToMallRecordsListActivity(view.getContext());
        }
        view.setEnabled(true);
    }
}
