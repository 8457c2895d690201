/*
 * Opens the goods detail page for a tapped seckill item. It takes the item at the tapped position
 * from the activity's seckill adapter and starts StoreShopDetailActivity. The item's id goes in
 * the commodityId extra and the activity's isHot value in the hot extra.
 */
package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.model.NewsStoreShopBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 店铺秒杀项点击监听器
 */
class StoreSeekItemClickListener implements RecyclerBaseAdapter.OnItemClickListener {
    final StoreActivity activity;

    StoreSeekItemClickListener(StoreActivity storeActivity) {
        // 加固运行时插入的校验
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = storeActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        
        // 创建意图
        Intent intent = new Intent(MyApp.getContext(), StoreShopDetailActivity.class);
        // The cast matches what onNewsStore puts into seekAdapter; concatenating with "" turns the
        // id into a string.
        intent.putExtra("commodityId", "" + 
                ((NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean) activity.seekAdapter.getItem(i)).getId());
        intent.putExtra("hot", StoreActivity.getIsHot(activity));
        // The intent is built with the application context but started from the activity, so the
        // page opens in the activity's task.
        activity.startActivity(intent);
    }
}
