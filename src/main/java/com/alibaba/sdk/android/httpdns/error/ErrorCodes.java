/*
 * Maps a throwable to a message string and an integer code. A nonempty message or an
 * HttpDnsException's own code comes first, socket timeouts get their own fallbacks, and anything
 * else, null included, gets the default.
 */
package com.alibaba.sdk.android.httpdns.error;

import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDnsException;

import java.net.SocketTimeoutException;

public class ErrorCodes {
	public static int init() {
		return 0;
	}

	public static String getErrorMessage(Throwable throwable) {
		String errorMessage = null;
		if (null != throwable && !TextUtils.isEmpty(throwable.getMessage())) {
			errorMessage = throwable.getMessage();
		} else {
			// Only reached with a null or message-less throwable; a timeout that carries its own
			// message returns that message instead.
			if (throwable instanceof SocketTimeoutException) {
				errorMessage =  "time out exception";
			}else {
				errorMessage = "default error";
			}
		}
		return errorMessage;
	}

	public static int getErrorCode2(Throwable e) {
		int errorCode;
		if (e instanceof HttpDnsException) {
			errorCode = ((HttpDnsException) e).getErrorCode();
		}else if (e instanceof SocketTimeoutException){
			errorCode = 10001;
		} else {
			errorCode = 10000;
		}
		return errorCode;
	}
}
