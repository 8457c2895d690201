package com.yd.base.third;

import android.content.Context;

import com.yd.base.util.log.LogUtil;

/**
 * The task centre's third-party task SDKs (MiDong, TaoQu, WX games, JueZhen games). None of them
 * is in this program, so each start only logs that its SDK is absent and opens nothing.
 */
public class HDThirdManager {
    private static HDThirdManager instance;

    public static synchronized HDThirdManager getInstance() {
        if (instance == null) {
            instance = new HDThirdManager();
        }
        return instance;
    }

    public void startMiDongDown(Context context) {
        LogUtil.printE("startMiDongDown: MiDong SDK absent");
    }

    public void startMiDongWeChat(Context context, String appId, String userKey, String secret) {
        LogUtil.printE("startMiDongWeChat: MiDong SDK absent");
    }

    public void startWXGame(Context context, String appId, String secret, String userKey) {
        LogUtil.printE("startWXGame: WX game SDK absent");
    }

    public void startJZGame(Context context, String mediaId, String userId) {
        LogUtil.printE("startJZGame: JueZhen SDK absent");
    }

    public void startTaoQu(String userKey) {
        LogUtil.printE("startTaoQu: TaoQu SDK absent");
    }
}
