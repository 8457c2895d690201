/*
 * Handles the reply to the goods list request for a ShopManagerFragment. Both error and success
 * stop the fragment's refresh indicator. On code "1" the data is parsed with Gson and replaces or
 * extends the adapter's list, depending on the fragment's page. Then the empty image, the list and
 * the add button are shown or hidden to match. Any other code shows the server message as a toast.
 */
package com.cynenix.equchong.fragment.mine;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopManagerBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopManagerListCallback extends BaseHttpCallback{
    final ShopManagerFragment fragment;

    ShopManagerListCallback(ShopManagerFragment fragment, Activity activity, String tag) {
        super(activity, tag);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The reply can arrive after the views are gone, so a null refresh layout is skipped.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
        super.onError(response);
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
        try {
            String body = response.a();
            ReturnValue returnValue = JsonUtil.parseReturnValue(body);
            String code = returnValue.getCode();
            LogUtil2.e("xyz商品管理获取全部" + fragment.type, body);
            // The code is compared as a string; a null code throws and is handled by the catch
            // below.
            if (code.equals("1")) {
                ShopManagerBean shopManagerBean = new Gson().fromJson(returnValue.getData(), ShopManagerBean.class);
                if (fragment.page == 0) {
                    //全部刷新
                    fragment.adapter.setData(shopManagerBean.getList());
                } else {
                    fragment.adapter.addData(shopManagerBean.getList());
                }
                // The check counts the merged list, so a later empty page still leaves earlier
                // rows visible.
                if (fragment.adapter.getItemCount() == 0) {
                    fragment.imNolist.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    // The add button appears on an empty list only for the "all" type.
                    if (fragment.type.equals("all")) {
                        fragment.add.setVisibility(View.VISIBLE);
                    } else {
                        fragment.add.setVisibility(View.GONE);
                    }
                } else {
                    fragment.add.setVisibility(View.GONE);
                    fragment.imNolist.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    // Load-more stays on only when this page returned a full 10 rows, matching
                    // arg3. For example, 7 rows or a null list turn it off.
                    fragment.refreshLayout.setEnableLoadMore((shopManagerBean.getList() == null || shopManagerBean.getList().size() < 10) ? false : true);
                }
            } else {
                ToastUtils.showToast(returnValue.getMessage());
            }
            if (code.equals("-1")) {
            }
        } catch (Exception e) {
            // Parse failures and missing fields are logged and printed, and the current list stays
            // as it was.
            LogUtil2.e("xyz商品管理获取全部", e.toString());
            e.printStackTrace();
        }
    }
}
