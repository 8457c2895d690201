package com.cynenix.equchong.model;

/**
 * One good of the shop, as the goods form shows it: its pictures (empty when none), texts, prices,
 * stock, times and review state (examineFlag 0 in review, 1 passed, 2 refused, feedback says why);
 * status 0 needs no booking.
 */
public class AddShopBean {
    private InfoBean info;
    private String feedback;

    public InfoBean getInfo() {
        return info;
    }

    public String getFeedback() {
        return feedback;
    }

    public static class InfoBean {
        private String picture1 = "";
        private String picture2 = "";
        private String picture3 = "";
        private String pictureDetails1 = "";
        private String pictureDetails2 = "";
        private String pictureDetails3 = "";
        private String pictureDetails4 = "";
        private String pictureDetails5 = "";
        private String commodityTypeName;
        private int commodityTypeId;
        private String name;
        private String commodityDescribe;
        private String information;
        private String candy;
        private String unitPrice;
        private int surplus;
        private String groupPrice;
        private String onePrice;
        private String textDetails;
        private String reserveHours;
        private String usageRoles;
        private int examineFlag;
        private int allowEdit;
        private String startTime;
        private String endTime;
        private String expStartTime;
        private String expEndTime;
        private int status;

        public String getPicture1() {
            return picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public String getPictureDetails1() {
            return pictureDetails1;
        }

        public String getPictureDetails2() {
            return pictureDetails2;
        }

        public String getPictureDetails3() {
            return pictureDetails3;
        }

        public String getPictureDetails4() {
            return pictureDetails4;
        }

        public String getPictureDetails5() {
            return pictureDetails5;
        }

        public String getCommodityTypeName() {
            return commodityTypeName;
        }

        public int getCommodityTypeId() {
            return commodityTypeId;
        }

        public String getName() {
            return name;
        }

        public String getCommodityDescribe() {
            return commodityDescribe;
        }

        public String getInformation() {
            return information;
        }

        public String getCandy() {
            return candy;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public int getSurplus() {
            return surplus;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public String getOnePrice() {
            return onePrice;
        }

        public String getTextDetails() {
            return textDetails;
        }

        public String getReserveHours() {
            return reserveHours;
        }

        public String getUsageRoles() {
            return usageRoles;
        }

        public int getExamineFlag() {
            return examineFlag;
        }

        public int getAllowEdit() {
            return allowEdit;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExpStartTime() {
            return expStartTime;
        }

        public String getExpEndTime() {
            return expEndTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
