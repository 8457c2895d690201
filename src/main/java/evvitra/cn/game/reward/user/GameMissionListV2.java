package evvitra.cn.game.reward.user;

import java.io.Serializable;
import java.util.List;

/**
 * The old reward centre's page: the user and the mission list.
 */
public class GameMissionListV2 implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UserBean user;
        private List<MissionBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<MissionBean> getList() {
            return list;
        }
    }

    public static class UserBean implements Serializable {
        private String uid;
        private String ali_id;
        private String user_name;
        private String avatar;
        private int balance;

        public String getUid() {
            return uid;
        }

        public String getAli_id() {
            return ali_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }

    /** One mission: a game to play for gold. */
    public static class MissionBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String clk_url;
        private int gold;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getClk_url() {
            return clk_url;
        }

        public int getGold() {
            return gold;
        }
    }
}
