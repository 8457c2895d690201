/*
 * Handles the reply to the latest shop-name application and updates ChangeShopNameActivity's
 * fields and views directly. On code "1" it parses the reply into ChangeHeadBean. When an
 * application exists, it shows the applied-for name, the time and the review status, sets
 * applyState, and may disable the name box. On code "-1" it calls reLogin. Any exception during
 * parsing or view updates is caught and printed.
 */
package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ChangeHeadBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ChangeShopNameCallback extends BaseHttpCallback {

    /**
     * Its package-visible fields, such as applyBean, applyState and the bound views, are written
     * directly.
     */
    final ChangeShopNameActivity activity;

    ChangeShopNameCallback(ChangeShopNameActivity activity, Activity context, String tag) {
        super(context, tag);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Errors go only to the base handler, so applyState keeps its starting value of 1.
        super.onError(response);
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        try {
            // The code is read on its own before the full parse. A null code makes equals throw,
            // and the catch below handles it.
            String code = JsonUtil.parseReturnValue(response.a()).getCode();
            if (code.equals("1")) {

                Gson gson = new Gson();
                // The same reply is parsed a second time into ChangeHeadBean, the bean the
                // head-picture screen also uses.
                activity.applyBean = gson.fromJson(response.a(), ChangeHeadBean.class);
                // With no application, the status views are hidden and applyState stays 1, so
                // submitting remains allowed.
                if (activity.applyBean.getData().getInfo() == null || activity.applyBean.getData().getInfo().equals("null")) {

                    activity.imSj.setVisibility(View.GONE);
                    activity.rlBt.setVisibility(View.GONE);

                } else {


                    activity.tvTime.setText(activity.applyBean.getData().getInfo().getApplyTime());
                    // The applied-for name from getValue is shown in tvSh, separate from the
                    // editable box.
                    activity.tvSh.setText(activity.applyBean.getData().getInfo().getValue());

                    // An applyFlag of 0 sets applyState to 2 and greys the button. Any other value
                    // sets it to 1 without changing the background.
                    if (activity.applyBean.getData().getInfo().getApplyFlag() == 0){
                        activity.applyState =2;  //不可提交
                        activity.tvSubmit.setBackgroundResource(R.drawable.round_dddddf_r20);
                    }else {
                        activity.applyState =1; //可提交
                    }

                    // examineFlag 0 ("under review") and 1 ("passed") disable the name box. 2
                    // ("rejected") leaves it editable and shows the opinion. Other values leave
                    // the layout as set.
                    switch (activity.applyBean.getData().getInfo().getExamineFlag()) {
                        case 0:

                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("审核中");
                            activity.tvShopname.setEnabled(false);
                            break;
                        case 1:
                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("已通过");
                            activity.tvShopname.setEnabled(false);
                            activity.tvStatus.setBackgroundResource(R.drawable.round_53b700_r4);

                            break;
                        case 2:  //驳回

                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("被驳回");
                            activity.tvTitle.setVisibility(View.VISIBLE);
                            activity.tvBhcontent.setVisibility(View.VISIBLE);
                            // A missing opinion is shown as empty text.
                            activity.tvBhcontent.setText(activity.applyBean.getData().getInfo().getExamineOpinion() == null ? "" : "" + activity.applyBean.getData().getInfo().getExamineOpinion());

                            break;

                    }

                }

            }
            // This check runs even after code "1"; only "-1" leads to reLogin.
            if (code.equals("-1")) {
                LogUtil2.e("token过期重新登录");
                activity.reLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
