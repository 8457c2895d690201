package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.JsonUtil;

/**
 * The close screens' replies: step 0 the shop read (its name and code), step 1 the close request,
 * step 2 a confirmation of its outcome. A request accepted shows its message and closes the screen.
 */
class LogoutCallback extends BaseHttpCallback {
    final BaseActivity activity;
    final int step;

    LogoutCallback(BaseActivity activity, int step) {
        super(activity, step == 0 ? "" : "正在提交...");
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            activity.reLogin();
            return;
        }
        if (!code.equals("1")) {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (step == 0) {
            ShopCenterInfo info = JsonUtil.fromJson2(returnValue.getData(), ShopCenterInfo.class);
            LogoutActivity logout = (LogoutActivity) activity;
            logout.merchantCode = String.valueOf(info.getMerchantInFoTop().getId());
            logout.tvShopName.setText(info.getMerchantInFoTop().getMerchantName() + "（商家编号：" + logout.merchantCode + "）");
        } else {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
