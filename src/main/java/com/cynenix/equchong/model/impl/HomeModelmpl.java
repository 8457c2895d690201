/*
 * Issues the home-screen requests for banners, flash-sale goods, the home goods list and notices.
 * Each method puts the stored login token under arg0 and its own arguments under arg1 onward in a
 * HashMap, then builds the request parameters from that map and the endpoint path. It then starts
 * the request at a base URL plus the same path, with a type-specific callback built from this
 * model, the activity, an empty message and the caller's callback. The methods return nothing and
 * the class has no fields, so results reach the caller only through those callbacks.
 */
package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.callback.home.CandybushCallBack;
import com.cynenix.equchong.model.callback.home.HomeBannerCallBack;
import com.cynenix.equchong.model.callback.home.HomeCandybushBottomCallBack;
import com.cynenix.equchong.model.callback.home.HomeCandybushCallBack;
import com.cynenix.equchong.model.callback.home.MessageCallBack;
import com.cynenix.equchong.model.callback.home.MessageListCallBack;
import com.cynenix.equchong.model.mode.HomeModel;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class HomeModelmpl implements HomeModel {
    public HomeModelmpl() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    //getHomeInfo 获取首页数据
    @Override
    public void getHomeInfo(String longitude, Activity activity, final HomeBannerCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        // The token is read from shared preferences under "EQuChongToken"; when none is stored,
        // arg0 is an empty string and the request is still sent.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // Keys are positional (arg0, arg1, ...) rather than named, so the number a value gets is
        // what identifies it; renumbering changes what is sent.
        map.put("arg1", longitude);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/home/info");
        // The path given to buildSignedParams and the path appended to the base URL must stay
        // identical. This endpoint uses Check.getURL(), while the /api/shangquan endpoints below
        // use Check.URLsq.
        c_2.f(Check.getURL() + "/api/home/info")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new HomeBannerHttpCallback(this, activity,"", callBack));

    }

    //获取首页闪电购商品
    @Override
    public void getIndexFlashCommodity(String page, Activity activity, final HomeCandybushCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);


        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/indexApi/getIndexFlashCommodity");

        // Flash-sale endpoints sit under /api/shangquan and so take the Check.URLsq base instead
        // of Check.getURL().
        c_2.f(Check.URLsq + "/api/shangquan/indexApi/getIndexFlashCommodity")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new HomeCandybushHttpCallback(this, activity,"", callBack));

    }

    //获取更多商品
    @Override
    public void getMoreFlashCommodity(String type, String commodityType, int page, int limit, Activity activity, final CandybushCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", type);
        map.put("arg2", commodityType);
        // page and limit go into the Object map as boxed Integers, not strings; for example page 2
        // and limit 10 become arg3=2 and arg4=10.
        map.put("arg3", page);
        map.put("arg4", limit);

        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/indexApi/getMoreFlashCommodity");

        c_2.f(Check.URLsq + "/api/shangquan/indexApi/getMoreFlashCommodity")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new CandybushHttpCallback(this, activity,"", callBack));

    }

    //获取首页商品
    @Override
    public void getCommodity(String commodityType, String latitude, int page, int limit, Activity activity, final HomeCandybushBottomCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The key order differs from the method signature: latitude becomes arg1, page arg2, limit
        // arg3, and commodityType comes last as arg4, so the caller's argument order does not
        // carry over.
        map.put("arg1", latitude);
        map.put("arg2", page);
        map.put("arg3", limit);
        map.put("arg4", commodityType);

        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/indexApi/getCommodity");

        c_2.f(Check.URLsq + "/api/shangquan/indexApi/getCommodity")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new HomeCandybushBottomHttpCallback(this, activity,"", callBack));

    }

    //获取最新消息
    @Override
    public void getUpToDate(Activity activity, final MessageCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        // Only the token is sent; the latest-notice request has no other arguments.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));

        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/notice/getUpToDate");

        c_2.f(Check.getURL() + "/api/notice/getUpToDate")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MessageHttpCallback(this, activity,"", callBack));

    }

    //    获取消息列表
    @Override
    public void getNotice(int page , int limit, Activity activity, final MessageListCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The notice list sits under /api/express, yet like the home-info request it uses the
        // Check.getURL() base. page and limit follow as arg1 and arg2.
        map.put("arg1", page);
        map.put("arg2", limit);

        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/express/notice/list");

        c_2.f(Check.getURL() + "/api/express/notice/list")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MessageListHttpCallback(this, activity,"", callBack));

    }

}
