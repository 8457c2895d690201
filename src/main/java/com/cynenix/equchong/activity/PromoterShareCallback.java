/*
 * Handles the reply to the promoter info request from PromoterShareActivity. Every reply, success
 * or error, stops the activity's refresh indicator. Code "1" parses the data into
 * PromoterShareInfo, stores it on the activity and fills the profit, level, code, merchant count,
 * available count and preorder views. Code "-1" calls reLogin, and any other code shows the
 * server's message.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PromoterShareInfo;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class PromoterShareCallback extends BaseHttpCallback {

    /**
     * Screen whose views and stored promoter info this callback updates.
     */
    final PromoterShareActivity activity;

    PromoterShareCallback(PromoterShareActivity promoterShareActivity, Activity activity, String hint) {
       super(activity,hint);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = promoterShareActivity;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        // After the base error handling, a fixed failure toast shows and the refresh indicator is
        // stopped.
        Toast.makeText(activity, "数据请求失败", Toast.LENGTH_SHORT).show();
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        String returnString = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(returnString);
        String code = returnValue.getCode();
        // Stopped before the code is checked, so the indicator ends for every code.
        activity.refreshLayout.finishRefresh();
        LogUtil2.e("dev获取推广员信息", returnString);
        if (code.equals("1")) {
            PromoterShareInfo promoterInfo = JsonUtil.fromJson2(returnValue.getData(),PromoterShareInfo.class);
            // Runs before the field updates below, which all read promoter values through
            // getPromoterInfo.
            PromoterShareActivity.setPromoterInfo(activity, promoterInfo);
            // Prefixing "" turns each number into text, so setText shows the value itself; a
            // profit of 12.5 shows "12.5".
            activity.tv_points.setText(""+PromoterShareActivity.getPromoterInfo(activity).getPromoter().getProfit());
            activity.tv_level.setText(""+PromoterShareActivity.getPromoterInfo(activity).getPromoter().getPromoterLevel());
            // showPromoterCode gets the code before tv_invite_code shows it as text.
            PromoterShareActivity.showPromoterCode(activity, PromoterShareActivity.getPromoterInfo(activity).getPromoter().getPromoterCode());
            activity.tv_invite_code.setText(""+PromoterShareActivity.getPromoterInfo(activity).getPromoter().getPromoterCode());
            activity.tv_shop_count.setText(""+PromoterShareActivity.getPromoterInfo(activity).getPromoter().getMerchantSum());
            activity.tv_points_all.setText(""+PromoterShareActivity.getPromoterInfo(activity).getPromoter().getAvailableCount());
            activity.tvChange1.setText(PromoterShareActivity.getPromoterInfo(activity).getPromoter().getPreorderCount());
        }
        // "-1" is handled apart from other failures, with a return to login instead of a toast.
        if(code.equals("-1")){
            activity.reLogin();

        }
        // Every code except "1" and "-1" shows the server's own message.
        if(!code.equals("-1") && !code.equals("1") ){
            Toast.makeText(activity,returnValue.getMessage() , Toast.LENGTH_SHORT).show();
        }
    }
}
