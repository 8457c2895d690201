/*
 * Handles the reply to MyFragment's profile request. It first stops the fragment's pull-to-refresh
 * and parses the result code. On code "1" it stores the parsed MyInfoBean in the fragment and
 * fills the fragment's views from it. It also copies several values into AppConfig, GlobalData and
 * shared preferences, so those shared values change only after a success reply. A "-1" code sends
 * the host MenuActivity to re-login, and any other code changes nothing after the refresh has
 * stopped; onError also stops the refresh, so the spinner ends whatever the outcome.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.MyInfoBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.ActivityChecker;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.math.BigDecimal;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class MyInfoCallback extends BaseHttpCallback {
    /**
     * Every view, setter and getter used below belongs to this fragment, so its views must already
     * be bound when a reply arrives.
     */
    final MyFragment fragment;

    MyInfoCallback(final MyFragment fragment, final Activity activity, final String str) {
        super(activity, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The refresh is stopped before anything is parsed, so it stops for every code.
        this.fragment.refreshLayout.finishRefresh();
        final String json = response.a();
        LogUtil2.e("xyz我的页面基础信息", json);
        final ReturnValue returnValue = JsonUtil.parseReturnValue(json);
        final String code = returnValue.getCode();
        if(code.equals("1")){
            // setMyInfo has to come first, because every later line reads the bean back through
            // getMyInfo().
            this.fragment.setMyInfo(JsonUtil.fromJson2(returnValue.getData(), MyInfoBean.class));
            BigDecimal beanNum=this.fragment.getMyInfo().getData().getBeanNum();
            BigDecimal basicActivity=this.fragment.getMyInfo().getData().getBasicActivity();
            BigDecimal additionActivity=this.fragment.getMyInfo().getData().getAdditionActivity();
            BigDecimal forzen=this.fragment.getMyInfo().getData().getFrozen();
            // The points text splits the string form of beanNum at the dot. A value with up to two
            // decimals is shown unchanged (12.3 shows "12.3"). A value with more decimals is cut
            // toward zero to two places and followed by an ellipsis (12.3456 shows "12.34..."). A
            // value with no dot, such as 150, is shown as it is.
            if ((beanNum + "").contains(".")) {
                int dotIndex = (beanNum + "").indexOf(".");
                String wholePart = (beanNum + "").substring(0, dotIndex + 1);
                String decimals = (beanNum + "").replace(wholePart, "");
                if (decimals.length() <= 2) {
                    decimals = decimals + "0";
                    this.fragment.tvPoints.setText(beanNum + "");
                } else {
                    this.fragment.tvPoints.setText(beanNum.setScale(2, BigDecimal.ROUND_DOWN) + "...");
                }
            } else {
                this.fragment.tvPoints.setText(beanNum + "");
            }
            this.fragment.tv_points_freeze.setText(forzen + "");
            // A missing base activity is shown as 0, so the liveness text reads "0+3". With a base
            // of 5 and an addition of 2 it reads "5+2".
            if(basicActivity==null){
                basicActivity=new BigDecimal("0");
            }
            this.fragment.tvLiveness.setText(basicActivity+"+"+additionActivity);
            this.fragment.tvNickname.setText(this.fragment.getMyInfo().getData().getNicekName());
            this.fragment.tvContributionValue.setText(this.fragment.getMyInfo().getData().getContribution().toString());
            this.fragment.tv_fans.setText(this.fragment.getMyInfo().getData().getFsTotalNum());
            this.fragment.setRealStatus(this.fragment.getMyInfo().getData().getRealStatus());
            AppConfig.realNameStatus=this.fragment.getMyInfo().getData().getRealStatus();
            // AppConfig.token is replaced only when the fragment holds a token, so a null never
            // clears a token that is already stored.
            if(this.fragment.getAppToken()!=null){
                AppConfig.token=this.fragment.getAppToken();
            }
            com.cynenix.equchong.common.GlobalData.nickName=this.fragment.getMyInfo().getData().getNicekName();
            // The city-partner amount drops trailing zeros and is written without exponent
            // notation: 12.500 becomes "12.5" and 100.00 becomes "100". A missing amount becomes
            // "0".
            if(null!=this.fragment.getMyInfo().getData().getCityPartner()){
                this.fragment.setCityPartner(this.fragment.getMyInfo().getData().getCityPartner().stripTrailingZeros().toPlainString());
            }else{
                this.fragment.setCityPartner("0");
            }
            com.cynenix.equchong.common.GlobalData.url=this.fragment.getMyInfo().getData().getUrl();
            // Levels "0" to "5" each select their own badge; any other value leaves the badge
            // image that was already shown.
            switch (this.fragment.getMyInfo().getData().getLevel()) {
                case "0":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_zero);
                    break;
                case "1":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_one);
                    break;
                case "2":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_two);
                    break;
                case "3":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_three);
                    break;
                case "4":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_four);
                    break;
                case "5":
                    this.fragment.iv_head_level.setImageResource(R.mipmap.ic_user_level_five);
                    break;
                default:
                    break;
            }
            // Star level "0" hides the star. Levels "1" to "4" show it with the image whose name
            // is one step lower, so "2" uses star_one. Any other value leaves the star as it was.
            switch (this.fragment.getMyInfo().getData().getStarLevel()) {
                case "0":
                    this.fragment.iv_star.setVisibility(View.GONE);
                    break;
                case "1":
                    this.fragment.iv_star.setVisibility(View.VISIBLE);
                    this.fragment.iv_star.setImageResource(R.mipmap.star_zero);
                    break;
                case "2":
                    this.fragment.iv_star.setVisibility(View.VISIBLE);
                    this.fragment.iv_star.setImageResource(R.mipmap.star_one);
                    break;
                case "3":
                    this.fragment.iv_star.setVisibility(View.VISIBLE);
                    this.fragment.iv_star.setImageResource(R.mipmap.star_two);
                    break;
                case "4":
                    this.fragment.iv_star.setVisibility(View.VISIBLE);
                    this.fragment.iv_star.setImageResource(R.mipmap.star_three);
                    break;
                default:
                    break;
            }
            // The star level is stored globally (the member level that the service centre reads)
            // even when the switch above did not match it.
            AppConfig.memberLevel=this.fragment.getMyInfo().getData().getStarLevel();
            // City flag "0" hides the city icon and "1" shows it; any other value keeps its
            // current visibility.
            switch (this.fragment.getMyInfo().getData().getCity()) {
                case "0":
                    this.fragment.iv_citypeople.setVisibility(View.GONE);
                    break;
                case "1":
                    this.fragment.iv_citypeople.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            this.fragment.ctNum.setText(this.fragment.getMyInfo().getData().getMarkCommodityCount());
            this.fragment.setAvatarUrl(this.fragment.getMyInfo().getData().getUrl());
            AppConfig.avatarUrl=this.fragment.getAvatarUrl();
            // The same url was stored in GlobalData.url above. A non-empty url is loaded with
            // Glide only while the fragment has a context; without a context the image is left
            // unchanged. A null or empty url shows the default head image.
            if(this.fragment.getAvatarUrl()!=null&&!this.fragment.getAvatarUrl().equals("")){
                if(this.fragment.getContext()!=null){
                    com.bumptech.glide.Glide.with(this.fragment.getContext()).load(this.fragment.getAvatarUrl()).into(this.fragment.ivHeadPortraits);
                }
            }
            else {
                this.fragment.ivHeadPortraits.setImageResource(R.mipmap.ic_head_portraits);
            }
            this.fragment.setPromoter(this.fragment.getMyInfo().getData().getPromoter());
            // These checks read the promoter status after setPromoter has run. Values other than
            // "0" and "1" leave the label text as it was.
            if (this.fragment.getPromoterStatus().equals("0")) {
                this.fragment.tv_promoter.setText("推广员注册");
            } else if (this.fragment.getPromoterStatus().equals("1")) {
                this.fragment.tv_promoter.setText("店铺推广");
            }
            this.fragment.setMerchantInfo(this.fragment.getMyInfo().getData().getMerchantInfo());
            // Shop status "0" or "3" selects the first label, and "1", "4", "7", "8" or "9" select
            // the second. Any other status leaves the text unchanged.
            if (this.fragment.getShopStatus().equals("0")||this.fragment.getShopStatus().equals("3")) {
                this.fragment.tv_shop.setText("商家入驻");
            } else if (this.fragment.getShopStatus().equals("1")||this.fragment.getShopStatus().equals("4")||this.fragment.getShopStatus().equals("7")||this.fragment.getShopStatus().equals("8")||this.fragment.getShopStatus().equals("9")) {
                this.fragment.tv_shop.setText("商家中心");
            }
            // The switch-shop control is shown for "1", "7", "8" and "9" but not for "4", even
            // though "4" gets the same label as those above. Every other status hides it.
            if(this.fragment.getShopStatus().equals("1")||this.fragment.getShopStatus().equals("7")||this.fragment.getShopStatus().equals("8")||this.fragment.getShopStatus().equals("9")){
                this.fragment.changeShop.setVisibility(View.VISIBLE);
            }else{
                this.fragment.changeShop.setVisibility(View.GONE);
            }
            AppConfig.account=this.fragment.getMyInfo().getData().getInviteCode();
            final String gender = this.fragment.getMyInfo().getData().getGender();
            // commit() writes synchronously on the calling thread. The invite code is stored under
            // "INVITE_CODE" and the gender under the key "0".
            MyApp.sharedPreferences.edit().putString("INVITE_CODE", this.fragment.getMyInfo().getData().getInviteCode()).putString("0", gender).commit();
            this.fragment.setFeedback(this.fragment.getMyInfo().getData().getFeedback());
        }
        if (code.equals("-1")) {
            // The host must be a MenuActivity, or this cast throws ClassCastException.
            final BaseActivity activity = (MenuActivity) this.fragment.getHostActivity();
            final boolean destroyed = ActivityChecker.isDestroyed(activity);
            if (!destroyed) {
                activity.reLogin();
            } else {
                try{
                    activity.reLogin();
                }catch (Exception e){
                    LogUtil2.e("xyz2020.6.16",e.toString());
                }

            }
        }
    }


    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base class handles the error first, then the refresh ends. response.i() is only
        // written to the log.
        super.onError(response);
        this.fragment.refreshLayout.finishRefresh();
        LogUtil2.e("接口调取失败：" + response.i());
    }
}
