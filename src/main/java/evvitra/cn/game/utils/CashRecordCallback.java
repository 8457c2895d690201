/*
 * Adapts the raw-string HttpCallBack to EvvitraNetCallBack for a cash-record response. Transport
 * failures are logged and forwarded with their code and message unchanged. A body leads to one
 * downstream call: either the parsed object or a failure code.
 */
package evvitra.cn.game.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameCashRecord;

/**
 * Parses the raw response body into EvvitraGameCashRecord and passes it to the EvvitraNetCallBack. The
 * second string is logged as the request URL.
 */
final class CashRecordCallback
		implements HttpCallBack
{
	/**
	 * May be null; onFail and the empty-body branch check it before calling.
	 */
	final EvvitraNetCallBack callback;

	CashRecordCallback(EvvitraNetCallBack callback)
	{
		this.callback = callback;
	}
	@Override
	public void onFail(int code, String errorMessage, String url)
	{
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + code + "++errorMessage:" + errorMessage);
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + url);
		if (this.callback != null)
			this.callback.onFail(code, errorMessage);
	}
	@Override
	public void onSuccess(String response, String url)
	{
		AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + response);
		AppUtil.log(GameHttpUtils.TAG, "stringUrl:" + url);
		// A null or zero-length body skips parsing and is reported as code 16.
		if (!TextUtils.isEmpty(response))
		{
			Object result;
			try
			{
				// A new Gson is built for each response; any exception it throws ends in the catch
				// below.
				result = new Gson().fromJson(response, EvvitraGameCashRecord.class);
			}
			catch (Exception e)
			{
				// Code 24 marks bad JSON.
				this.callback.onFail(24, "json转换异常");
				AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + e);
				return;
			}
			this.callback.onSuccess(result);
		}
		else
		{
			if (this.callback != null)
				this.callback.onFail(16, "请求未获取到数据");
		}
	}
}
