package com.yd.base.adapter;

/**
 * Base of the video-content (short-video feed fragment) adapters.
 */
public abstract class AdViewVideoContentAdapter extends AdViewAdapter {
}
