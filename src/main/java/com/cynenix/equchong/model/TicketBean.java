package com.cynenix.equchong.model;

import java.util.List;

/** The coupons on sale, each with whether the user has already paid for it. */
public class TicketBean {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() { return goodsList; }

    public static class GoodsListBean {
        private String goodsId;
        private String goodsName;
        private String price;
        private String content;
        private int isPay;

        public String getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public String getPrice() { return price; }
        public String getContent() { return content; }
        public int getIsPay() { return isPay; }
    }
}
