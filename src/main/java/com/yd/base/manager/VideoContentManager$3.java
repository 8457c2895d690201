/*
 * Wraps a caller's VideoContentListener for VideoContentManager and forwards the failure,
 * fragment-load and video-status callbacks when a wrapped listener exists. A failure also sets the
 * manager's isResultReturn and logs the error before forwarding.
 */
package com.yd.base.manager;

import androidx.fragment.app.Fragment;

import com.yd.base.interfaces.VideoContentListener;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Fd7a7da1f;

class VideoContentManager$3
  extends VideoContentListener
{
  final VideoContentManager manager;
  /**
   * May be null. Each callback then forwards nothing, and onAdFailed still does its own
   * bookkeeping.
   */
  final VideoContentListener bannerListener;

  VideoContentManager$3(VideoContentManager manager, VideoContentListener bannerListener)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    this.manager = manager;
    this.bannerListener = bannerListener;
  }
  
  @Override
  public void onAdFailed(YdError error)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Set before the null check, so it changes even when no listener is attached.
    this.manager.isResultReturn = true;
    LogcatUtil.d("YdSDK-VideoCON", "onAdFailed: " + error);
    if (bannerListener != null) {
      bannerListener.onAdFailed(error);
    }
  }
  
  @Override
  public void onFragmentLoad(Fragment videoFragment)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (bannerListener != null) {
      // The fragment is passed through untouched.
      bannerListener.onFragmentLoad(videoFragment);
    }
  }
  
  @Override
  public void onVideoStatus(int status)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (bannerListener != null) {
      bannerListener.onVideoStatus(status);
    }
  }
}
