/*
 * Handles MyFragment's shop-centre reply. It stops the fragment's refresh. On code "1" it stores
 * the parsed ShopCenterInfo in the fragment, fills the shop header views, and saves the merchant
 * name in AppConfig and the user id in shared preferences. A "-1" code sends the host MenuActivity
 * to re-login. The whole success path runs inside one try block, so any exception there is
 * printed, the remaining steps are skipped, and nothing reaches the caller.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.ActivityChecker;
import com.cynenix.equchong.util.GlideImageLoader;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.SharedPrefsUtil;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class ShopInfoCallback extends BaseHttpCallback {
    final MyFragment fragment;

    ShopInfoCallback(final MyFragment fragment, final Activity activity, final String str) {
        super(activity, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            final String json = response.a();
            // finishRefresh runs before parsing, so the refresh still ends when parsing or a later
            // view update throws.
            this.fragment.refreshLayout.finishRefresh();
            final ReturnValue returnValue = JsonUtil.parseReturnValue(json);
            final String code = returnValue.getCode();
            LogUtil2.e("xyz获取商家返回值",json);
            if (code.equals("1")) {
                // The parsed object is stored first, and every following line reads it back
                // through getShopCenterInfo().
                this.fragment.setShopCenterInfo(JsonUtil.fromJson2(returnValue.getData(), ShopCenterInfo.class));
                AppConfig.merchantName=this.fragment.getShopCenterInfo().getMerchantInFoTop().getMerchantName();
                this.fragment.tvShopname.setText(this.fragment.getShopCenterInfo().getMerchantInFoTop().getMerchantName());
                this.fragment.tvCandynum.setText(this.fragment.getShopCenterInfo().getMerchantInFoTop().getAvailableBeanCount() + "");
                this.fragment.tvDjcandy.setText("冻结糖豆: " + this.fragment.getShopCenterInfo().getMerchantInFoTop().getFrozenBean());
                // The star level is turned into text with + "", so a level of 3 is stored as "3".
                this.fragment.setShopStarLevel(this.fragment.getShopCenterInfo().getMerchantInFoTop().getStarLevel()+"");
                GlideImageLoader.displayImageNoPlaceholder(this.fragment.getActivity(), this.fragment.getShopCenterInfo().getMerchantInFoTop().getMerchantImg(), this.fragment.imShop);
                // Each of the three badges is shown only when its flag is exactly 1. A flag of 0,
                // or any other value, hides it, so a badge left from an earlier reply is cleared.
                if (this.fragment.getShopCenterInfo().getMerchantInFoTop().getPreferFlag()==1) {
                    this.fragment.mYou.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.mYou.setVisibility(View.GONE);
                }
                if (this.fragment.getShopCenterInfo().getMerchantInFoTop().getSeckillFlag()==1) {
                    this.fragment.mQiang.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.mQiang.setVisibility(View.GONE);
                }
                if (this.fragment.getShopCenterInfo().getMerchantInFoTop().getPreferentialFlag()==1) {
                    this.fragment.mHui.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.mHui.setVisibility(View.GONE);
                }
                // The user id is saved as a string under the "shopid" key, using the fragment's
                // context.
                SharedPrefsUtil.putString(this.fragment.getContext(),"shopid",this.fragment.getShopCenterInfo().getMerchantInFoTop().getUserId()+"");
            }
            if(code.equals("-1")){
                LogUtil2.e("token过期重新登录");
                // The host must be a MenuActivity or this cast throws. A destroyed host still gets
                // reLogin, and any exception it throws is logged and dropped.
                final BaseActivity activity = (MenuActivity) this.fragment.getHostActivity();
                final boolean destroyed = ActivityChecker.isDestroyed(activity);
                if (!destroyed) {
                    activity.reLogin();
                } else {
                    try {
                        activity.reLogin();
                    }catch (Exception e){
                        LogUtil2.e("xyz2020.6.16",e.toString());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Unlike onSuccess, this ends the refresh after super.onError and outside any try block.
        super.onError(response);
        this.fragment.refreshLayout.finishRefresh();
    }
}
