package com.cynenix.equchong.model;

import java.util.List;

/** A page of the merchant's redeem-code records: the whole reply, parsed by Gson. */
public class CancellationBean {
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
        private List<RootBean> root;

        public List<RootBean> getRoot() {
            return root;
        }

        /** One record: goods, beans, redeem code, picture and when. */
        public static class RootBean {
            private String name;
            private String candy;
            private String code;
            private String picture;
            private String createTime;

            public String getName() {
                return name;
            }

            public String getCandy() {
                return candy;
            }

            public String getCode() {
                return code;
            }

            public String getPicture() {
                return picture;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
