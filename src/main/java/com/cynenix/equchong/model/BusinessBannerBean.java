package com.cynenix.equchong.model;

import java.util.List;

/** The reply of the business-circle banner: its pictures and where each one leads. */
public class BusinessBannerBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            /** 1 web page (url), 2 store (merchantId), 3 goods (commodityId), 4 nothing, 5 purchase page (url). */
            private int jumpFlag;
            private String url;
            private int merchantId;
            private int commodityId;

            public String getPic() {
                return pic;
            }

            public int getJumpFlag() {
                return jumpFlag;
            }

            public String getUrl() {
                return url;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public int getCommodityId() {
                return commodityId;
            }
        }
    }
}
