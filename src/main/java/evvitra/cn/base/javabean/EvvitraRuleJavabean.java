package evvitra.cn.base.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * The slot rules of the app: for each media id and ad type the slot id the SDK requests with.
 * Saved to the disk as evvitra_rules_json, so it is Serializable.
 */
public class EvvitraRuleJavabean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** The id the host passes (a media id, or a slot id of the scene). */
        private String id;
        /** GA (game), Hi or MA (mediation). */
        private String type;
        private int adtype;
        /** The slot id to request. */
        private String tagid;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getAdtype() {
            return adtype;
        }

        public String getTagid() {
            return tagid;
        }
    }
}
