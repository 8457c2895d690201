/*
 * Prepares the merchant, commodity, order, collection and city-switch calls behind BusinessModel,
 * every method following one pattern and returning nothing. Each method fills a HashMap with
 * positional keys arg0, arg1 and so on, always putting the token saved under "EQuChongToken" in
 * arg0, then gives the map and the endpoint path to AppUtils.buildSignedParams. The resulting
 * params are chained after the full URL and the tag "ConvertCode", ending with a new
 * endpoint-specific callback object built from this model, the activity, an empty string and the
 * caller's callback interface. Results can reach the caller only through that interface. Every
 * endpoint except switchCity uses Check.URLsq as its base.
 */
package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.callback.business.BusinessCallBack;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
import com.cynenix.equchong.model.callback.business.BusinessSwitchCityCallBack;
import com.cynenix.equchong.model.callback.business.CollectionCallBack;
import com.cynenix.equchong.model.callback.business.CollectionDelCallBack;
import com.cynenix.equchong.model.callback.business.NewsStoreCallBack;
import com.cynenix.equchong.model.callback.business.PreCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetaiAddOrderCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetailServiceCallBack;
import com.cynenix.equchong.model.callback.business.StoreCallBack;
import com.cynenix.equchong.model.callback.business.StoreInfoCallBack;
import com.cynenix.equchong.model.callback.business.StoreShopDetailCallBack;
import com.cynenix.equchong.model.callback.business.SubmitOrderCallBack;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Holds no instance fields; each call reads the token fresh from MyApp.sharedPreferences, so a
 * token saved later is used by the next call.
 */
public class BusinessModeImpl implements BusinessModel {
    // runtime instrumentation hooks, repeated at the start of every method
    public BusinessModeImpl() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    //获取全部商家
    @Override
    public void getAllMerchant(String whereclouse, String longitude, String complete, int page, int pagesize, Activity activity, final BusinessStoreListCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Keys are positional names, not parameter names: whereclouse, though the first parameter,
        // goes in arg3 after longitude and complete.
        Map<String, Object> arrays = new HashMap<>();
        // Logs each input under a numbered label before the map is filled; the two ints are turned
        // into Strings by concatenation for logging.
        LogUtil2.e("精度", longitude);
        LogUtil2.e("精度1", complete);
        LogUtil2.e("精度3", whereclouse);
        LogUtil2.e("精度4", "" + page);
        LogUtil2.e("精度5", "" + pagesize);
        // SharedPreferences.getString returns the given default when the key is missing, so with
        // no saved token arg0 holds an empty string rather than null.
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", longitude);
        arrays.put("arg2", complete);
        arrays.put("arg3", whereclouse);
        // page and pagesize are autoboxed to Integer, so the map mixes Integer and String values;
        // for example page 1 and pagesize 10 are stored as Integer 1 and Integer 10.
        arrays.put("arg4", page);
        arrays.put("arg5", pagesize);
        // The same path string appears again in the URL on the next line; keep both copies
        // identical when changing the endpoint, since buildSignedParams receives it alongside the
        // map.
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/merchantInfoApi/getAllMerchant");
        // The (Object) cast makes the compiler pick an overload of a that accepts Object for the
        // tag. longitude is handed to AllMerchantCallback as well as sent in arg1.
        c_2.f(Check.URLsq + "/api/shangquan/merchantInfoApi/getAllMerchant").a((Object) "ConvertCode").a(params).a(new AllMerchantCallback(this, activity, "", callBack, longitude));
    }

    //获取某个商家信息
    @Override
    public void getMerchantById(String merchantId, String longitude, String complete, Activity activity, final StoreInfoCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Here the keys follow parameter order: token, merchantId, longitude, complete in arg0 to
        // arg3.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", merchantId);
        arrays.put("arg2", longitude);
        arrays.put("arg3", complete);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/merchantInfoApi/getMerchantById");
        // The caller's StoreInfoCallBack reaches MerchantByIdCallback as its fourth argument and
        // is not used anywhere else in this method.
        c_2.f(Check.URLsq + "/api/shangquan/merchantInfoApi/getMerchantById").a((Object) "ConvertCode").a(params).a(new MerchantByIdCallback(this, activity, "", callBack));
    }


    //获取某个商家信息 商家商品
    @Override
    public void getCommodityByMerchantId(String merchantId, int page, int pagesize, Activity activity, final StoreCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Paging values go in arg2 and arg3 as Integers; for example page 2 and pagesize 20 become
        // Integer 2 and Integer 20.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", merchantId);
        arrays.put("arg2", page);
        arrays.put("arg3", pagesize);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/getCommodityByMerchantId");
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getCommodityByMerchantId").a((Object) "ConvertCode").a(params).a(new CommodityByMerchantIdCallback(this, activity, "", callBack));
    }

    //闪购商品
    @Override
    public void getFlashCommodity(String pageNum, String merchantId, Activity activity, final BusinessCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the token and pageNum go into the map; pageNum is a String here, unlike the int
        // page taken by the other list calls.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", pageNum);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/getFlashCommodity");
        // merchantId is not part of the signed params; it is given only to FlashCommodityCallback
        // as its last argument.
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getFlashCommodity").a((Object) "ConvertCode").a(params).a(new FlashCommodityCallback(this, activity, "", callBack, merchantId));
    }


    //查看商品详情
    @Override
    public void getOneCommodity(String commodityId, String requestId, Activity activity, final StoreShopDetailCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // commodityId goes in arg1 and requestId in arg2, matching parameter order.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", commodityId);
        arrays.put("arg2", requestId);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/getOneCommodity");
        // Logs the built params through their toString before the call chain runs.
        LogUtil2.e("dev商品详情参数", params.toString());
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getOneCommodity").a((Object) "ConvertCode").a(params).a(new OneCommodityCallback(this, activity, "", callBack));
    }

