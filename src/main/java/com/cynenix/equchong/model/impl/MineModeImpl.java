/*
 * Issues the personal-area requests for the user's collections, orders, earnings and closure
 * review. Every method builds a HashMap with the stored token as arg0 and its own arguments as
 * arg1 onward, and turns it into request parameters together with the endpoint path. It then
 * starts the request at a base URL plus that path, attaching a callback built from this model, the
 * activity, an empty message and the caller's callback. Paths under /api/shangquan use Check.URLsq
 * and the rest use Check.getURL().
 */
package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.callback.mine.CancellationCallBack;
import com.cynenix.equchong.model.callback.mine.MineCollectionCallBack;
import com.cynenix.equchong.model.callback.mine.MineCollectionDelCallBack;
import com.cynenix.equchong.model.callback.mine.MineOrderCallBack;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.callback.mine.StateMentCallBack;
import com.cynenix.equchong.model.mode.MineModel;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class MineModeImpl implements MineModel {
    public MineModeImpl() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    //获取我的收藏商品
    @Override
    public void getMyCollectCommodity(int page, int limit, Activity activity, final MineCollectionCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        // If no token is stored, getString returns the empty-string default, and the request still
        // goes out with arg0 empty.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);
        map.put("arg2", limit);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/commodityApi/getMyCollectCommodity");
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getMyCollectCommodity")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MineCollectionHttpCallback(this, activity,"", callBack));

    }

    //获取我的订单列表
    @Override
    public void getMyOrder(String mode,int page,int limit, Activity activity, final MineOrderCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // mode is passed through unchanged as arg1; page and limit follow as boxed Integers in
        // arg2 and arg3.
        map.put("arg1",  mode);
        map.put("arg2", page);
        map.put("arg3", limit);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/orderApi/getMyOrder");

        // The built parameters are logged before the request starts; this line has no effect on
        // what is sent.
        LogUtil2.e("xyz获取订单参数", params.toString());
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/getMyOrder")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MineOrderHttpCallback(this, activity,"", callBack));

    }

    //确认收货
    @Override
    public void expressreceive(int orderId, Activity activity, MineCollectionDelCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // orderId is an int here and goes into the map as a boxed Integer, whereas oneOrder sends
        // its orderId as a String.
        map.put("arg1", orderId);
        d_2 params = AppUtils.buildSignedParams(map, "/api/express/receive");
        // Receipt confirmation shares MineCollectionDelHttpCallback with delById, so both reply
        // through a MineCollectionDelCallBack.
        c_2.f(Check.getURL() + "/api/express/receive")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MineCollectionDelHttpCallback(this, activity, "", callBack));
    }

    //获取收益明细
    @Override
    public void profitDetails(int page, int limit, Activity activity, final StateMentCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);
        map.put("arg2",  limit);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/profitDetails");
        c_2.f(Check.getURL() + "/api/merchant/profitDetails")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new StateMentHttpCallback(this, activity,"", callBack));

    }

    //删除我收藏的商品
    @Override
    public void delById(String commodityId, Activity activity, final MineCollectionDelCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // commodityId stays a String, so this map holds only string values, in arg0 and arg1.
        map.put("arg1", commodityId);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/commodityApi/delById");
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/delById")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new MineCollectionDelHttpCallback(this, activity,"", callBack));

    }
    //获取我的订单详情
    @Override
    public void oneOrder(String orderId, String merchantCode, Activity activity, final OrderDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", orderId);
        // merchantCode must not be null, since equals is called on it. An empty string leaves arg2
        // out: orderId "15" with merchantCode "" sends only arg0 and arg1, while a non-empty code
        // adds arg2.
        if(!merchantCode.equals("")) {
            map.put("arg2", merchantCode);
        }
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/orderApi/oneOrder");
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/oneOrder")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new OrderDetailHttpCallback(this, activity,"", callBack));

    }


    /**
     * 查询注销审核
     * @param page
     * @param limit
     * @param merchantsCode
     * @param activity
     * @param callBack
     */
    @Override
    public void findCheckDestroy(int page, int limit, String merchantsCode, Activity activity, final CancellationCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);
        map.put("arg2", limit);
        // merchantsCode goes in as arg3 after page and limit, and unlike in oneOrder it is added
        // even when empty.
        map.put("arg3", merchantsCode);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/findCheckDestroy");
        c_2.f(Check.getURL() + "/api/merchant/findCheckDestroy")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new CancellationHttpCallback(this, activity,"", callBack));

    }
}
