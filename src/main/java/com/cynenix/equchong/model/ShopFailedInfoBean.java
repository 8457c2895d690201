package com.cynenix.equchong.model;

/** The refused application that the sign-up form is filled with again (editMerchantInfo). */
public class ShopFailedInfoBean {
    private ShopCenterInfo.MerchantInfoBean merchantInfo;

    public ShopCenterInfo.MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }
}
