/*
 * Issues the merchant-side requests for addresses, shipping, courier companies, store closure and
 * merchant orders. Each method fills a HashMap with the stored token as arg0 and its arguments
 * after it, and builds request parameters from that map and the endpoint path. It then starts the
 * request at a base URL plus the same path, with a callback made from this model, the activity, an
 * empty message and the caller's callback. The base is Check.getURL() for /api/express paths, the
 * field Check.URL for /api/merchant paths and Check.URLsq for /api/shangquan paths. Two methods
 * pick their endpoint and callback from an int type, and only the value 1 selects the first
 * branch.
 */
package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.callback.mine.CompaniesCallBack;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.callback.mine.OrderListBack;
import com.cynenix.equchong.model.callback.mine.ShopOrderDetailCallBack;
import com.cynenix.equchong.model.mode.ShopModel;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopModeImpl  implements ShopModel {
    public ShopModeImpl() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    //修改地址
    @Override
    public void updateAddress(String name, String telephone, String province, String city, String county, Activity activity, final CompaniesCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // name, telephone, province, city and county fill arg1 to arg5 in that order; if no token
        // is stored, arg0 falls back to an empty string.
        map.put("arg1",  name);
        map.put("arg2", telephone);
        map.put("arg3", province);
        map.put("arg4", city);
        map.put("arg5", county);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/express/updateAddress");
        // Unlike the other requests in this class, the three /api/express methods start their
        // chain without the "ConvertCode" step and go straight to the parameters.
        c_2.f(Check.getURL() + "/api/express/updateAddress")
                .a(params)
                .a(new UpdateAddressHttpCallback(this, activity,"", callBack));

    }

    //发货
    @Override
    public void send(int type, String company, String courierNumber, String remarkPicture, Activity activity, final CompaniesCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only type 1 posts to /api/express/send with SendHttpCallback. Any other value, for
        // example 0 or 2, posts the same four fields to /api/express/update with
        // SendRealHttpCallback, so the two branches' maps must be changed together.
        if(type == 1){
            //构建一个键值对对象
            Map<String, Object> map = new HashMap<>();
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            map.put("arg1",  company);
            map.put("arg2", courierNumber);
            map.put("arg3", remarkPicture);
            //通过HashMap初始化一个请求参数
            d_2 params = AppUtils.buildSignedParams(map, "/api/express/send");
            c_2.f(Check.getURL() + "/api/express/send")
                    .a(params)
                    .a(new SendHttpCallback(this, activity,"", callBack));
        }else{
            //构建一个键值对对象
            Map<String, Object> map = new HashMap<>();
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            map.put("arg1",  company);
            map.put("arg2", courierNumber);
            map.put("arg3", remarkPicture);
            //通过HashMap初始化一个请求参数
            d_2 params = AppUtils.buildSignedParams(map, "/api/express/update");
            c_2.f(Check.getURL() + "/api/express/update")
                    .a(params)
                    .a(new SendRealHttpCallback(this, activity,"", callBack));
        }

    }

    //获取物流公司列表
    @Override
    public void companies(Activity activity, final CompaniesCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        // Only the token is sent when listing courier companies.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/express/companies");
        c_2.f(Check.getURL() + "/api/express/companies")
                .a(params)
                .a(new CompaniesHttpCallback(this, activity,"", callBack));

    }

    // 发货
    @Override
    public void sendCommodity(String orderId, Activity activity, final ShopOrderDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // orderId is sent as a String. This /api/shangquan call takes no courier fields, unlike
        // send above, which goes to /api/express with company, number and picture.
        map.put("arg1", orderId);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/orderApi/sendCommodity");
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/sendCommodity")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new SendCommodityHttpCallback(this, activity,"", callBack));

    }

    /**
     * 申请注销
     * @param merchantCode
     * @param activity
     * @param callBack
     */
    @Override
    public void closeMerchant(String merchantCode, Activity activity, final OrderDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", merchantCode);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/closeMerchant");
        // This uses the Check.URL field directly rather than Check.getURL(), as do both endpoints
        // in confirmCloseFail below.
        c_2.f(Check.URL + "/api/merchant/closeMerchant")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new CloseMerchantHttpCallback(this, activity,"", callBack));

    }

    /**
     * Chooses between two merchant endpoints by type: type 1 posts to
     * /api/merchant/confirmCloseFail with ConfirmCloseHttpCallback, and any other value posts to
     * /api/merchant/confirmCloseSuccess with ConfirmCloseRealHttpCallback; both send only the
     * token.
     */
    @Override
    public void confirmCloseFail(int type, Activity activity, final OrderDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // For example, type 1 reaches confirmCloseFail, while 0 and 2 both reach
        // confirmCloseSuccess; no value is rejected.
        if(type == 1){
            //构建一个键值对对象
            Map<String, Object> map = new HashMap<>();
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            //通过HashMap初始化一个请求参数
            d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/confirmCloseFail");
            c_2.f(Check.URL + "/api/merchant/confirmCloseFail")
                    .a((Object) "ConvertCode")
                    .a(params)
                    .a(new ConfirmCloseHttpCallback(this, activity, "",callBack));
        }else{
            //构建一个键值对对象
            Map<String, Object> map = new HashMap<>();
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            //通过HashMap初始化一个请求参数
            d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/confirmCloseSuccess");
            c_2.f(Check.URL + "/api/merchant/confirmCloseSuccess")
                    .a((Object) "ConvertCode")
                    .a(params)
                    .a(new ConfirmCloseRealHttpCallback(this, activity, "",callBack));
        }
    }

    //----------订单----------

    //获取订单列表
    @Override
    public void getMerchantsOrder(String mode, int page, int limit, Activity activity, final OrderListBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1",  mode);
        map.put("arg2", page);
        // mode is arg1, and page and limit are the boxed Integers in arg2 and arg3, the same
        // layout getMyOrder uses.
        map.put("arg3", limit);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/orderApi/getMerchantsOrder");
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/getMerchantsOrder")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new OrderListHttpCallback(this, activity,"", callBack));

    }

    /**
     * Requests one merchant order by its String orderId. The caller's ShopOrderDetailCallBack is
     * the same interface sendCommodity takes, though each method wraps it in its own callback
     * class.
     */
    @Override
    public void oneMerchantOrder(String orderId, Activity activity, final ShopOrderDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        //构建一个键值对对象
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", orderId);
        //通过HashMap初始化一个请求参数
        d_2 params = AppUtils.buildSignedParams(map, "/api/shangquan/orderApi/oneMerchantOrder");
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/oneMerchantOrder")
                .a((Object) "ConvertCode")
                .a(params)
                .a(new ShopOrderDetailHttpCallback(this, activity,"", callBack));

    }
}
