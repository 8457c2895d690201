/*
 * Loads a merchant's earlier registration details into ShopRegActivity so the form can be edited.
 * On code "1" it parses ShopFailedInfoBean and copies each MerchantInfo field into the matching
 * input or selector view. A "0" code shows the server message in a long toast, "-1" calls reLogin,
 * and any other code changes nothing.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopFailedInfoBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class MerchantInfoCallback extends BaseHttpCallback {
    final ShopRegActivity activity;
    MerchantInfoCallback(ShopRegActivity activity, Activity context, String memberName) {
        super(context, memberName);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity=activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        // Only a fixed message is logged, so the form fields keep whatever they already held.
        LogUtil2.e("dev获取失败店铺信息返回","请求失败");
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res = response.a();
        LogUtil2.e("dev获取Edit信息", res.toString());
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            // Every line below reads getMerchantInfo(), so a reply with code "1" must carry
            // merchant info.
            ShopFailedInfoBean shopInfo = JsonUtil.fromJson2(returnValue.getData(), ShopFailedInfoBean.class);
            // Prefixing with an empty string converts a non-String promoter code into text for the
            // field.
            activity.et_invitecode.setText(""+shopInfo.getMerchantInfo().getPromoterCode());
            activity.et_shop_name.setText(shopInfo.getMerchantInfo().getMerchantName());
            activity.et_name.setText(shopInfo.getMerchantInfo().getRealName());
            activity.et_idcard.setText(shopInfo.getMerchantInfo().getIdNumber());
            activity.et_phone.setText(shopInfo.getMerchantInfo().getPhone());
            activity.et_company_name.setText(shopInfo.getMerchantInfo().getEnterpriseName());
            // The region goes to the area selector, while the city goes into the address input.
            activity.tv_selector_area.setText(shopInfo.getMerchantInfo().getMerchantRegion());
            activity.et_address.setText(shopInfo.getMerchantInfo().getMerchantCity());
            // The same string conversion applies to the management area, so 120 becomes "120".
            activity.et_shopsize.setText(""+shopInfo.getMerchantInfo().getManagementArea());
            activity.et_phone2.setText(shopInfo.getMerchantInfo().getMerchantPhone());
            // Industry is written only when present, so a null value leaves the selector's current
            // text in place.
            if(shopInfo.getMerchantInfo().getIndustry()!=null) {
                activity.tv_selector_trade.setText(shopInfo.getMerchantInfo().getIndustry());
            }
            activity.tv_selector_trade_time.setText(shopInfo.getMerchantInfo().getBusinessHours());
            activity.et_agreement_address.setText(shopInfo.getMerchantInfo().getContractMailAddress());
        }
        if(code.equals("0")){
            Toast.makeText(activity,returnValue.getMessage(), Toast.LENGTH_LONG).show();
        }
        if(code.equals("-1")){
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }
    }
}
