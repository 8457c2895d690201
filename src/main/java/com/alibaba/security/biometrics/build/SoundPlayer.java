/*
 * Plays raw audio resources through a MediaPlayer and spaces prompts so they do not overlap. play,
 * playDelayed and getRemainPlayTime share playBeginTime and playDuration. playDelayed uses the
 * time left on the last clip to post a DelayedPlay or ImmediatePlay task to the handler, and play
 * records the real start and length once playback begins. Muting makes both calls return 0 without
 * playing and stops the current clip. destroy releases the player and the open resource
 * descriptor; on API 19 and up, play creates a new player afterwards.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.R;

import java.util.ArrayList;

import common.support.util.log.core.ErrorLogger;

/**
 * @Title 音频播放类
 * @Description 音频播放的处理类，包含延时播放，外部调用播放的处理，结束回调处理等
 */
public class SoundPlayer implements AudioPlayer {
    public        Context            context;
    public        MediaPlayer        mediaPlayer;
    /**
     * Descriptor of the current raw resource, kept open while it feeds the player; the next play
     * or destroy closes it.
     */
    public        AssetFileDescriptor     assetFd;
    public static final String TAG = "MediaService";
    public        HandlerThread      handlerThread;
    public        Handler            handler;
    public        boolean            muted       = false;
    /**
     * In milliseconds; starts as an estimate and is replaced by the player's reported duration
     * once play starts a clip.
     */
    public        int                playDuration       = 0;
    public        long               playBeginTime;
    public        int                resId;
    public        ArrayList<Integer> resIdQueue  = new ArrayList<Integer>();

    /**
     * Starts a dedicated looper thread for the tasks playDelayed posts, and creates an initial
     * player that play keeps using below API 19.
     */
    public SoundPlayer(Context context) {
        this.context = context;
        handlerThread = new HandlerThread("face-sound-play-thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        mediaPlayer = new MediaPlayer();

    }

    /**
     * Later tasks from playDelayed go to this handler instead of the dedicated thread's.
     */
    public SoundPlayer setHandler(final Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public int playDelayed(int resId) {
        if (muted) {
            return 0;
        }
        long delayTime = getRemainPlayTime();
        ErrorLogger.debug(TAG, "play ... delayTime=" + delayTime);

        // Begin time and estimated duration are recorded now, before the task runs, so a following
        // call measures its delay from this call.
        playBeginTime = System.currentTimeMillis();
        playDuration = estimateDuration(resId);
        if (delayTime > 0) {
            handler.postDelayed(new DelayedPlay(this, resId), delayTime);
        } else {
            handler.post(new ImmediatePlay(this, resId));
        }
        // For example, 620 ms still left plus face_blink's 1400 ms estimate returns 2020.
        return (int) (playDuration + delayTime);
    }

    /**
     * 预估播放的时间
     */
    public int estimateDuration(int resId) {
        // Fixed estimates in milliseconds; face_ding and any unknown resource get 200.
        if (resId == R.raw.face_pitch_up) {
            return 1620;
        }
        if (resId == R.raw.face_open_mouth) {
            return 1350;
        }
        if (resId == R.raw.face_yaw_left_right) {
            return 1600;
        }
        if (resId == R.raw.face_blink) {
            return 1400;
        }
        if (resId == R.raw.face_ding) {
            return 200;
        }
        return 200;
    }

    @Override
    public void destroy() {
        if (null != mediaPlayer) {
            try {
                // The listener is cleared first so reset and release fire no completion callback;
                // the field is then nulled so isPlaying returns false.
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Throwable e) {
                ExceptionReporter.getInstance().report(e);
            }
        }
        if (null != assetFd) {
            try {
                assetFd.close();
            } catch (Throwable e) {
                ExceptionReporter.getInstance().report(e);
            }
            assetFd = null;
        }
    }

    @Override
    public boolean isPlaying() {
        boolean ret = false;
        // Any exception from the player's state check is swallowed and reported as not playing.
        try {
            if (null != mediaPlayer) {
                ret = mediaPlayer.isPlaying();
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    public void stop() {
        try {
            // Pause and stop run only while playing; reset runs whenever a player exists,
            // returning it to the idle state play needs before a new data source.
            if (isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            if (null != mediaPlayer) {
                mediaPlayer.reset();
            }
        } catch (Throwable e) {
            ExceptionReporter.getInstance().report(e);
        }
    }

    @Override
    public long getRemainPlayTime() {
        // For example, begin 1000, duration 1620 and now 2000 give 620. Results below 0 or above
        // 3000 ms become 0, so no delay is applied.
        long remainTime = playBeginTime + playDuration - System.currentTimeMillis();
        remainTime = (remainTime < 0L || remainTime > 3000L) ? 0 : remainTime;
        ErrorLogger.debug(TAG,
                "getRemainPlayTime ... remainTime=" + remainTime + ",playtime=" + playDuration + ",playBeginTime=" + playBeginTime);
        return remainTime;
    }

    @Override
    public int play(int resId, PlayCallback callback) {

        ErrorLogger.debug(TAG, "play ... resid=" + resId);
        try {
            // When muted, the caller's callback runs synchronously and 0 is returned, so callers
            // waiting on completion still continue.
            if (muted) {
                ErrorLogger.debug(TAG, "play isMuted");
                if (callback != null) {
                    callback.onComplete();
                }
                return 0;
            }
            // The estimate is set first so that a failed setup below still returns it.
            playDuration = estimateDuration(resId);
            this.resId = resId;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 and up, the old player and descriptor are released and a new player is
                // created; the reset below returns it to idle so the raw descriptor can become its
                // data source.
                destroy();
                mediaPlayer = MediaPlayer.create(context, resId);
            }
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                mediaPlayer.reset();
                try {
                    if (null != assetFd) {
                        assetFd.close();
                    }
                    assetFd = context.getResources().openRawResourceFd(resId);
                    mediaPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
                    final MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(SoundPlayer.this);
                    final PlayCallback playCallback = callback;
                    // Wraps the internal completion listener so it runs before the caller's
                    // callback.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            completionListener.onCompletion(mp);
                            if (playCallback != null) {
                                playCallback.onComplete();
                            }
                        }
                    });
                    // Synchronous prepare; once playback starts, the real start time and duration
                    // replace the estimates.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    playBeginTime = System.currentTimeMillis();
                    playDuration = mediaPlayer.getDuration();
                    ErrorLogger.info(TAG, "play ... media time t:" + playDuration);
                } catch (Throwable e) {
                    ExceptionReporter.getInstance().report(e);
                    ErrorLogger.error(TAG, "play ... failed to play " + e.toString());
                }
            }
            return playDuration;
        } catch (Throwable e) {
            ExceptionReporter.getInstance().report(e);
            ErrorLogger.error(TAG, "play... failed to play:resid=" + resId);
        }
        return 0;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        // Muting stops the current clip; unmuting does not resume it.
        if (this.muted) {
            stop();
        }
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }
}
