/*
 * Handles the reply to the latest head-picture application and updates ChangeHeadActivity's
 * package-visible fields and views directly. On code "1" it parses the reply into ChangeHeadBean
 * and shows the current picture. When an application exists, it also shows that application's
 * picture, time and review status, and sets submitState. On code "-1" it calls reLogin. Any
 * exception during parsing or view updates is caught and printed, which leaves the screen partly
 * updated.
 */
package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ChangeHeadBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.image.ImageLoader;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ChangeHeadCallback extends BaseHttpCallback {
    /**
     * Its fields, such as headBean, submitState and the bound views, are written directly.
     */
    final ChangeHeadActivity activity;

    ChangeHeadCallback(ChangeHeadActivity activity, Activity context, String tag) {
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
        // Errors go only to the base handler; submitState and the views stay unchanged.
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
            // The code is read on its own before the full parse. If getCode returns null, equals
            // throws, and the catch below handles it.
            String code = JsonUtil.parseReturnValue(response.a()).getCode();
            if (code.equals("1")) {

                Gson gson = new Gson();
                // The same reply is parsed a second time into the full bean.
                activity.headBean = gson.fromJson(response.a(), ChangeHeadBean.class);
                // The current picture from the intent is always drawn into imShop, 70dp square
                // with 5dp corners, whether or not an application exists.
                ImageLoader.loadRoundedImage(activity, activity.headUrl, DensityUtil.dp2px(70), DensityUtil.dp2px(70), activity.imShop, DensityUtil.dp2px(5));

                // No application: the status views are hidden and pendingUrl is cleared to an
                // empty string.
                if (activity.headBean.getData().getInfo() == null) {

                    activity.imSj.setVisibility(View.GONE);
                    activity.rlBt.setVisibility(View.GONE);
                    ChangeHeadActivity.setPendingUrl(activity, "");
                } else {


                    // The applied-for picture is stored in pendingUrl and then drawn into imSh at
                    // the same size as the current one.
                    ChangeHeadActivity.setPendingUrl(activity, activity.headBean.getData().getInfo().getValue());
                    ImageLoader.loadRoundedImage(activity, ChangeHeadActivity.getPendingUrl(activity), DensityUtil.dp2px(70), DensityUtil.dp2px(70), activity.imSh, DensityUtil.dp2px(5));
                    activity.tvTime.setText(activity.headBean.getData().getInfo().getApplyTime());


                    // An applyFlag of 0 sets submitState to 2 and greys the submit button. Any
                    // other value sets it to 1 but leaves the button background as it is.
                    if (activity.headBean.getData().getInfo().getApplyFlag()==0){
                        //不可提交

                        activity.submitState =2;
                        activity.tvSubmit.setBackgroundResource(R.drawable.round_dddddf_r20);
                    }else {
                        activity.submitState =1;
                    }
                    // examineFlag 0 shows "under review", 1 shows "passed" on a green background,
                    // and 2 shows "rejected" with the opinion. Any other value leaves the status
                    // views as the layout set them.
                    switch (activity.headBean.getData().getInfo().getExamineFlag()) {
                        case 0:

                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("审核中");
                            break;
                        case 1:
                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("已通过");
                            activity.tvStatus.setBackgroundResource(R.drawable.round_53b700_r4);
                            break;
                        case 2:  //驳回

                            activity.imSj.setVisibility(View.VISIBLE);
                            activity.rlBt.setVisibility(View.VISIBLE);
                            activity.tvStatus.setText("被驳回");
                            activity.tvTitle.setVisibility(View.VISIBLE);
                            activity.tvBhcontent.setVisibility(View.VISIBLE);
                            // A rejection sets submitState back to 1 even when applyFlag was 0.
                            // A null opinion is shown as empty text.
                            activity.tvBhcontent.setText(activity.headBean.getData().getInfo().getExamineOpinion() == null ? "" : "" + activity.headBean.getData().getInfo().getExamineOpinion());
                            activity.submitState =1;
                            break;

                    }

                }

            } if (code.equals("-1")) {
                LogUtil2.e("token过期重新登录");
                activity.reLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
