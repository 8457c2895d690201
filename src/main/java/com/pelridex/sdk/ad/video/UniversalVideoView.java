package com.pelridex.sdk.ad.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The ad's video view: a VideoView that knows its ad and can be muted once its player is there.
 */
public class UniversalVideoView extends VideoView {
    private MediaPlayer player;
    private boolean mute;
    private String adId;
    private String requestId;
    private String slotId;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdInfo(String adId, String requestId, String slotId) {
        this.adId = adId;
        this.requestId = requestId;
        this.slotId = slotId;
    }

    public void setMediaPlayer(MediaPlayer mp) {
        player = mp;
        setMute(mute);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mute;
    }
}
