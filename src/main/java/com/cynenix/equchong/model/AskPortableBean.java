package com.cynenix.equchong.model;

import java.util.List;

/** The shop's power-bank figures (applied, in review, passed, devices) and its devices by model. */
public class AskPortableBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int applyTotal;
        private int examining;
        private int passed;
        private int deviceTotal;
        private List<ListBean> list;

        public int getApplyTotal() {
            return applyTotal;
        }

        public int getExamining() {
            return examining;
        }

        public int getPassed() {
            return passed;
        }

        public int getDeviceTotal() {
            return deviceTotal;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String batteryModel;
            private int total;

            public String getBatteryModel() {
                return batteryModel;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
