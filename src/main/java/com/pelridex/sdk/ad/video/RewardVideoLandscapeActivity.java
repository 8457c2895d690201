/*
 * Shows a full-screen landscape reward video ad and reports its life cycle to the host. onCreate
 * finds the ad by the intent's ad_cache_index key and ends at once if the ad is missing or
 * invalid. Otherwise it gives the player a video path, fills the bottom bar by ad type, tracks the
 * show and queues message 201 for the ad's delay, which is when the close view appears. Player and
 * click callbacks live in separate listener classes that use the static accessors for this
 * activity's private state. The playing, paused, ended and completed flags decide what onPause,
 * onResume and the back key do.
 */
package com.pelridex.sdk.ad.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelridex.sdk.R;
import com.pelridex.sdk.WNAdDownloadListener;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.sdk.ad.AdUtils;
import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.model.AdHolder;
import com.pelridex.sdk.ad.tracker.AdTracker;
import com.pelridex.sdk.ad.utils.HttpUtil;
import com.pelridex.sdk.ad.utils.MessageHandler;
import com.pelridex.sdk.ad.widget.CountDownHelper;
import com.pelridex.sdk.ad.widget.DownloadProgressButton;

import java.io.File;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class RewardVideoLandscapeActivity extends Activity implements MessageHandler.MessageCallback {
    private static final String encodedStrings = "IA==~LmFwaw==~YWRfY2FjaGU=~6KeG6aKR5Yqg6L296LaF5pe2~";
    private UniversalVideoView videoView;
    private ImageView coverImage;
    private TextView countdownText;
    private View jumpView;
    private ImageView muteButton;
    private ProgressBar loadingProgress;
    private View bottomBar;
    private RelativeLayout rootLayout;
    private View topView;
    private View bottomView;
    private View closeView;
    private View replayView;

    private View appInfoView;
    private View adInfoView;
    private DownloadProgressButton actionButton;
    private DownloadProgressButton secondActionButton;

    /**
     * Ad record taken from the AdHolder in onCreate; every read of content.items in this class
     * uses index 0 only.
     */
    private AdData adInfo;
    private boolean muted;
    /**
     * onPause saves the position and pauses only while this is true and ended is false; within
     * this class it changes only through setPlaying.
     */
    private boolean playing;
    private CountDownHelper countDown;
    /**
     * Set by videoCompleted; once true, onPause and onResume leave the player and countdown alone.
     */
    private boolean ended;
    /**
     * True only between an onPause that actually paused playback and the next onResume, which
     * restarts it and clears the flag.
     */
    private boolean paused;
    /**
     * Set by videoCompleted; it lets the back key close the screen and makes the error listener
     * ignore later errors.
     */
    private boolean completed;
    private Animation animation;

    private long playStartTime = 0;
    /**
     * Player position saved in onPause and passed to seekTo in onResume; listener classes can also
     * set it through setPlayPosition.
     */
    private int playPosition = 0;
    private int playCount = 0;

    /**
     * Keeps the event-0 tracking in onCreate to one call per activity instance.
     */
    private boolean impressionTracked;

    /**
     * Created with this activity as its callback; onCreate queues message 201 and a delayed
     * Runnable on it, and onDestroy clears both.
     */
    private final MessageHandler handler = new MessageHandler(this);

    /**
     * Host callbacks taken from the AdHolder and possibly null; every call to them in this class
     * is null-checked and wrapped so a host exception is only printed.
     */
    private WNRewardVideoAd.InteractionListener interactionListener;
    /**
     * Taken from the AdHolder; in this class it is only handed out through getDownloadListener.
     */
    private WNAdDownloadListener downloadListener;

    public RewardVideoLandscapeActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    // Accessors used by the listener classes.
    static int setPlayPosition(RewardVideoLandscapeActivity activity, int value) {
        activity.playPosition = value;
        return value;
    }

    static UniversalVideoView getVideoView(RewardVideoLandscapeActivity activity) {
        return activity.videoView;
    }

    static boolean setMuted(RewardVideoLandscapeActivity activity, boolean value) {
        activity.muted = value;
        return value;
    }

    static int setPlayCount(RewardVideoLandscapeActivity activity, int value) {
        activity.playCount = value;
        return value;
    }

    static ProgressBar getLoadingProgress(RewardVideoLandscapeActivity activity) {
        return activity.loadingProgress;
    }

    static boolean setPlaying(RewardVideoLandscapeActivity activity, boolean value) {
        activity.playing = value;
        return value;
    }

    static MessageHandler getHandler(RewardVideoLandscapeActivity activity) {
        return activity.handler;
    }

    static CountDownHelper getCountDown(RewardVideoLandscapeActivity activity) {
        return activity.countDown;
    }

    static boolean getMuted(RewardVideoLandscapeActivity activity) {
        return activity.muted;
    }

    static boolean getPlaying(RewardVideoLandscapeActivity activity) {
        return activity.playing;
    }

    static ImageView getMuteButton(RewardVideoLandscapeActivity activity) {
        return activity.muteButton;
    }

    static boolean getCompleted(RewardVideoLandscapeActivity activity) {
        return activity.completed;
    }

    static boolean getEnded(RewardVideoLandscapeActivity activity) {
        return activity.ended;
    }

    static boolean getPaused(RewardVideoLandscapeActivity activity) {
        return activity.paused;
    }

    static void videoCompleted(RewardVideoLandscapeActivity activity) {
        activity.videoCompleted();
    }

    static WNRewardVideoAd.InteractionListener getInteractionListener(RewardVideoLandscapeActivity activity) {
        return activity.interactionListener;
    }

    static AdData getAdInfo(RewardVideoLandscapeActivity activity) {
        return activity.adInfo;
    }

    static TextView getCountdownText(RewardVideoLandscapeActivity activity) {
        return activity.countdownText;
    }

    static void clickAd(RewardVideoLandscapeActivity activity) {
        activity.clickAd();
    }

    static View getJumpView(RewardVideoLandscapeActivity activity) {
        return activity.jumpView;
    }

    static WNAdDownloadListener getDownloadListener(RewardVideoLandscapeActivity activity) {
        return activity.downloadListener;
    }

    static DownloadProgressButton getActionButton(RewardVideoLandscapeActivity activity) {
        return activity.actionButton;
    }

    static DownloadProgressButton getSecondActionButton(RewardVideoLandscapeActivity activity) {
        return activity.secondActionButton;
    }

    static int getPlayPosition(RewardVideoLandscapeActivity activity) {
        return activity.playPosition;
    }

    static int getPlayCount(RewardVideoLandscapeActivity activity) {
        return activity.playCount;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // 201 comes after the ad's delay: from then on the screen can be closed.
        if (msg.what == 201 && jumpView != null) {
            // handleMessage is reached both from the queue and directly from videoCompleted; a
            // second call only sets the same visibility again and replaces the click listener.
            jumpView.setVisibility(View.VISIBLE);
            jumpView.setOnClickListener(new RewardVideoLandscapeActivity$2(this));
        }
    }

    /**
     * The video reached its end: the countdown goes, the cover and the close button show, and the
     * host hears of the completed video and its reward.
     */
    private void videoCompleted() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Setting both flags makes onBackPressed finish and stops onPause and onResume from
        // touching the player.
        completed = true;
        ended = true;
        countDown.cancel();
        countdownText.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        // The queued 201 is dropped and the message handled at once, so the close view shows now
        // instead of after the delay and is not set up a second time when the delay runs out.
        handler.removeMessages(201);
        handleMessage(handler.obtainMessage(201));
        if (interactionListener != null) {
            try {
                // Both calls share one try, so if onVideoComplete throws, onRewardVerify(true) is
                // not called.
                interactionListener.onVideoComplete();
                interactionListener.onRewardVerify(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A click on the ad: tracked (event 1), told to the host, and the ad's target opened.
     */
    private void clickAd() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        AdTracker.trackEvent(adInfo, 1);
        if (interactionListener != null) {
            try {
                interactionListener.onAdClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty or null click URL skips opening; a failed startActivity, for example with no
        // app to handle the URL, is only printed.
        String clickUrl = adInfo.content.items.get(0).clickUrl;
        if (!TextUtils.isEmpty(clickUrl)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // On the early exit in onCreate the listener is not yet assigned, so that path sends no
        // onAdClose.
        if (interactionListener != null) {
            try {
                interactionListener.onAdClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.finish();
        playStartTime = 0;
    }

    @Override
    public void onBackPressed() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Back closes the screen only once the close button shows.
        if (completed || (jumpView != null && jumpView.getVisibility() == View.VISIBLE)) {
            // In every other case the key does nothing, because super.onBackPressed is not called.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the ad show over the lock screen and turn the display on.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.ad_activity_land_reward_video);

        Intent intent = getIntent();
        // The ad is passed as a cache key, not inside the intent. A missing holder or an ad that
        // AdUtils rejects ends the screen before any view is bound, which is why onDestroy
        // null-checks its fields.
        String cacheIndex = intent.getStringExtra("ad_cache_index");
        AdHolder adHolder = AdUtils.getAdHolder(cacheIndex);
        if (adHolder == null || !AdUtils.isValid(adHolder.adData)) {
            finish();
            return;
        }
        adInfo = adHolder.adData;
        interactionListener = adHolder.getInteractionListener();
        downloadListener = adHolder.getDownloadListener();

        // delay is in seconds, e.g. 5.5 gives 5500 ms until message 201 shows the close view; the
        // cast drops any fraction of a millisecond.
        long countDownMs = (long) (adInfo.content.items.get(0).delay * 1000.0);

        videoView = findViewById(R.id.reward_ad_video);
        loadingProgress = findViewById(R.id.reward_ad_loading);

        // A Runnable of a separate class runs on the handler one second later; onDestroy removes
        // it if it is still pending.
        handler.postDelayed(new RewardVideoLandscapeActivity$1(this), 1000L);

        // duration is rounded up to whole seconds, e.g. 14.2 gives 15, so the countdown gets 15000
        // ms and 15 as its second argument.
        final int totalSeconds = (int) Math.ceil(adInfo.content.items.get(0).duration);

        videoView.setOnPreparedListener(new RewardVideoLandscapeActivity$5(this));
        videoView.setOnCompletionListener(new RewardVideoLandscapeActivity$6(this));
        videoView.setOnErrorListener(new RewardVideoLandscapeActivity$7(this));

        // The same ad_cache folder under the app cache dir serves the video, the type-5 app icon
        // and the cover image.
        File cacheDir = new File(getApplication().getCacheDir(), "ad_cache");

        // The player is given whatever path downloadVideo returns for the first item's videoUrl.
        String videoPath = HttpUtil.downloadVideo(cacheDir, adInfo.content.items.get(0).videoUrl);
        videoView.setVideoPath(videoPath);
        videoView.requestFocus();
        videoView.setAdInfo(adInfo.adId, adInfo.requestId, adInfo.slotId);

        countdownText = findViewById(R.id.reward_ad_countdown);
        countdownText.setVisibility(View.VISIBLE);

        countDown = new RewardVideoLandscapeActivity$8(this, totalSeconds * 1000, totalSeconds);

        muteButton = findViewById(R.id.reward_ad_mute);
        // muted is still false here, so the mute-off icon is shown first.
        muteButton.setImageResource(muted ? R.mipmap.ad_video_mute_on : R.mipmap.ad_video_mute_off);
        muteButton.setOnClickListener(new RewardVideoLandscapeActivity$9(this));

        // Type 5 shows app icon, name, score, comment count and a download button. Types 9 to 12
        // share one layout with a fixed icon, a name resource and the first item's accountText,
        // and differ only in those resources, button text and colours. Any other type shows the
        // title and description panel instead.
        int type = adInfo.type;
        bottomBar = findViewById(R.id.reward_ad_bottom_bar);
        View child = bottomBar;
        appInfoView = child.findViewById(R.id.reward_ad_bottom_bar_app);
        adInfoView = child.findViewById(R.id.reward_ad_ad_bottom_bar_info);
        actionButton = child.findViewById(R.id.reward_ad_bottom_bar_action);

        if (!impressionTracked) {
            AdTracker.trackEvent(adInfo, 0);
            impressionTracked = true;
        }

        if (type == 5) {
            ImageView appIcon = child.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            String appIconUrl = adInfo.content.items.get(0).iconUrl;
            // A missing icon URL hides the icon view instead of leaving an empty one.
            if (TextUtils.isEmpty(appIconUrl)) {
                appIcon.setVisibility(View.GONE);
            } else {
                HttpUtil.loadImage(appIconUrl, new File(getApplicationContext().getCacheDir(), "ad_cache"), appIcon);
                appIcon.setVisibility(View.VISIBLE);
            }

            TextView appName = child.findViewById(R.id.reward_ad_bottom_bar_app_name);
            appName.setText(adInfo.content.app.name);

            ImageView appScore = findViewById(R.id.reward_ad_bottom_bar_app_score);
            // The rating is cut to an int before the icon lookup, e.g. 4.7 becomes 4.
            appScore.setImageResource(AdUtils.getScoreIcon((int) (adInfo.content.items.get(0).rating)));
            appScore.setVisibility(View.VISIBLE);

            TextView appComment = child.findViewById(R.id.reward_ad_bottom_bar_app_comment);
            // commentCount fills the placeholder in the ad_comment_number string.
            appComment.setText(String.format(getString(R.string.ad_comment_number),
                    adInfo.content.items.get(0).commentCount));

            appInfoView.setVisibility(View.VISIBLE);
            adInfoView.setVisibility(View.GONE);

            actionButton.setCurrentText(getResources().getString(R.string.ad_interaction_download));
            actionButton.setTextCoverColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_primary_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_download_bg);
            // Only type 5 sets the button state; the other types keep whatever state the button
            // starts with.
            actionButton.setState(0);
        } else if (type == 9) {
            ImageView appIcon = child.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
            appIcon.setVisibility(View.VISIBLE);

            TextView appName = child.findViewById(R.id.reward_ad_bottom_bar_app_name);
            appName.setText(R.string.ad_video_wechat_number);

            ImageView appScore = findViewById(R.id.reward_ad_bottom_bar_app_score);
            appScore.setVisibility(View.GONE);

            TextView appComment = child.findViewById(R.id.reward_ad_bottom_bar_app_comment);
            appComment.setText(adInfo.content.items.get(0).accountText);

            appInfoView.setVisibility(View.VISIBLE);
            adInfoView.setVisibility(View.GONE);

            actionButton.setCurrentText(getResources().getString(R.string.add_now));
            actionButton.setTextCoverColor(getResources().getColor(R.color.wechat_primary_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_open_wechat_bg);
        } else if (type == 10) {
            ImageView appIcon = child.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_alipay);
            appIcon.setVisibility(View.VISIBLE);

            TextView appName = child.findViewById(R.id.reward_ad_bottom_bar_app_name);
            appName.setText(R.string.ad_video_alipay_number);

            ImageView appScore = findViewById(R.id.reward_ad_bottom_bar_app_score);
            appScore.setVisibility(View.GONE);

            TextView appComment = child.findViewById(R.id.reward_ad_bottom_bar_app_comment);
            appComment.setText(adInfo.content.items.get(0).accountText);

            appInfoView.setVisibility(View.VISIBLE);
            adInfoView.setVisibility(View.GONE);

            actionButton.setCurrentText(getResources().getString(R.string.follow_now));
            actionButton.setTextCoverColor(getResources().getColor(R.color.alipay_primary_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_open_alipay_bg);
        } else if (type == 11) {
            ImageView appIcon = child.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_qq);
            appIcon.setVisibility(View.VISIBLE);

            TextView appName = child.findViewById(R.id.reward_ad_bottom_bar_app_name);
            appName.setText(R.string.ad_video_qq_number);

            ImageView appScore = findViewById(R.id.reward_ad_bottom_bar_app_score);
            appScore.setVisibility(View.GONE);

            TextView appComment = child.findViewById(R.id.reward_ad_bottom_bar_app_comment);
            appComment.setText(adInfo.content.items.get(0).accountText);

            appInfoView.setVisibility(View.VISIBLE);
            adInfoView.setVisibility(View.GONE);

            actionButton.setCurrentText(getResources().getString(R.string.inquire_now));
            actionButton.setTextCoverColor(getResources().getColor(R.color.qq_primary_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_open_qq_bg);
        } else if (type == 12) {
            ImageView appIcon = child.findViewById(R.id.reward_ad_bottom_bar_app_icon);
            appIcon.setImageResource(R.mipmap.ad_video_app_wechat);
            appIcon.setVisibility(View.VISIBLE);

            TextView appName = child.findViewById(R.id.reward_ad_bottom_bar_app_name);
            appName.setText(R.string.ad_video_wepub_number);

            ImageView appScore = findViewById(R.id.reward_ad_bottom_bar_app_score);
            appScore.setVisibility(View.GONE);

            TextView appComment = child.findViewById(R.id.reward_ad_bottom_bar_app_comment);
            appComment.setText(adInfo.content.items.get(0).accountText);

            appInfoView.setVisibility(View.VISIBLE);
            adInfoView.setVisibility(View.GONE);

            actionButton.setCurrentText(getResources().getString(R.string.follow_now));
            actionButton.setTextCoverColor(getResources().getColor(R.color.wechat_primary_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_open_wechat_bg);
        } else {
            TextView adTitle = child.findViewById(R.id.reward_ad_ad_bottom_bar_info_title);
            TextView adDescription = child.findViewById(R.id.reward_ad_ad_bottom_bar_info_description);

            // The source label is added only when WNAdSdk.isDebug() is true; with an empty source
            // it reads (ADX).
            String source = "(ADX)";
            if (!TextUtils.isEmpty(adInfo.source)) {
                source = "(" + adInfo.source + ")";
            }

            // With a title, the description goes on the second line after the ad label. Without
            // one, e.g. an empty title and the description "Hi", the title line shows "Hi" and the
            // second line only the label.
            if (!TextUtils.isEmpty(adInfo.content.items.get(0).title)) {
                adTitle.setText(adInfo.content.items.get(0).title);
                adDescription.setText("(" + getString(R.string.ad_text) + ")" + adInfo.content.items.get(0).description + (WNAdSdk.isDebug() ? source : ""));
            } else {
                adTitle.setText(adInfo.content.items.get(0).description);
                adDescription.setText(getString(R.string.ad_text) + (WNAdSdk.isDebug() ? source : ""));
            }

            appInfoView.setVisibility(View.GONE);
            adInfoView.setVisibility(View.VISIBLE);

            actionButton.setCurrentText(getResources().getString(R.string.view_detail));
            actionButton.setTextCoverColor(getResources().getColor(R.color.sdk_primary_color));
            actionButton.setBackgroundColor(getResources().getColor(R.color.sdk_white_color));
            actionButton.setBackgroundResource(R.drawable.ad_btn_download_bg);
        }

        // A click anywhere on the bottom bar goes to a listener class; actionButton gets no
        // listener of its own here.
        bottomBar.setOnClickListener(new RewardVideoLandscapeActivity$10(this));

        // jumpView stays as the layout defines it until message 201 makes it visible.
        jumpView = findViewById(R.id.reward_ad_jump);

        coverImage = findViewById(R.id.reward_ad_cover_img);
        String coverUrl = adInfo.content.items.get(0).coverUrl;
        // The cover is loaded now so that it is ready when videoCompleted makes it visible.
        if (!TextUtils.isEmpty(coverUrl)) {
            HttpUtil.loadImage(coverUrl, cacheDir, coverImage);
        }

        // The show is tracked and reported to the host only after the whole screen is built.
        AdTracker.trackEvent(adInfo);
        if (interactionListener != null) {
            try {
                interactionListener.onAdShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Queued last, after jumpView has been found, so handling 201 can show and wire the close
        // view.
        handler.sendEmptyMessageDelayed(201, countDownMs);
    }

    @Override
    protected void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // A null token removes every queued message and Runnable, so neither 201 nor the delayed
        // task reaches the views after destroy.
        handler.removeCallbacksAndMessages(null);
        // countDown and videoView are still null when onCreate returned early.
        if (countDown != null) {
            countDown.cancel();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onPause();
        // The position is kept so that onResume goes on from there.
        if (videoView != null && playing && !ended) {
            playPosition = videoView.getCurrentPosition();
            videoView.pause();
            countDown.pause();
            // An onPause that comes when the video is not playing leaves paused false, so the next
            // onResume does nothing.
            paused = true;
        }
    }

    @Override
    protected void onResume() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onResume();
        // ended is checked again so that a video that has finished is never restarted from the
        // saved position.
        if (paused && !ended) {
            videoView.seekTo(playPosition);
            videoView.start();
            countDown.resume();
            paused = false;
        }
    }
}
