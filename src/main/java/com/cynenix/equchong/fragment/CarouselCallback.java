package com.cynenix.equchong.fragment;

import android.app.Activity;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.adapter.BannerAdapter;
import com.cynenix.equchong.model.HomeBannerBean;

import java.util.List;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * The carousel pictures: on code "1" they fill the picture strip.
 */
class CarouselCallback extends BaseHttpCallback {
    final HomePageFragment fragment;

    CarouselCallback(HomePageFragment fragment, Activity activity, String message) {
        super(activity, message);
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
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            ((MenuActivity) fragment.getHostActivity()).reLogin();
            return;
        }
        if (code.equals("1")) {
            List<HomeBannerBean.HomeCenterBean> pages = JsonUtil.fromJsonArray(returnValue.getData(), HomeBannerBean.HomeCenterBean.class);
            fragment.bannerList.clear();
            for (HomeBannerBean.HomeCenterBean page : pages) {
                fragment.bannerList.add(page.getPic());
            }
            fragment.recycler.setAdapter(new BannerAdapter(fragment.getHostActivity(), fragment.bannerList));
        }
    }
}
