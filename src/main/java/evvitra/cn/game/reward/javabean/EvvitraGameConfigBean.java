package evvitra.cn.game.reward.javabean;

import java.util.List;

/**
 * The game centre's settings: the withdraw amounts offered (in gold).
 */
public class EvvitraGameConfigBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> withdraw;

        public List<Integer> getWithdraw() {
            return withdraw;
        }
    }
}
