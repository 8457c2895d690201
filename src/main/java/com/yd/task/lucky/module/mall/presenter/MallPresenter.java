/*
 * Drives the goods list screen. init wires the two header links and a two-column grid, then
 * requests page 1, and each reply updates the header through loadData and fills the adapter. The
 * fields page, isRequesting and isCanRequestData are shared by the scroll listener and the request
 * callbacks. A further page is requested only when scrolling reaches the end, no request is in
 * flight and the previous page came back full.
 */
package com.yd.task.lucky.module.mall.presenter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.yd.base.base.Presenter;
import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.helper.ListResponseCall;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.mall.adapter.MallAdapter;
import com.yd.task.lucky.module.mall.view.MallView;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.pojo.exchange.mall.MallResultPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a two-column goods grid. The next page loads when the list is scrolled to its end, and is
 * appended to the current adapter.
 */
public class MallPresenter extends Presenter<MallView> implements View.OnClickListener {

   /**
    * The next page to request. It starts at 1 and grows by one after each reply whose items reach
    * the adapter.
    */
   int page = 1;

   boolean isRequesting;
   /**
    * Set from the size of each page that arrives. The scroll listener clears it before requesting,
    * so one trip to the end triggers a single request.
    */
   boolean isCanRequestData;

   MallAdapter mallAdapter;


   public void init() {

      getView().recordTextView().setOnClickListener(this);
      getView().detailTextView().setOnClickListener(this);

      mallAdapter = new MallAdapter();
      if (getView().listRecyclerView().getItemAnimator() != null) {
         ((SimpleItemAnimator) getView().listRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
      }
      getView().listRecyclerView().setLayoutManager(new GridLayoutManager(mActivity, 2));
      getView().listRecyclerView().setAdapter(mallAdapter);

      getView().listRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            //最后一个可见的item
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            //总共的item数量
            int lastItem = layoutManager.getItemCount() - 1;
            //lay out的子View数量
            int childCount = layoutManager.getChildCount();
            // The end counts as reached when the last visible position is at or past the last
            // index; for example, 20 items give lastItem 19. childCount > 0 rules out an empty
            // layout, where both values would be -1 and would match.
            if ((lastVisibleItem >= lastItem) && (childCount > 0)) {
               //滑到底部时加载下一页
               if (isCanRequestData && !isRequesting) {
                  isCanRequestData = !isCanRequestData;
                  requestMallList();
               }
            }
         }

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //停止滚动时恢复图片加载，滚动中暂停
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               Glide.with(mActivity).resumeRequests();
            } else {
               Glide.with(mActivity).pauseRequests();
            }
         }
      });
      requestMallList();
   }

   final void loadData(MallResultPoJo result) {
      // Animates the coin count from the number now shown to the new total over 500 ms. Both texts
      // must parse as int, or parseInt throws NumberFormatException.
      ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.parseInt(getView().coinsTextView().getText().toString()), Integer.parseInt(result.integral) );
      valueAnimator.setDuration(500);
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            getView().coinsTextView().setText("" + animation.getAnimatedValue().toString());
         }
      });
      valueAnimator.start();
      getView().coinsTextView().setText("" + result.integral);
      getView().currencyTextView().setText("" + result.unit);
      getView().titleTextView().setText("" + result.title);
      getView().recordTextView().setText("" + result.records);
      getView().detailTextView().setText("" + result.detailed);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Result code 217 from a launched screen starts a list request with the current page value.
      if(resultCode == 217){
         requestMallList();
      }
   }

   @Override
   public void onClick(View v) {
      v.setEnabled(false);
      if (v == getView().detailTextView()) {
         Navigator.getInstance().navigateToMallDetailListActivity(v.getContext());
      } else if (v == getView().recordTextView()) {
         Navigator.getInstance().navigateToMallRecordsListActivity(v.getContext());
      }
      v.setEnabled(true);
   }

   final void requestMallList() {
      isRequesting = true;
      LuckyHttpDataStorage.getInstance().requestMallList(page, new ListResponseCall<MallPoJo, MallResultPoJo>(mActivity) {
         @Override
         public void onSuccess(MallResultPoJo result, List<MallPoJo> data, String msg) {
            loadData(result);
            // list starts as a copy of the adapter's items. On page 1 it is cleared so that only
            // the new data remain, and an empty page 1 returns here without touching the adapter
            // or page.
            List<MallPoJo> list = new ArrayList<>();
            list.addAll(mallAdapter.getData());
            if (page == 1) {
               list.clear();
               if (data == null || data.size() <= 0) {
                  return;
               }
            }
            list.addAll(data);
            isRequesting = false;
            // Page 1 sets a new adapter with the whole list; later pages are appended to the
            // current adapter.
            if (page == 1) {
               mallAdapter = new MallAdapter();
               getView().listRecyclerView().setAdapter(mallAdapter);
               mallAdapter.addAllData(list);
            } else {
               mallAdapter.addAllData(data);
            }
            page++;
            // Another page is allowed only if this one held at least COUNT_MIN items, so a shorter
            // page is taken as the last.
            isCanRequestData = data.size() >= LuckyHttpDataStorage.COUNT_MIN;
         }

         @Override
         public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // Clears the in-flight flag so a failed request does not keep blocking the scroll
            // listener's check.
            isRequesting = false;
         }

      });
   }
}
