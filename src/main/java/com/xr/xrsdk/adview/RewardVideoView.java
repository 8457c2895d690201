/*
 * Loads and shows a rewarded video from one of two ad networks, picked on each load by
 * TogetherAd.getWeight(): CSJ through TTAdNative and TTRewardVideoAd, or GDT through
 * RewardVideoAD. The reward setters and setRewardVideoListener must be called before
 * loadRewardVideo, because the CSJ request reads the reward fields when it is built and every
 * network callback calls the listener directly. Both paths feed the same state: mIsLoaded gates
 * showAD, isCsj picks which ad object showAD uses, and rewarded decides whether closing the ad is
 * reported as completion.
 */
package com.xr.xrsdk.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xr.xrsdk.config.AdMobChannel;
import com.xr.xrsdk.config.Orientation;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.listener.RewardVideoAdListener;
import com.xr.xrsdk.util.SPUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

public class RewardVideoView {
    /**
     * 用于获取激励视频广告的类。
     */
    private TTAdNative adNative;
    /**
     * 广告请求参数AdSlot
     */
    private AdSlot adSlot;
    /**
     * Ad object handed over by onRewardVideoAdLoad on the CSJ path; showAD displays it once the
     * video is cached.
     */
    private TTRewardVideoAd mTTAd;
    /**
     * Network that served the most recent load; showAD branches on it.
     */
    private boolean isCsj = false;
    /**
     * True only after the current load's video is cached; cleared at the start of each load, so
     * showAD does nothing until the new video is ready.
     */
    private boolean mIsLoaded = false;
    /**
     * GDT ad object, created afresh on each GDT load.
     */
    private RewardVideoAD rewardVideoAD;
    private String appId;
    private String postId;
    private Context context;
    private String csjPosId;
    private boolean videoCached = false;
    /** Set when the network verifies the reward of the ad being shown. */
    private boolean rewarded = false;
    private static final String TAG = "RewardVideoView";
    private RewardVideoAdListener mRewardVideoAdListener;
    private int orientation;//视频播放方向
    private String rewardName;//奖励名称
    private int rewardCount;//奖励数量
    private String userId;//用户id


    public RewardVideoView(Context context , String postId, String csjPosId) {
        Log.i(TAG, "RewardVideoView init:postId:" + postId + ":csjPosId:" + csjPosId);
        // Read from stored preferences under "gdt_appId"; only the GDT request uses it.
        appId = (String) new SPUtil(context).get("gdt_appId", "");
        this.postId = postId;
        this.csjPosId = csjPosId;
        this.context = context;
        // Created once per view and reused for every CSJ load.
        adNative = TTAdManagerHolder.get().createAdNative(context);
    }


