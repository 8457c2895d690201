package com.pelridex.sdk.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ad's action button: its text, its text colour, and its state (0 idle, 1 downloading,
 * 2 done) with the download progress.
 */
public class DownloadProgressButton extends TextView {
    private int state;
    private float progress;

    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setTextCoverColor(int color) {
        setTextColor(color);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
