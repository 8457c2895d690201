package evvitra.cn.game.utils;

import java.util.HashMap;
import java.util.Map;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;

/**
 * The game centre's user requests on the SDK server: the user (read, or after binding Alipay),
 * the SMS code and phone login, withdrawals and their records, the missions and the settings.
 * Each reply is parsed by its own callback (codes 16 empty, 24 bad JSON).
 */
public class GameHttpUtils {
    static final String TAG = "GameHttpUtils";

    /** What a user request does: read the user, or bind an Alipay account to it. */
    public enum GameUserType {
        GET, BIND
    }

    private static String url(String path) {
        return EvvitraHttpUtil.getServer() + "/api/game/" + path;
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return params;
    }

    public static void requestGameUser(GameUserType type, String uid, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url(type == GameUserType.GET ? "user" : "bind"), params("uid", uid), true, new UserInfoCallback(callBack));
    }

    /** Binds an Alipay account (and the holder's name) to the user. */
    public static void bindAlipay(String uid, String aliId, String name, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("bind"), params("uid", uid, "ali_id", aliId, "name", name), true, new UserInfoTraceCallback(callBack));
    }

    /** Sends the SMS code for a login (isRegister true) or any other check. */
    public static void sendVerifyCode(String phone, boolean isRegister, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("sms"), params("phone", phone, "register", isRegister ? "1" : "0"), true, new UserInfoUrlCallback(callBack));
    }

    /** Logs in (registering a new phone) with the SMS code. */
    public static void login(String phone, String code, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("login"), params("phone", phone, "code", code), true, new UserInfoLogCallback(callBack));
    }

    /** Withdraws coin gold to the user's Alipay account. */
    public static void withdraw(String uid, int coin, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("withdraw"), params("uid", uid, "coin", String.valueOf(coin)), true, new UserInfoCallBack(callBack));
    }

    public static void requestMissionList(String uid, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("missions"), params("uid", uid), true, new MissionListCallBack(callBack));
    }

    public static void requestCashRecord(String uid, EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("cash"), params("uid", uid), true, new CashRecordCallback(callBack));
    }

    public static void requestConfig(EvvitraNetCallBack callBack) {
        HttpUtils.getInstance().get(url("config"), params(), true, new ConfigCallback(callBack));
    }
}
