package com.cynenix.equchong.model;

import java.util.List;

/** The home tab's content (whole reply): the centre banner and the three tiles. */
public class HomeBannerBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean homeCenterRotation;
        private List<HomeCenterBean> homeCenter;
        private TileBean loveHouse;
        private TileBean luckDraw;
        private TileBean inviteFriends;

        public boolean isHomeCenterRotation() {
            return homeCenterRotation;
        }

        public List<HomeCenterBean> getHomeCenter() {
            return homeCenter;
        }

        public TileBean getLoveHouse() {
            return loveHouse;
        }

        public TileBean getLuckDraw() {
            return luckDraw;
        }

        public TileBean getInviteFriends() {
            return inviteFriends;
        }
    }

    /** A banner page: its picture and where a tap leads (jumpFlag 1 link, 2 store, 3 goods, 5 web). */
    public static class HomeCenterBean {
        private String pic;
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

    /** A tile: its picture ("" = the built-in one) and its link ("" = the built-in action). */
    public static class TileBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }
}
