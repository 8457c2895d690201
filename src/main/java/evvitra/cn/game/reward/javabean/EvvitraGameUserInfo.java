package evvitra.cn.game.reward.javabean;

import java.io.Serializable;

/**
 * The game centre's user as its server sends it: code 0 ok (201/202 refused logins), and the
 * user's id, Alipay account, name, gold balance and whether withdrawing is frozen.
 */
public class EvvitraGameUserInfo implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String uid;
        private String ali_id;
        private String user_name;
        private String avatar;
        private int balance;
        private boolean frozen_status;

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

        public boolean isFrozen_status() {
            return frozen_status;
        }
    }
}
