package com.cynenix.equchong.activity;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/**
 * Fills the merchant centre header (shop image, city, star score and promotion flags) from
 * getMerchantInFoTop.
 */
class MerchantInfoTopCallback extends BaseHttpCallback {
    final ShopCenterActivity activity;

    MerchantInfoTopCallback(ShopCenterActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
        this.activity = activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        super.onError(response);
        activity.resetState();
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String res = response.a();
        LogUtil2.e("dev商家中心", res);
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            activity.shopInfo = JsonUtil.fromJson2(returnValue.getData(), ShopCenterInfo.class);
            ShopCenterInfo.MerchantInFoTopBean top = activity.shopInfo.getMerchantInFoTop();
            Glide.with(activity).load(top.getMerchantImg()).into(activity.imShop);
            activity.baseTitle.setText(top.getMerchantName());
            activity.tvAddress.setText(top.getMerchantCity());
            activity.starsScore.setText(top.getStarLevel());
            android.widget.ImageView[] stars = {activity.stars, activity.stars2, activity.stars3, activity.stars4, activity.stars5};
            for (int i = 0; i < stars.length; i++) {
                stars[i].setSelected(i < (int) Double.parseDouble(top.getStarLevel()));
            }
            activity.imYou.setVisibility(top.getPreferFlag() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            activity.imQiang.setVisibility(top.getSeckillFlag() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            activity.imHui.setVisibility(top.getPreferentialFlag() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        } else if (code.equals("-1")) {
            activity.reLogin();
        } else {
            activity.showMessage(returnValue.getMessage());
        }
    }
}
