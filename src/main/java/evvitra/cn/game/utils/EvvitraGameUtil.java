package evvitra.cn.game.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.reward.user.GameMissionListV2;

/**
 * The game centre's shared state: the logged-in user and the mission list (kept in memory and on
 * the disk), whether the reward page must reload, the list parser and the in-game ad reports.
 */
public class EvvitraGameUtil {
    private static final String USER_KEY = "evvitra_game_user";
    private static final String MISSION_KEY = "evvitra_game_missions";
    public static EvvitraGameUserInfo userInfo;
    public static GameMissionListV2 cachedMissionList;
    /** Set when the gold balance changed, so the reward page reloads on its next resume. */
    public static boolean needRefresh = false;

    /** The in-game ad events reported to the game server. */
    public enum EvvitraGameSubmitType {
        CLICK_AD, RESPONSE, RESPONSE_SUCCESS, RESPONSE_FAIL, SHOW_AD, EXPOSURE_AD, VIDEO_CACHE_DONE, VIDEO_PLAY_DONE
    }

    /** Reports one in-game ad event with the ad's slot. */
    public static void submitEvent(EvvitraGameSubmitType type, GameAdJavaBean bean) {
        String tagid = bean == null ? "" : bean.getTagid();
        EvvitraHttpUtil.submitBehavior("/api/game/adevent?ev=" + type.name() + "&tagid=" + tagid);
    }

    /** The game list of a reply, or null when it can't be read. */
    public static GameListJavaBean parseGameList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, GameListJavaBean.class);
        } catch (Exception e) {
            AppUtil.log("EvvitraGameUtil", "parseGameList:" + e);
            return null;
        }
    }

    public static void saveUserInfo(Context context, EvvitraGameUserInfo info) {
        userInfo = info;
        needRefresh = true;
        ObjectSaveUtil.saveObject(context, USER_KEY, info);
    }

    /** The user in memory, else the one saved on the disk (null before any login). */
    public static EvvitraGameUserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            Object saved = ObjectSaveUtil.readObject(context, USER_KEY);
            if (saved instanceof EvvitraGameUserInfo) {
                userInfo = (EvvitraGameUserInfo) saved;
            }
        }
        return userInfo;
    }

    public static void saveMissionList(Context context, GameMissionListV2 missionList) {
        cachedMissionList = missionList;
        ObjectSaveUtil.saveObject(context, MISSION_KEY, missionList);
    }
}
