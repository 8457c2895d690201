/*
 * Receives the configuration reply for a spread ad request made by the AdViewSpreadManager$1
 * runnable. A failure reaches the manager's spread listener as a YdError and is then logged. A
 * success records the uuid and then takes the first path that applies: render returned ad infos
 * through a new CommLayoutHelper, request one ration picked from the advertiser list under
 * "_spread", or fall back to doS2sMode. Unlike the screen variant, the chosen ration's type key is
 * passed on unchanged.
 */
package com.yd.base.manager;

import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.listener.ApiListener;
import com.yd.common.pojo.AdRation;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Fd7a7da1f;

class AdViewSpreadManager$1$1
  implements ApiListener
{
  /**
   * Outer runnable that supplies the manager, context reference and key.
   */
  final AdViewSpreadManager$1 runnable;

  AdViewSpreadManager$1$1(AdViewSpreadManager$1 runnable)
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
    // requestAd receives the ration with its type key exactly as selectRation returned it.
    this.runnable.manager.requestAd(ration, "_spread");
  }
  
  @Override
  public void onFailed(String error)
  {
    if (this == null) {
      Fd7a7da1f.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (AdViewSpreadManager.getSpreadListener(this.runnable.manager) == null) {
      return;
    }
    AdViewSpreadManager.getSpreadListener(this.runnable.manager).onAdFailed(new YdError(error));
    // The log line comes after the listener check, so with no listener the early return skips the
    // log as well.
    LogcatUtil.e("YdSDK-Spread", "requestConfig, error: " + error);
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
      // Stored first, so each later path sees the reply's uuid.
      this.runnable.manager.uuid = adRation.uuid;
      
      if ((adRation.adInfos != null) && (adRation.adInfos.size() > 0))
      {
        this.runnable.manager.commLayoutHelper = new CommLayoutHelper();
        // The helper is kept on the manager, so it stays reachable after this callback returns.
        this.runnable.manager.commLayoutHelper.viewManager(this.runnable.contextRef, this.runnable.key, adRation.adInfos, 7, 0, 0, new AdViewSpreadManager$1$1$1(this));
      }
      else
      {
        List<Ration> advertiserList = adRation.advertiser;
        if ((advertiserList != null) && (advertiserList.size() > 0))
        {
          requestRationAd(this.runnable.manager.selectRation(adRation.advertiser));
        }
        else
        {
          // No ad infos and no advertisers, so the request falls back to doS2sMode.
          this.runnable.manager.doS2sMode("_spread");
        }
      }
    }
  }
}
