package evvitra.cn.inter.javabean;

import java.util.List;

/**
 * The waterfall list of one slot as the SDK server sends it: status 0 with the ordered networks,
 * 1 no list configured, 2 parameter check failed.
 */
public class MulAdData {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One network of the list: its name (primary list) or id (nested list), the network's own app
     * and slot ids, and the tracking urls fired on request, response, impression and click.
     */
    public static class DataBean {
        private String sdkname;
        private String sdkid;
        private String appid;
        private String slotid;
        private String appkey;
        private List<String> req_tracking;
        private List<String> resp_tracking;
        private List<String> imp_tracking;
        private List<String> clk_tracking;

        public String getSdkname() {
            return sdkname;
        }

        public void setSdkname(String sdkname) {
            this.sdkname = sdkname;
        }

        public String getSdkid() {
            return sdkid;
        }

        public void setSdkid(String sdkid) {
            this.sdkid = sdkid;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getSlotid() {
            return slotid;
        }

        public void setSlotid(String slotid) {
            this.slotid = slotid;
        }

        public String getAppkey() {
            return appkey;
        }

        public List<String> getReq_tracking() {
            return req_tracking;
        }

        public List<String> getResp_tracking() {
            return resp_tracking;
        }

        public List<String> getImp_tracking() {
            return imp_tracking;
        }

        public List<String> getClk_tracking() {
            return clk_tracking;
        }
    }
}
