/*
 * Stores ad-network settings and picks which of two ad channels, GDT or CSJ, should serve a load.
 * The init methods return this so calls can chain. initOceanAdMobSetting is the one that sets
 * mContext, so with the no-argument constructor it has to run before initTencentSetting, setWeight
 * or getWeight, which all read it.
 */
package com.xr.xrsdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xr.xrsdk.util.SPUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

public class TogetherAd {

    private static final String TAG = "TogetherAd";

    private Context mContext;

    public TogetherAd() {
    }

    public TogetherAd(Context context) {
        mContext = context;
    }

    /**
     * 设置GDT相关配置
     *
     * @param appId
     * @return this
     */
    public TogetherAd initTencentSetting(String appId, MarketChannelEnum marketChannel, boolean isDebug) {
        SPUtil spUtil = new SPUtil(mContext);
        spUtil.put("gdt_appId", appId);
        // 设置渠道和联调工具开关
        GlobalSetting.setChannel(marketChannel.getChannel());
        GlobalSetting.setEnableMediationTool(isDebug);
        return this;
    }

    /**
     * 初始化穿山甲配置
     *
     * @param context
     * @param appId
     * @param appName
     * @return this
     */
    public TogetherAd initOceanAdMobSetting(Context context, String appId, String appName) {
        Log.i(TAG, "initOceanAdMob: " + appId);
        Log.i(TAG, "initOceanAdMob: " + appName);
        // 初始化穿山甲
        TTAdManagerHolder.init(context, appId, appName);
        mContext = context;
        return this;
    }

    /**
     * 设置广告加载量
     *
     * @param gdtWeight 权重
     * @param csjWeight 权重
     */
    public void setWeight(int gdtWeight, int csjWeight) {
        // Both weights go to the private "config" preferences file that getWeight reads back.
        // apply writes them asynchronously.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("gdt", gdtWeight);
        edit.putInt("csj", csjWeight);
        edit.apply();
    }

    public AdMobChannel getWeight() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        int gdtWeight = sharedPreferences.getInt("gdt", 0);
        int csjWeight = sharedPreferences.getInt("csj", 0);
        // Draws a number in [0, 100) and compares it only with the stored GDT weight; the CSJ
        // weight is logged but not used in the choice. With gdt=30, a draw of 42.5 fails the first
        // test and passes the second, giving CSJ, while a draw of 12.0 gives GDT. With nothing
        // stored both weights read 0, so every draw gives CSJ.
        double random = Math.random() * 100;
        Log.i(TAG, "getWeight: " + random);
        Log.i(TAG, "getWeight: " + gdtWeight);
        Log.i(TAG, "getWeight: " + csjWeight);
        if (random >= 0 && random < gdtWeight) {
            Log.i(TAG, "LOAD AdMobChannel:GDT ");
            return AdMobChannel.GDT;
        } else if (random >= gdtWeight && random <= 100) {
            Log.i(TAG, "LOAD AdMobChannel:CSJ ");
            return AdMobChannel.CSJ;
        }
        return AdMobChannel.OTHER;
    }

}
