/*
 * Turns a raw config response into a parsed EvvitraGameConfigBean or a coded failure for
 * EvvitraNetCallBack. Failures from the transport pass through with their own code and message
 * after logging. The body path gives code 16 when nothing arrived and code 24 when Gson rejects
 * the body.
 */
package evvitra.cn.game.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameConfigBean;

/**
 * Parses the response body into EvvitraGameConfigBean for the EvvitraNetCallBack. Only the body is
 * logged on success.
 */
final class ConfigCallback
		implements HttpCallBack
{
	/**
	 * Held as given; only onFail and the empty-body branch test it for null.
	 */
	final EvvitraNetCallBack callback;

	ConfigCallback(EvvitraNetCallBack callback)
	{
		this.callback = callback;
	}
	@Override
	public void onFail(int code, String errorMessage, String url)
	{
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + code + "++errorMessage:" + errorMessage);
		if (this.callback != null)
			this.callback.onFail(code, errorMessage);
	}
	@Override
	public void onSuccess(String response, String url)
	{
		AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + response);
		if (!TextUtils.isEmpty(response))
		{
			Object result;
			try
			{
				result = new Gson().fromJson(response, EvvitraGameConfigBean.class);
			}
			catch (Exception e)
			{
				// Code 24 marks bad JSON.
				this.callback.onFail(24, "json转换异常");
				AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + e);
				return;
			}
			// Reached only after parsing returns without throwing.
			this.callback.onSuccess(result);
		}
		else
		{
			if (this.callback != null)
				this.callback.onFail(16, "请求未获取到数据");
		}
	}
}
