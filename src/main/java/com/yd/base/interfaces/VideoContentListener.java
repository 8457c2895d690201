package com.yd.base.interfaces;

import androidx.fragment.app.Fragment;

/**
 * The video-content answer: the feed fragment to put on screen, its play status, or a failure.
 */
public abstract class VideoContentListener implements AdViewListener {
    public abstract void onFragmentLoad(Fragment fragment);

    public abstract void onVideoStatus(int status);
}