    public void loadRewardVideo(final boolean isAutoshow) {
        TogetherAd togetherAd = new TogetherAd(context);
        AdMobChannel adMobChannel = togetherAd.getWeight();
        Log.i(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":code:" + csjPosId);
        // Both flags are cleared before the network is chosen, so neither a finished earlier video
        // nor an earlier verified reward carries over into this load.
        mIsLoaded = false;
        rewarded = false;
        // If getWeight returns neither CSJ nor GDT, no request is made, and showAD stays a no-op
        // because mIsLoaded is now false.
        if (adMobChannel == AdMobChannel.CSJ) {

            //创建广告请求参数AdSlot
            adSlot = new AdSlot.Builder()
                    .setCodeId(csjPosId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName(rewardName) //奖励的名称
                    .setRewardAmount(rewardCount)   //奖励的数量
                    .setUserID(userId)//用户id
                    .setOrientation(orientation)//期望视频的播放方向
                    .setMediaExtra("media_extra") //用户透传的信息
                    .build();
            // Set before the asynchronous request so that a later showAD call, automatic or
            // manual, takes the CSJ branch.
            isCsj = true;
            //请求广告
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                    // A load failure is passed to the caller's listener with the SDK message; no
                    // request is made to the other network.
                    mRewardVideoAdListener.onLoadErrorListener(message);
                }

                //视频素材缓存完成，可以展示广告了
                @Override
                public void onRewardVideoCached() {
                    Log.d(TAG, "Callback --> onRewardVideoCached");
                    videoCached = true;
                    // The video is only playable from this point; with isAutoshow false, the
                    // caller must call showAD itself after this callback.
                    mIsLoaded = true;
                    if (isAutoshow) {
                        showAD();
                    }
                }

                //视频广告的素材加载完毕
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Log.d(TAG, "Callback --> onRewardVideoAdLoad");
                    // The ad is stored on load, but showAD still waits for onRewardVideoCached to
                    // set mIsLoaded.
                    mTTAd = ad;
                    mTTAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> rewardVideoAd show");
                            mRewardVideoAdListener.onShowVideoListener();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> rewardVideoAd bar click");
                            mRewardVideoAdListener.onADClickListener();
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> rewardVideoAd close");
                            // Closing is reported as completion only when the reward was
                            // verified; a skipped video earns nothing.
                            if (rewarded) {
                                mRewardVideoAdListener.onCompleteVideoListener();
                            }
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> rewardVideoAd complete");

                        }

                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "Callback --> rewardVideoAd error");
                        }

                        //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName;
                            Log.d(TAG, "Callback --> " + logString);
                            // Holds the verification result, so a false verification keeps
                            // onAdClose from reporting completion.
                            rewarded = rewardVerify;

                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        }
                    });
                }
            });
        } else if (adMobChannel == AdMobChannel.GDT) {
            isCsj = false;
            // The GDT request takes only appId and postId; the reward name, count, user id and
            // orientation set on this view reach only the CSJ request.
            rewardVideoAD = new RewardVideoAD(context, appId, postId, new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    Log.d(TAG, "onADLoad: ");
                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward() {
                    // Marks the reward as earned so the following onADClose reports completion.
                    rewarded = true;
                }

                @Override
                public void onADClick() {
                    Log.d(TAG, "Callback --> onADClick click");
                    mRewardVideoAdListener.onADClickListener();
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADClose() {
                    // Closing is reported as completion only after onReward.
                    if (rewarded) {
                        mRewardVideoAdListener.onCompleteVideoListener();
                    }
                }

                @Override
                public void onADShow() {
                    Log.i(TAG, "onADShow: ");

                    mRewardVideoAdListener.onShowVideoListener();
                }

                @Override
                public void onError(AdError error) {
                    // Load errors are forwarded the same way as on the CSJ path.
                    mRewardVideoAdListener.onLoadErrorListener(error.getErrorMsg());
                    Log.i(TAG, "onError:============ " + error.getErrorMsg());
                }

                @Override
                public void onVideoCached() {
                    // Same gating as the CSJ path: showAD works from here on, and auto-show
                    // happens only when isAutoshow is true.
                    mIsLoaded = true;
                    videoCached = true;
                    if (isAutoshow) {
                        showAD();
                    }
                }
            });
            // Starts the asynchronous request; the callbacks above arrive after this returns.
            rewardVideoAD.loadAD();

        }

    }

    /**
     * 设置视频播放方向
     */
    public RewardVideoView setOrientation(Orientation ori) {
        // Stored as the integer from Orientation and applied only when the next CSJ request is
        // built.
        orientation = ori.getOrientation();
        return this;
    }

    /**
     * 设置用户奖励数量
     */
    public RewardVideoView setRewardCount(int count) {
        rewardCount = count;
        return this;
    }

    /**
     * 设置用户奖励名称
     */
    public RewardVideoView setRewardName(String label) {
        rewardName = label;
        return this;
    }

    /**
     * 设置用户激励视频监听
     */
    public void setRewardVideoListener(RewardVideoAdListener videoAdListener) {
        // Must be set before loadRewardVideo, since the callbacks call this listener without a
        // null check.
        mRewardVideoAdListener = videoAdListener;
    }

    /**
     * 设置用户id
     */
    public RewardVideoView setUserId(String id) {
        userId = id;
        return this;
    }

    /**
     * 展示广告
     */
    public RewardVideoView showAD() {
        // Both branches need mIsLoaded; before the cache callback, showAD returns this without
        // showing. The constructor's context is cast to Activity here, so it must be an Activity.
        if (!isCsj && mIsLoaded) {
            if (rewardVideoAD == null) {
                Log.e(TAG, "\u8bf7\u6c42\u5e7f\u70b9\u901a\u5e7f\u544a\u5931\u8d25");
            } else {
                rewardVideoAD.showAD((Activity) context);
            }
        } else if (isCsj && mIsLoaded) {
            if (mTTAd == null) {
                Log.e(TAG, "\u8bf7\u6c42\u7a7f\u5c71\u7532\u5e7f\u544a\u5931\u8d25");
            } else {
                mTTAd.showRewardVideoAd((Activity) context);
            }
        }
        // Returns this so the call can be chained with the setters.
        return this;
    }
}
