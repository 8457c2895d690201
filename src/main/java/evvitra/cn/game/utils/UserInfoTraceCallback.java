/*
 * Maps HttpCallBack results onto EvvitraNetCallBack for a user-info request. A transport failure
 * is logged and forwarded as is. A body is parsed with a new Gson instance, and the listener gets
 * the EvvitraGameUserInfo, code 16 when the body is null or empty, or code 24 when parsing throws.
 */
package evvitra.cn.game.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * Parses the body into EvvitraGameUserInfo. Success logs carry a "userInfo" prefix, and failures log
 * only code and message.
 */
final class UserInfoTraceCallback
		implements HttpCallBack
{
	/**
	 * Optional; all four delivery points check it for null first.
	 */
	final EvvitraNetCallBack callback;

	UserInfoTraceCallback(EvvitraNetCallBack callback)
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
		AppUtil.log(GameHttpUtils.TAG, "userInfo onSuccess:" + url);
		AppUtil.log(GameHttpUtils.TAG, "userInfo onSuccess:" + response);
		// The URL is only logged; nothing in the outcome depends on it.
		if (!TextUtils.isEmpty(response))
		{
			Object result;
			try
			{
				result = new Gson().fromJson(response, EvvitraGameUserInfo.class);
			}
			catch (Exception e)
			{
				// Code 24 marks bad JSON.
				if (this.callback != null)
					this.callback.onFail(24, "json转换异常");
				AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + e);
				return;
			}
			if (this.callback != null)
				this.callback.onSuccess(result);
		}
		else
		{
			if (this.callback != null)
				this.callback.onFail(16, "请求未获取到数据");
		}
	}
}
