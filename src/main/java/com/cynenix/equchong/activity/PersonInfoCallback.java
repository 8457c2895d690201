/*
 * Handles the reply to a personal-information request and fills PersonalInformationActivity with
 * it. The response text is parsed into a ReturnValue, and its code picks the path. Code "1" maps
 * the data into a PersonInfoBean, writes the user fields into the activity's views and static
 * flags, and the flags then pick the star and city icons. Code "-1" sends the user to log in
 * again, and any other code shows the server message as a toast.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PersonInfoBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

class PersonInfoCallback extends BaseHttpCallback {
    /**
     * Activity whose views and static flags the success path writes; it is held apart from the
     * Activity handed to BaseHttpCallback.
     */
    final PersonalInformationActivity personalActivity;
    PersonInfoCallback(PersonalInformationActivity personalActivity, Activity activity, String hintText) {
        super(activity, hintText);
        this.personalActivity = personalActivity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> result) {
        // Runs the base failure handling first, then logs the text from result.i().
        super.onError(result);
        LogUtil2.e("接口调取失败：" + result.i());
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> result) {
        String backInfo = result.a();

        ReturnValue returnValue = JsonUtil.parseReturnValue(backInfo);
        // The code is matched as a string, so "1" and "-1" must match exactly; any other value,
        // including an empty one, ends in the toast.
        switch (returnValue.getCode()) {

            case "1":
                LogUtil2.e("xyz获取个人信息", backInfo.toString());
                PersonInfoBean info = JsonUtil.fromJson2(returnValue.getData(), PersonInfoBean.class);
                personalActivity.tvId.setText(info.getUserInfo().getId());
                personalActivity.tvNickname.setText(info.getUserInfo().getNickName());
                personalActivity.tvUsername.setText(info.getUserInfo().getUserName());
                personalActivity.tvWeChat.setText(info.getUserInfo().getWeChat());
                personalActivity.tvAddress.setText(info.getUserInfo().getAddress());
                // Both flags are static on PersonalInformationActivity, so they stay set after
                // this callback returns and across instances, and the two switches below read them
                // back.
                PersonalInformationActivity.city_flag = info.getUserInfo().getCity();
                PersonalInformationActivity.level_flag = info.getUserInfo().getLevel();
                personalActivity.tvPhone_value.setText(info.getUserInfo().getPhone());
                // Level 0 hides the star and levels 1 to 4 show star_zero to star_three, so level
                // 3 shows star_two; any other level leaves iv_star as it was.
                switch (PersonalInformationActivity.level_flag) {
                    case 0:
                        personalActivity.iv_star.setVisibility(View.GONE);
                        break;
                    case 1:
                        personalActivity.iv_star.setVisibility(View.VISIBLE);
                        personalActivity.iv_star.setImageResource(R.mipmap.star_zero);
                        break;
                    case 2:
                        personalActivity.iv_star.setVisibility(View.VISIBLE);
                        personalActivity.iv_star.setImageResource(R.mipmap.star_one);
                        break;
                    case 3:
                        personalActivity.iv_star.setVisibility(View.VISIBLE);
                        personalActivity.iv_star.setImageResource(R.mipmap.star_two);
                        break;
                    case 4:
                        personalActivity.iv_star.setVisibility(View.VISIBLE);
                        personalActivity.iv_star.setImageResource(R.mipmap.star_three);
                        break;
                }
                // City flag 1 shows the city icon and 0 hides it; other values leave the icon
                // unchanged.
                switch (PersonalInformationActivity.city_flag) {
                    case 0:
                        personalActivity.iv_citypeople.setVisibility(View.GONE);
                        break;
                    case 1:
                        personalActivity.iv_citypeople.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case "-1":
                personalActivity.reLogin();
                break;
            default:
                Toast.makeText(personalActivity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