    //商品立即购买
    @Override
    public void immediatelyBuy(String merchantId, Activity activity, final SubmitOrderCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The single argument, named merchantId, is sent as arg1 after the token.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", merchantId);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/immediatelyBuy");
        // ImmediatelyBuyCallback receives the caller's SubmitOrderCallBack as its fourth argument.
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/immediatelyBuy").a((Object) "ConvertCode").a(params).a(new ImmediatelyBuyCallback(this, activity, "", callBack));
    }

    //获取用户费用
    @Override
    public void getFeesByUser(String requestId, Activity activity, final ShopDetailServiceCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The token and requestId make up the whole map.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/getFeesByUser");
        // FeesByUserCallback gets the ShopDetailServiceCallBack, whose only method takes a single
        // String.
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getFeesByUser").a((Object) "ConvertCode").a(params).a(new FeesByUserCallback(this, activity, "", callBack));
    }

    //商品提前下单
    @Override
    public void promoterpreorder(String requestId, int parseInt, String lastName, Activity activity, final PreCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // parseInt is stored as an Integer in arg2 and lastName as arg3; for example 3 and a name
        // give arg2 = Integer 3 and arg3 = that name.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        arrays.put("arg2", parseInt);
        arrays.put("arg3", lastName);
        // This path sits under /api/shangquan/promoter rather than commodityApi or orderApi; the
        // URL on the next line must use the same string.
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/promoter/preorder");
        c_2.f(Check.URLsq + "/api/shangquan/promoter/preorder").a((Object) "ConvertCode").a(params).a(new PreorderCallback(this, activity, "", callBack));
    }


    //商品添加订单
    @Override
    public void addOrder(String requestId, String commodityId, String address, String caption, int parseInt, Activity activity, final ShopDetaiAddOrderCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Six keys, arg0 to arg5, in parameter order; parseInt is the only non-String value, so
        // for example 2 is stored as Integer 2.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        arrays.put("arg2", commodityId);
        arrays.put("arg3", address);
        arrays.put("arg4", caption);
        arrays.put("arg5", parseInt);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/orderApi/addOrder");
        // AddOrderCallback receives the caller's ShopDetaiAddOrderCallBack as its fourth argument.
        c_2.f(Check.URLsq + "/api/shangquan/orderApi/addOrder").a((Object) "ConvertCode").a(params).a(new AddOrderCallback(this, activity, "", callBack));
    }

    //按名称查询商户
    @Override
    public void getMerchantByName(String merchantName, String longitude, String complete, String uid, int page, int pagesize, Activity activity, final BusinessStoreListCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Key order differs from parameter order: longitude arg1, complete arg2, uid arg3,
        // merchantName arg4, then page arg5 and pagesize arg6, seven keys against six in
        // getAllMerchant.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", longitude);
        arrays.put("arg2", complete);
        arrays.put("arg3", uid);
        arrays.put("arg4", merchantName);
        arrays.put("arg5", page);
        arrays.put("arg6", pagesize);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/merchantInfoApi/getMerchantByName");
        // Shares BusinessStoreListCallBack with getAllMerchant but wraps it in
        // MerchantByNameCallback, which is not given longitude.
        c_2.f(Check.URLsq + "/api/shangquan/merchantInfoApi/getMerchantByName").a((Object) "ConvertCode").a(params).a(new MerchantByNameCallback(this, activity, "", callBack));
    }

    //查看某个商家上新
    @Override
    public void getByMerchantId(String requestId, int page, int pagesize, Activity activity, final NewsStoreCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The map holds only the token and requestId.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/getByMerchantId");
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/getByMerchantId").a((Object) "ConvertCode").a(params).a(new ByMerchantIdCallback(this, activity, "", callBack));
    }

    //收藏商品
    @Override
    public void addCollectCommodity(String requestId, String id, Activity activity, final CollectionCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // requestId goes in arg1 and id in arg2.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        arrays.put("arg2", id);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/addCollectCommodity");
        // AddCollectCommodityCallback receives the single-int CollectionCallBack as its fourth
        // argument.
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/addCollectCommodity").a((Object) "ConvertCode").a(params).a(new AddCollectCommodityCallback(this, activity, "", callBack));
    }

    //刪除商品收藏
    @Override
    public void delCollectCommodity(String requestId, String id, Activity activity, final CollectionDelCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the token and requestId are put in the map.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", requestId);
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/shangquan/commodityApi/delCollectCommodity");
        // Uses DelCollectCommodityCallback and the onComment1 interface, not the pair used when
        // adding a collection.
        c_2.f(Check.URLsq + "/api/shangquan/commodityApi/delCollectCommodity").a((Object) "ConvertCode").a(params).a(new DelCollectCommodityCallback(this, activity, "", callBack));
    }

    //切换城市
    @Override
    public void switchCity(String id, Activity activity, final BusinessSwitchCityCallBack callBack) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The city id is sent as arg1 after the token.
        Map<String, Object> arrays = new HashMap<>();
        arrays.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        arrays.put("arg1", id);
        // The path has no /api/shangquan prefix, and the URL below must repeat it exactly.
        d_2 params = AppUtils.buildSignedParams(arrays, "/api/switch/city");
        // Unlike every other request here, this one goes to Check.getURL() instead of Check.URLsq
        // and is handled by SwitchCityCallback.
        c_2.f(Check.getURL() + "/api/switch/city").a((Object) "ConvertCode").a(params).a(new SwitchCityCallback(this, activity, "", callBack));
    }
}
