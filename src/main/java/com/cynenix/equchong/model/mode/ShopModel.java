/*
 * Declares merchant-side operations: closing the shop, listing and reading merchant orders,
 * shipping, express companies and changing an order address. Each returns void and reports through
 * the callback it receives.
 */
package com.cynenix.equchong.model.mode;

import android.app.Activity;

import com.cynenix.equchong.model.callback.mine.CompaniesCallBack;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.callback.mine.OrderListBack;
import com.cynenix.equchong.model.callback.mine.ShopOrderDetailCallBack;

public interface ShopModel {
    /**
     * merchantId is an int here but a String in getMerchantsOrder, so callers convert between the
     * two.
     */
    void confirmCloseFail(int merchantId, Activity activity, OrderDetailCallBack callBack);

    void closeMerchant(String phone,Activity activity,OrderDetailCallBack callBack);

    void getMerchantsOrder(String merchantId,int status,int pageNum, Activity activity, OrderListBack callBack);

    void oneMerchantOrder(String id,Activity activity, ShopOrderDetailCallBack callBack);

    /**
     * Takes the order id as an int, while sendCommodity takes it as a String. send, companies and
     * updateAddress all answer through CompaniesCallBack.
     */
    void send(int orderId, String expressNum, String expressCompany, String remarks, Activity activity, CompaniesCallBack callBack);

    void sendCommodity(String orderId, Activity activity, ShopOrderDetailCallBack callBack);

    void companies(Activity activity, CompaniesCallBack callBack);

    void updateAddress(String id, String receiverName, String phone, String addr,String state, Activity activity, CompaniesCallBack callBack);
}
