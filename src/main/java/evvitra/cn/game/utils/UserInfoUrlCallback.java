package evvitra.cn.game.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * Parses the body into EvvitraGameUserInfo. It also logs the request URL on both success and
 * failure.
 */
final class UserInfoUrlCallback
		implements HttpCallBack
{
	final EvvitraNetCallBack callback;

	UserInfoUrlCallback(EvvitraNetCallBack paramEvvitraNetCallBack)
	{
		this.callback = paramEvvitraNetCallBack;
	}
	@Override
	public void onFail(int paramInt, String paramString1, String paramString2)
	{
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + paramInt + "++errorMessage:" + paramString1);
		AppUtil.log(GameHttpUtils.TAG, "Response failstringUrl:" + paramString2);
		// With a null callback, a failure is only logged.
		if (this.callback != null)
			this.callback.onFail(paramInt, paramString1);
	}
	@Override
	public void onSuccess(String paramString1, String paramString2)
	{
		AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + paramString2);
		AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + paramString1);
		if (!TextUtils.isEmpty(paramString1))
		{
			Object localObject;
			try
			{
				localObject = new Gson().fromJson(paramString1, EvvitraGameUserInfo.class);
			}
			catch (Exception localException)
			{
				// Code 24 marks bad JSON.
				if (this.callback != null)
					this.callback.onFail(24, "json转换异常");
				AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + localException);
				return;
			}
			if (this.callback != null)
				this.callback.onSuccess(localObject);
		}
		else
		{
			// An empty body is reported as code 16 without parsing.
			if (this.callback != null)
				this.callback.onFail(16, "请求未获取到数据");
		}
	}
}
