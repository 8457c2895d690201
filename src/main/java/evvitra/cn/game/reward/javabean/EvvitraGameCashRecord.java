package evvitra.cn.game.reward.javabean;

import java.util.List;

/**
 * The user's withdrawals: amount in gold, time and state of each.
 */
public class EvvitraGameCashRecord {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int coin;
        private String time;
        private String status;

        public int getCoin() {
            return coin;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
