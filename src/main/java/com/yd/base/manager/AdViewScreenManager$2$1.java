/*
 * Handles the reply to a screen-ad configuration request made by the AdViewScreenManager$2
 * runnable, and reaches the manager through that runnable. A failure goes to the manager's screen
 * listener as a YdError. A success first stores the reply's uuid. It then takes the first path
 * that applies: render the returned ad infos through a new CommLayoutHelper, request one ration
 * chosen from the advertiser list under "_screen", or fall back to the manager's doS2sMode.
 */
package com.yd.base.manager;

import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.listener.ApiListener;
import com.yd.common.pojo.AdRation;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Fd7a7da1f;

class AdViewScreenManager$2$1
  implements ApiListener
{
  /**
   * Outer runnable that supplies the manager, the context reference and the key used by these
   * callbacks.
   */
  final AdViewScreenManager$2 runnable;

  AdViewScreenManager$2$1(AdViewScreenManager$2 runnable)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    this.runnable = runnable;
  }
  
  private void requestRationAd(Ration ration)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // The type key becomes the ration's name plus "_99", the same form getRollover gives
    // rolled-over rations, so both paths produce matching keys.
    ration.typeKey = (ration.name + "_99");
    this.runnable.manager.requestAd(ration, "_screen");
  }
  
  @Override
  public void onFailed(String error)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Without a screen listener the error is dropped.
    if (AdViewScreenManager.getScreenListener(this.runnable.manager) == null) {
      return;
    }
    AdViewScreenManager.getScreenListener(this.runnable.manager).onAdFailed(new YdError(error));
  }
  
  @Override
  public void onSuccess(AdRation adRation)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // A null adRation, or a manager destroyed while the reply was pending, leads to no listener
    // call here.
    if (adRation != null && !this.runnable.manager.destroyed)
    {
      // Stored before branching, so whichever path follows sees the reply's uuid.
      this.runnable.manager.uuid = adRation.uuid;
      
      if ((adRation.adInfos != null) && (adRation.adInfos.size() > 0))
      {
        this.runnable.manager.adLayoutHelper = new CommLayoutHelper();
        this.runnable.manager.adLayoutHelper.viewManager(this.runnable.contextRef, this.runnable.key, adRation.adInfos, 99, 0, 0, new AdViewScreenManager$2$1$1(this));
      }
      else
      {
        List<Ration> advertiserList = adRation.advertiser;
        if ((advertiserList != null) && (advertiserList.size() > 0))
        {
          // selectRation picks one entry from the advertiser list, and requestRationAd then gives
          // it the "_99" key.
          requestRationAd(this.runnable.manager.selectRation(adRation.advertiser));
        }
        else
        {
          // Neither ad infos nor advertisers came back, so the request is handed to doS2sMode.
          this.runnable.manager.doS2sMode("_screen");
        }
      }
    }
  }
}
