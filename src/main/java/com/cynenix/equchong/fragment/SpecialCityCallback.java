/*
 * Handles the special-city reply for HomePageFragment, then chooses which place name becomes the
 * home title and is passed to loadPlace. The city data is stored only on code "1", but the title
 * choice runs for every reply and uses whatever province and city lists the fragment holds at that
 * moment. When the chosen city name is empty, the title shows a failure text, and tapping it calls
 * initLocation again. onError only logs, so on failure the title keeps its earlier text.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.SpecialCityBean;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class SpecialCityCallback extends BaseHttpCallback {
    final HomePageFragment fragment;

    SpecialCityCallback(final HomePageFragment fragment, final Activity activity, final String str) {
        super(activity, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    /**
     * Target of the LocateClickListener attached below. It forwards to initLocation on the
     * fragment.
     */
    public void onLocateClick(final View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        HomePageFragment.initLocation(this.fragment);
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final String json = response.a();
        LogUtil2.e("xyz获取省级市", json);
        final ReturnValue returnValue = JsonUtil.parseReturnValue(json);
        // Any code other than "1" skips storing and goes straight to the title choice, using the
        // fragment's current data.
        if(returnValue.getCode().equals("1")){
            final SpecialCityBean specialCityBean = JsonUtil.fromJson2(returnValue.getData(), SpecialCityBean.class);
            HomePageFragment.setSpecialCities(this.fragment, specialCityBean);
        }


        // Only when both containment checks pass is the getDistrictName value used. Every other case
        // uses the getCityName value.
        if (HomePageFragment.getProvinces(this.fragment).contains(HomePageFragment.getProvinceName(this.fragment))) {
            // Example: if the province name is listed and the district name is in the cities list,
            // the district is shown and loaded. If the province is listed but the district is not,
            // the city name is used instead.
            if(HomePageFragment.getCities(this.fragment).contains(HomePageFragment.getDistrictName(this.fragment))){
                LogUtil2.e("xyz获取省级市","setText 1: "+HomePageFragment.getDistrictName(this.fragment));
                this.fragment.tvTitle.setText(HomePageFragment.getDistrictName(this.fragment));
                HomePageFragment.loadPlace(this.fragment,HomePageFragment.getDistrictName(this.fragment))  ;
            }
            else {
                LogUtil2.e("xyz获取省级市","setText 2: "+HomePageFragment.getCityName(this.fragment));
                this.fragment.tvTitle.setText(HomePageFragment.getCityName(this.fragment));
                HomePageFragment.loadPlace(this.fragment,HomePageFragment.getCityName(this.fragment));
            }
        } else {
            LogUtil2.e("xyz获取省级市","setText 3: "+HomePageFragment.getCityName(this.fragment));
            this.fragment.tvTitle.setText(HomePageFragment.getCityName(this.fragment));
            HomePageFragment.loadPlace(this.fragment,HomePageFragment.getCityName(this.fragment));
            // loadPlace has already been called with the empty value at this point. Only the
            // title text and the click listener change afterwards.
            if(HomePageFragment.getCityName(this.fragment).equals("")){
                this.fragment.tvTitle.setText("定位失败");
                this.fragment.tvTitle.setOnClickListener(new LocateClickListener(this));
            }

        }
        LogUtil2.e("首页1221", HomePageFragment.getCityName(this.fragment));
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Failure touches neither the title nor any refresh state, and this method does not call
        // super.onError.
        LogUtil2.e("xyz获取省级市失败","...");
    }
}
