/*
 * Loads a merchant profile into ShopPersonActivity from an HTTP response. It reads the return
 * code, and for "1" it turns the whole body into a ShopPersonBean with Gson and stores it on the
 * activity. It then loads the rounded merchant image, fills the profile views, and copies region,
 * city, phone, business hours, coordinates and area into activity fields that later steps, such as
 * geocoding and saving, read. Code "-1" is only logged. Any exception shows a "数据异常" toast and
 * prints the stack trace.
 */
package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.google.gson.Gson;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ShopPersonBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.image.ImageLoader;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopPersonCallback extends BaseHttpCallback {
    /**
     * Activity that receives the parsed bean, the view texts and the copied profile fields.
     */
    final ShopPersonActivity activity;

    ShopPersonCallback(ShopPersonActivity shopPersonActivity, Activity activity2, String str) {
        super(activity2, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = shopPersonActivity;
    }

    @Override
    public void onError(g_2<String> httpResponse) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onError(httpResponse);
    }

    @Override
    public void onSuccess(g_2<String> httpResponse) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            String body = httpResponse.a();
            // The body is parsed twice: once here for its code, and once in full by Gson below,
            // which reads the whole body rather than only its data part.
            String code = JsonUtil.parseReturnValue(body).getCode();
            LogUtil2.e("xyz获取商家返回值", body);
            if (code.equals("1")) {
                this.activity.setShopPersonBean(new Gson().fromJson(body, ShopPersonBean.class));
                // The image is sized 40dp by 40dp with a 5dp corner radius, each turned into
                // pixels first.
                ImageLoader.loadRoundedImage(this.activity, this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantImg(), DensityUtil.dp2px(40), DensityUtil.dp2px(40), this.activity.imShop,
                        DensityUtil.dp2px(5));
                this.activity.name.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantName());
                // The numeric merchant id is shown as text by concatenating "".
                this.activity.shopid.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getId() + "");
                this.activity.city.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getMerchantRegion());
                this.activity.address.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantCity());
                this.activity.phone.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getMerchantPhone());
                this.activity.time.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getBusinessHours());
                // The fallbackId field receives the business-hours string, the same value shown in
                // the time view.
                this.activity.fallbackId = this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getBusinessHours();
                this.activity.areanum.setText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getManagementArea() + "");
                // The stored province comes from the merchant region and the stored city from the
                // merchant city, the same values the city and address views show above.
                this.activity.setProvince(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getMerchantRegion());
                this.activity.setCity(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantCity());
                // The stored phone comes from getPhone, while the phone view shows
                // getMerchantPhone, so the two can differ.
                this.activity.setPhone(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getPhone() + "");
                this.activity.setBusinessHours(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getBusinessHours());
                // Coordinates are kept as text here. A later successful geocode replaces them with
                // fresh values.
                this.activity.setLongitudeText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getLongitude() + "");
                this.activity.setLatitudeText(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getLatitude() + "");
                this.activity.setManagementArea(this.activity.getShopPersonBean().getData().getMerchantInFoTop().getMerchantInfo().getManagementArea() + "");
            }
            // An expired-login code is only logged; no redirect or toast happens here.
            if (code.equals("-1")) {
                LogUtil2.e("token过期重新登录");
            }
        } catch (Exception e) {
            ToastUtils.showToast("数据异常");
            e.printStackTrace();
        }
    }
}
