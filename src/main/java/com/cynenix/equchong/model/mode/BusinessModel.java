/*
 * Declares the business-side operations on flash commodities, merchants, collections, pre-orders
 * and orders. Every method returns void and takes an Activity plus a callback type of its own, so
 * any result has to reach the caller through that callback. Each paged list takes both a pageNum
 * and a pageSize.
 */
package com.cynenix.equchong.model.mode;

import android.app.Activity;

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

public interface BusinessModel {

    void getFlashCommodity(String cityId, String search, Activity activity, BusinessCallBack businessCallBack);

    void getCommodityByMerchantId(String id, int pageNum,int pageSize, Activity activity, StoreCallBack callBack);

    void immediatelyBuy(String commodityId, Activity activity, SubmitOrderCallBack callBack);

    void switchCity(String cityId,Activity activity, BusinessSwitchCityCallBack callBack);

    /**
     * Shares BusinessStoreListCallBack with getAllMerchant, so one callback type receives both the
     * name search and the full merchant list. isHot and orderName are passed as Strings, not as
     * flags or enums.
     */
    void getMerchantByName(String cityId, String searchValue, String isHot, String orderName, int pageNum,int pageSize, Activity activity, BusinessStoreListCallBack callBack);

    /**
     * userId comes before commodityId here, but delCollectCommodity takes them the other way
     * round. Both are Strings, so a swapped call still compiles.
     */
    void addCollectCommodity(String userId, String commodityId, Activity activity, CollectionCallBack callBack);

    void delCollectCommodity(String commodityId, String userId, Activity activity, CollectionDelCallBack callBack);

    void getAllMerchant(String cityId, String commodityId, String searchValue, int pageNum, int pageSize, Activity activity, BusinessStoreListCallBack callBack);

    void getOneCommodity(String userId, String commodityId, Activity activity, StoreShopDetailCallBack callBack);

    void getByMerchantId(String merchantId, int pageNum, int pageSize, Activity activity, NewsStoreCallBack callBack);

    /**
     * Takes three String ids in the order userId, commodityId, merchantId, and answers through
     * StoreInfoCallBack.
     */
    void getMerchantById(String userId, String commodityId, String merchantId, Activity activity, StoreInfoCallBack callBack);

    void getFeesByUser(String userId, Activity activity, ShopDetailServiceCallBack callBack);

    /**
     * Takes no id at all, only a mobile number, an int amount and a name.
     */
    void promoterpreorder(String mobile, int amount, String name, Activity activity, PreCallBack callBack);

    /**
     * The arguments are positional Strings in the order payPwd, commodityId, userId, phone,
     * followed by the int qty. Swapping two of the String arguments still compiles.
     */
    void addOrder(String payPwd, String commodityId, String userId, String phone, int qty, Activity activity, ShopDetaiAddOrderCallBack callBack);
}
