/*
 * Handles the off-shelf and delete actions of ShopManagerFragment's rows. onUnder and onDelete
 * each open a confirmation dialog whose confirm button gets a listener built from this object and
 * the row position. offShelfItem and deleteItem post signed requests carrying the token, the shop
 * id and the row's goods id. They send them to the rackCommodity path or the delete path, and hand
 * the reply, with the position, to OffShelfShopCallback or DeleteShopCallback.
 */
package com.cynenix.equchong.fragment.mine;

import android.view.View;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.ManagerAdapter;
import com.cynenix.equchong.dialog.DialogBuilder;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ShopManagerBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopManagerItemListener implements ManagerAdapter.ActionListener{
    final ShopManagerFragment fragment;

    ShopManagerItemListener(ShopManagerFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onUnder(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The position is kept in the confirm listener; nothing is sent until the user confirms.
        new DialogBuilder(fragment.getContext()).setTitle("提示").setMessage("是否下架此商品")
                .setPositiveButton("确认", new OffShelfConfirmListener(this, position))
                .setNegativeButton("取消", null)
                .show();

    }

    @Override
    public void onDelete(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        new DialogBuilder(fragment.getContext()).setTitle("提示").setMessage("是否删除此商品")
                .setPositiveButton("确认", new DeleteConfirmListener(this, position))
                .setNegativeButton("取消", null)
                .show();

    }

    public void offShelfItem(int position, View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> signedParams = new HashMap<>();
        signedParams.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        signedParams.put("arg1", SharedPrefsUtil.getString(fragment.getContext(), "shopid", ""));//商场id
        // The goods id is looked up only when the request is built, so the position must still
        // point at the same row then. A reload between the dialog and the confirmation can move
        // rows.
        signedParams.put("arg2", ((ShopManagerBean.ListBean) fragment.adapter.getItem(position)).getId());
        f.f.a.j.d_2 requestParams1 = AppUtils.buildSignedParams(signedParams, "/api/commodity/manager/rackCommodity");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/rackCommodity")
                .a(requestParams1)
                .a(new OffShelfShopCallback(this, fragment.getActivity(), "", position));
    }

    public void deleteItem(int position, View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> signedParams = new HashMap<>();
        signedParams.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        signedParams.put("arg1", SharedPrefsUtil.getString(fragment.getContext(), "shopid", ""));//商场id
        // Same lookup as in offShelfItem: the cast assumes ShopManagerBean.ListBean rows, and the
        // position must still be valid.
        signedParams.put("arg2", ((ShopManagerBean.ListBean) fragment.adapter.getItem(position)).getId());
        f.f.a.j.d_2 requestParams1 = AppUtils.buildSignedParams(signedParams, "/api/commodity/manager/delete");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/delete")
                .a(requestParams1)
                .a(new DeleteShopCallback(this, fragment.getActivity(), "", position));
    }
}
