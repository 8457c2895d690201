/*
 * Callback that passes a successful news settings reply to NewsWebAdActivity.applySettings and
 * only logs a failed request.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsWebAdActivity$1
  extends CallBackUtil.CallBackString
{
  /**
   * Activity that applySettings updates; set once in the constructor.
   */
  final NewsWebAdActivity activity;

  NewsWebAdActivity$1(NewsWebAdActivity activity)
  {
    super();
    if (this == null)
    {
      ExecutionGuard.access$0();
    }
    Exist.started();
    this.activity = activity;
  }
  
  @Override
  public void onFailure(int code, String message)
  {
    if (this == null)
    {
      ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // A failure leaves the activity's settings unchanged, and the request is not retried.
    Log.e("NewsWebAdActivity", "加载新闻数据失败:" + message);
  }
  
  @Override
  public void onResponse(String response)
  {
    if (this == null)
    {
      ExecutionGuard.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // No try block here, so any exception from applySettings goes to the caller of onResponse.
    NewsWebAdActivity.applySettings(this.activity, response);
  }
}
