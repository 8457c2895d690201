package evvitra.cn.ad;

/**
 * The SDK's own ad for a slot, as its server sends it: status 0 with the ad, else no ad.
 */
public class OwnAdData {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        private String img;
        private String clk_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getClk_url() {
            return clk_url;
        }
    }
}
