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
	final EvvitraNetCallBack callback;

	CashRecordCallback(EvvitraNetCallBack paramEvvitraNetCallBack)
	{
		this.callback = paramEvvitraNetCallBack;
	}
	@Override
	public void onFail(int paramInt, String paramString1, String paramString2)
	{
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + paramInt + "++errorMessage:" + paramString1);
		AppUtil.log(GameHttpUtils.TAG, "Response fail:" + paramString2);
		// With a null callback, a failure is only logged.
		if (this.callback != null)
			this.callback.onFail(paramInt, paramString1);
	}
	@Override
	public void onSuccess(String paramString1, String paramString2)
	{
		AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + paramString1);
		AppUtil.log(GameHttpUtils.TAG, "stringUrl:" + paramString2);
		if (!TextUtils.isEmpty(paramString1))
		{
			Object localObject;
			try
			{
				localObject = new Gson().fromJson(paramString1, EvvitraGameCashRecord.class);
			}
			catch (Exception localException)
			{
				// Code 24 marks bad JSON.
				this.callback.onFail(24, "json转换异常");
				AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + localException);
				return;
			}
			this.callback.onSuccess(localObject);
		}
		else
		{
			// Code 16 marks an empty body, with no parsing attempted.
			if (this.callback != null)
				this.callback.onFail(16, "请求未获取到数据");
		}
	}
}
