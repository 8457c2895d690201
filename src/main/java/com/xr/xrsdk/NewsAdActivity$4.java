/*
 * Callback for the ad channel code request made by NewsAdActivity.initAdCode. loadNewsData is
 * called after both success and failure, so the news list loads even without ad codes. On success
 * the body first goes to loadCode.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsAdActivity$4 extends CallBackUtil.CallBackString
{
    /**
     * Activity passed in by initAdCode; its loadCode and loadNewsData are called through static
     * accessors.
     */
    final NewsAdActivity activity;

    NewsAdActivity$4(NewsAdActivity activity)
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
        Log.e("NewsAdActivity", "加载AD code数据失败:" + message);
        // The news request is still made after a failure. Without it, initTab would never run and
        // the activity would show no tabs.
        try
        {
            NewsAdActivity.loadNewsData(this.activity);
        }
        catch (Exception e)
        {
            Log.e("NewsAdActivity", "初始化新闻数据失败" + e.getMessage());
        }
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
            // Separate try blocks let loadNewsData still run when applying the ad response throws.
            NewsAdActivity.loadCode(this.activity, response);
        }
        catch (Exception e)
        {
            Log.e("NewsAdActivity", "初始化新闻广告数据失败" + e.getMessage());
        }
        try
        {
            NewsAdActivity.loadNewsData(this.activity);
        }
        catch (Exception e)
        {
            Log.e("NewsAdActivity", "初始化新闻数据失败" + e.getMessage());
        }
    }
}
