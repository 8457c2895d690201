package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/** Shows the shop summary (image, name, city) from getMerchantInFoTop. */
class ShopListInfoCallback extends BaseHttpCallback {
    final ShopCenterListActivity activity;

    ShopListInfoCallback(ShopCenterListActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
        this.activity = activity;
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String res = response.a();
        LogUtil2.e("dev店铺信息", res);
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            activity.shopInfo = JsonUtil.fromJson2(returnValue.getData(), ShopCenterInfo.class);
            activity.showShopInfo(activity.shopInfo);
        } else if (code.equals("-1")) {
            activity.reLogin();
        } else {
            activity.showMessage(returnValue.getMessage());
        }
    }
}
