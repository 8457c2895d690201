package com.cynenix.equchong.model;

import java.util.List;

/** One page of the shops that a promoter brought in (/api/promoter/merchantList). */
public class PromoterShopBean {
    private List<MerchantInfoListBean> merchantInfoList;

    public List<MerchantInfoListBean> getMerchantInfoList() {
        return merchantInfoList;
    }

    public static class MerchantInfoListBean {
        private String merchantName;
        private String address;
        private String addTime;

        public String getMerchantName() {
            return merchantName;
        }

        public String getAddress() {
            return address;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
