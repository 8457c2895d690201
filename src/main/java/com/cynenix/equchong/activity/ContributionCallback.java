/*
 * Handles the reply to a contribution query for UserGradeActivity and paints the result onto that
 * screen. onSuccess parses the reply into a ReturnValue. Code "1" decodes its data into a
 * ContributionResult and sets the hint text, the contribution total, the progress and the
 * per-level title, badge, fee text and star colour. Code "-1" asks the activity to log in again.
 * Errors go straight to the base callback. The callback writes the activity's view fields
 * directly, so they must be set before a reply arrives.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ContributionResult;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class ContributionCallback extends BaseHttpCallback {
    /**
     * The screen whose view fields this callback writes and whose reLogin it calls.
     */
    final UserGradeActivity activity;

    ContributionCallback(UserGradeActivity activity, Activity t, String tag) {
        super(t, tag);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    /**
     * Adds nothing to the base class's error handling.
     */
    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onError(response);

    }

    /**
     * Codes other than "1" and "-1" leave the screen unchanged.
     */
    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String result = response.a();
        LogUtil2.e("qlw获取贡献值", result);
        ReturnValue returnValue = JsonUtil.parseReturnValue(result);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            ContributionResult tQueryResult = JsonUtil.fromJson2(returnValue.getData(), ContributionResult.class);
            // Any level other than 0 and 5, including values outside 0..5, takes this branch. For
            // example, level 2 with getNextLevel() 120 shows "再获取120贡献值可升级". Level 0 needs
            // real-person verification first, and level 5 is the top.
            if (tQueryResult.getContributionLevel() != 0 && tQueryResult.getContributionLevel() != 5) {
                activity.contribution_need.setText("再获取" + tQueryResult.getNextLevel() + "贡献值可升级");
            } else if (tQueryResult.getContributionLevel() == 0) {
                activity.contribution_need.setText("实人认证后可升级");
            } else if (tQueryResult.getContributionLevel() == 5) {
                activity.contribution_need.setText("恭喜您已达到最高等级");
            }
            activity.contribution.setText("当前贡献值：" + tQueryResult.getContribution());
            // The raw level goes to the activity, which draws the progress from it.
            activity.changeProgressBinaryNum(tQueryResult.getContributionLevel());
            // Each level from 0 to 5 sets its own title image, lights its own badge, shows its
            // exchange fee and colours its own star label. The fee falls from 禁止兑换 at level 0
            // through 50% at level 1 to 25% at level 5. A level outside 0..5 matches no case, so
            // these views keep what they had. The badges and stars of other levels are not changed
            // here.
            switch (tQueryResult.getContributionLevel()) {
                case 0:
                    activity.titleImg.setImageResource(R.mipmap.title_str0);
                    activity.LvZero.setImageResource(R.mipmap.usergradezero);
                    activity.contribution_level.setText("兑换手续费：禁止兑换");
                    activity.tv_star_0.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
                case 1:
                    activity.titleImg.setImageResource(R.mipmap.title_str1);
                    activity.LvOne.setImageResource(R.mipmap.usergradeone);
                    activity.contribution_level.setText("兑换手续费：50%");
                    activity.tv_star_1.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
                case 2:
                    activity.titleImg.setImageResource(R.mipmap.title_str2);
                    activity.LvTwo.setImageResource(R.mipmap.usergradetwo);
                    activity.contribution_level.setText("兑换手续费：35%");
                    activity.tv_star_2.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
                case 3:
                    activity.titleImg.setImageResource(R.mipmap.title_str3);
                    activity.LvThree.setImageResource(R.mipmap.usergradethree);
                    activity.contribution_level.setText("兑换手续费：30%");
                    activity.tv_star_3.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
                case 4:
                    activity.titleImg.setImageResource(R.mipmap.title_str4);
                    activity.LvFour.setImageResource(R.mipmap.usergradefour);
                    activity.contribution_level.setText("兑换手续费：28%");
                    activity.tv_star_4.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
                case 5:
                    activity.titleImg.setImageResource(R.mipmap.title_str5);
                    activity.LvFive.setImageResource(R.mipmap.usergradefive);
                    activity.contribution_level.setText("兑换手续费：25%");
                    activity.tv_star_5.setTextColor(activity.getResources().getColor(R.color.bg_progress));
                    break;
            }

        }
        // Checked on its own, apart from the "1" branch; "-1" sends the user back to log in
        // through the activity.
        if (code.equals("-1")) {
            activity.reLogin();
        }
    }
}
