/*
 * Callback for the news request sent by NewsAdActivity.loadNewsData. A successful body goes to
 * initNewsData, which builds the news tabs; a failure is only logged and leaves the tabs unset.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsAdActivity$5 extends CallBackUtil.CallBackString
{
    final NewsAdActivity activity;

    NewsAdActivity$5(NewsAdActivity activity)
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
        // There is no retry, so after a failure the pager gets no adapter and no tabs appear.
        Log.e("NewsAdActivity", "加载新闻数据失败:" + message);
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
        try
        {
            // Exceptions from initNewsData handling the body are logged and not passed on.
            NewsAdActivity.initNewsData(this.activity, response);
            return;
        }
        catch (Exception e)
        {
            Log.e("NewsAdActivity", "加载新闻数据失败" + e.getMessage());
        }
    }
}
