/*
 * Builds the request for each server call of the task, reward and withdrawal features and passes
 * it, with the caller's string callback, to the base helper's doPost or doGet. Callers reach a
 * shared instance through getInstance, and getHeaders supplies a task-version header read from
 * HDDataStorage. Most methods fill a HashMap body with fixed keys, sometimes add the device-info
 * JSON from the base class, and choose a path. Signed calls first compute an MD5 token from
 * channel, vuid, a timestamp or id, and a salt. Responses reach the caller only through the
 * listener; nothing is parsed here.
 */
package com.yd.base.helper;

import android.text.TextUtils;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.pojo.other.AliPayPoJo;
import com.yd.base.util.AESUtils;
import com.yd.base.util.HDBase64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hd HTTP helper
 */
public final class HDHttpHelper extends HDBaseHttpHelper {
	/**
	 * Declared volatile so that a thread skipping the lock in getInstance sees a fully constructed
	 * object once the reference is non-null.
	 */
	private static volatile HDHttpHelper instance;

	public HDHttpHelper() {
	}

	/**
	 * Double-checked locking: the unlocked check keeps later calls cheap, and the lock is taken
	 * only while the field is still null. The constructor is public, so other instances can still
	 * be created directly.
	 */
	public static HDHttpHelper getInstance() {
		if (null == instance) {
			synchronized (HDHttpHelper.class) {
				// Checked again inside the lock because another thread may have created the
				// instance between the first check and acquiring the lock.
				if (null == instance) {
					instance = new HDHttpHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Builds a new map on each call, so the version read from HDDataStorage is current for each
	 * request that uses these headers.
	 */
	@Override
	protected
	Map<String, String>
	getHeaders() {
		Map<String, String> map = new HashMap<>();
		map.put("task-version", HDDataStorage.getInstance().getDomainVersion());
		return map;
	}

	void requestCarouse(HDHttpCallbackStringListener listener) {
		doPost("/task/getCarouselData", null, listener);
	}

	void requestCheckData(String data, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("withdraw_id", data);
		doPost("/withdraw/withdrawCondition", map, listener);
	}

	void requestCrowdReward(HDHttpCallbackStringListener listener) {
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		Map<String, Object> map = new HashMap<>();
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		doPost("/task/crowdReward", map, listener);
	}

	void requestDealHistory(int type, int page, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("task_type", type);
		map.put("page", page);
		// The endpoint depends only on whether type is 0. For example, type 1 with page 2 posts
		// {task_type:1, page:2} to /withdraw/two/userCashDetail.
		doPost(type == 0 ? "/withdraw/userCashDetail" : "/withdraw/two/userCashDetail", map, listener);
	}

	void requestDeepLink(HDHttpCallbackStringListener listener) {
		doPost("/task/getDeepApps", null, listener);
	}

	void requestDiscountDetail(int page, HDHttpCallbackStringListener listener) {
		// These paged GET lookups put channel, vuid and page_index in the query string instead of
		// a body. Page 3 gives ?channel=…&vuid=…&page_index=3.
		String url = "?channel=" + this.getChannel() + "&vuid=" + this.getVuid() + "&page_index=" + page;
		doGet("/user/getDiscountDetail" + url, listener);
	}

	void requestDrawMoney(int taskType, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("task_type", taskType);
		doPost(taskType == 0 ? "/withdraw/getType" : "/withdraw/two/getType", map, listener);
	}

	void requestDrawRedPackage(HDHttpCallbackStringListener listener) {
		doPost("/task/timeReward", null, listener);
	}

	void requestDrink(HDHttpCallbackStringListener listener) {
		doPost("/task/getDrinkActivity", new HashMap<>(), listener);
	}

	void requestExchangeVoucher(HDHttpCallbackStringListener listener) {
		String ts = String.valueOf(System.currentTimeMillis());
		String str = getChannel() + getVuid() + ts;
		// Here the salt goes as md5's second argument, and the hashed text is channel+vuid+ts.
		// Most other signed calls instead append the salt to the text and pass an empty second
		// argument.
		String code = HDBase64Utils.md5(str, "SIGN_SALT_PLACEHOLDER");

		String deviceInfoStr = "";
		try {
			// If the device info is null, toString throws. The exception is swallowed, and
			// deviceInfo is sent as an empty string.
			deviceInfoStr = this.getDeviceInfoJsonObject().toString();
		} catch (Exception e) {
		}

		// The signed parameters travel in the URL query, while the POST body carries only the
		// device info.
		String url = "/user/exchangeVoucher?channel=" + this.getChannel() + "&vuid=" + this.getVuid() + "&ts=" + ts + "&sign=" + code;
		Map<String, Object> map = new HashMap<>();
		map.put("deviceInfo", deviceInfoStr);
		doPost(url, map, listener);
	}

	void requestGetUserStep(HDHttpCallbackStringListener responseListener) {
		doPost("/task/getUserStep", null, responseListener);
	}

	void requestHomePageData(HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		// Unlike most methods here, device_info is put even when it is null. HashMap accepts a
		// null value.
		map.put("device_info", getDeviceInfoJsonObject());
		doPost("/task/getHomePageData", map, listener);
	}

	void requestIdiomInfo(HDHttpCallbackStringListener listener) {
		doPost("/task/getIdiomInfo", null, listener);
	}

	void requestIdiomSubmitIdiom(long ts, int position, String key, String data, HDHttpCallbackStringListener listener) {
		// The token hashes channel+vuid+ts+salt. For example, channel "c1", vuid "v9" and ts 1000
		// hash "c1v91000" followed by the salt. The ts value itself is not added to the body.
		String str = getChannel() + getVuid() + ts + "SIGN_SALT_PLACEHOLDER";
		String code = HDBase64Utils.md5(str, "");

		Map<String, Object> map = new HashMap<>();
		map.put("position", position);
		map.put("idiom_id", key);
		map.put("key", data);
		map.put("token", code);
		doPost("/task/reportIdiom", map, listener);
	}

	void requestLuckDraw(HDHttpCallbackStringListener listener) {
		doPost("/task/getTurntable", null, listener);
	}

	void requestLuckDrawAD(long timeNow, int position, HDHttpCallbackStringListener listener) {
		// Same token scheme as requestIdiomSubmitIdiom, with timeNow as the timestamp.
		String code = HDBase64Utils.md5(getChannel() + getVuid() + timeNow + "SIGN_SALT_PLACEHOLDER", "");
		Map<String, Object> map = new HashMap<>();
		map.put("position", position);
		map.put("token", code);
		doPost("/task/rotateTurntable", map, listener);
	}

	void requestLuckDrawTurntable(long timeNow, int position, int type, HDHttpCallbackStringListener listener) {
		String code = HDBase64Utils.md5(getChannel() + getVuid() + timeNow + "SIGN_SALT_PLACEHOLDER", "");
		Map<String, Object> map = new HashMap<>();
		map.put("position", position);
		map.put("stage", type);
		map.put("token", code);
		doPost("/task/turntable", map, listener);
	}

	/**
	 * Posts to the same path as requestDrawRedPackage but adds a token, plus open_id when it is
	 * non-empty.
	 */
	void requestNewDrawRedPackage(long timeNow, String openId, HDHttpCallbackStringListener listener) {
		String code = HDBase64Utils.md5(getChannel() + getVuid() + timeNow + "SIGN_SALT_PLACEHOLDER", "");
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(openId)) {
			map.put("open_id", openId);
		}
		map.put("token", code);
		doPost("/task/timeReward", map, listener);
	}

	void requestRecentReward(HDHttpCallbackStringListener listener) {
		// The channel is appended as a path segment rather than as a query parameter.
		doGet("/task/getRecentReward/" + this.getChannel(), listener);
	}

	void requestReportCpa(String id, String type, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("type", type);
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		doPost("/task/reportCpa", map, listener);
	}

	void requestReportDownload(String orderId, String packageName, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("order_id", orderId);
		map.put("package_name", packageName);
		doPost("/report/download", map, listener);
	}

	void requestReportDrink(Long openId, int time, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		// openId is a boxed Long, so a null value is concatenated as the text "null" into the
		// signed string.
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		map.put("token", token);
		map.put("position", time);
		doPost("/task/stagedDrink", map, listener);
	}

	void requestReportExpose(String data, HDHttpCallbackStringListener listener) {
		// With empty data the method returns before any request, and the listener is never called.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		Map<String, Object> map = new HashMap<>();
		map.put("marker", data);
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		doPost("/task/reportExpose", map, listener);
	}

	void requestReportInstall(String orderId, String packageName, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("order_id", orderId);
		map.put("package_name", packageName);
		doPost("/report/install", map, listener);
	}

	void requestReportRemind(HDHttpCallbackStringListener listener) {
		doPost("/task/reportCheckInRemind", null, listener);
	}

	void requestReportStagedTopN(Long openId, int time, String data, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		map.put("token", token);
		map.put("position", time);
		if (!TextUtils.isEmpty(data)) {
			map.put("open_id", data);
		}
		doPost("/task/stagedTopn", map, listener);
	}

	void requestReportStep(long sensorRecord, long time, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("step", sensorRecord);
		map.put("seconds", time);
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		doPost("/task/reportStep", map, listener);
	}

	void requestReportWalkExchange(int time, Long openId, String step, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		map.put("position", time);
		map.put("step", step);
		map.put("token", token);
		doPost("/task/exchangeWalkReward", map, listener);
	}

	void requestReportWalkReward(Long openId, int time, String step, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		map.put("position", time);
		map.put("open_id", step);
		map.put("token", token);
		doPost("/task/stagedWalk", map, listener);
	}

	void requestSignVideoReport(long ts, String url, String type, HDHttpCallbackStringListener callback) {
		if (TextUtils.isEmpty(url)) {
			// An empty URL is reported through onError, so the caller still gets a callback.
			callback.onError(new Exception("url is null"));
			return;
		}
		// The token hashes vuid+type+"1"+ts+salt; the channel is not part of it.
		String str = getVuid() + type + "1" + ts + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		// The URL comes from the caller. Its "__ISMULTI__" placeholder is replaced with "1", and
		// the token is appended with "&", which assumes the URL already has a query string.
		doGet(url.replace("__ISMULTI__", "1") + "&token=" + token, callback);
	}

	void requestSubmitPay(int taskType, int type, String stage, String withdrawId, AliPayPoJo bean, long timestamp, HDHttpCallbackStringListener listener) {
		String str = getChannel() + getVuid() + type + withdrawId + timestamp;
		// The token hashes channel+vuid+type+withdrawId+timestamp, with the salt passed
		// separately. The same timestamp is also sent in the body.
		String code = HDBase64Utils.md5(str, "SIGN_SALT_PLACEHOLDER");
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		Map<String, Object> map = new HashMap<>();
		// The encrypted profile is added only when type is 2 and a bean is given. If encryption
		// throws, alipay_param is left out and the request is still sent.
		if (type == 2) {
			if (null != bean) {
				String profile = HDDataStorage.getInstance().getAliPayProfileByAliPayPoJo(bean).toString();
				try {
					AESUtils aesUtils = new AESUtils("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
					String ecryptInfo = aesUtils.encryptData(profile);
					map.put("alipay_param", ecryptInfo);
				} catch (Exception e) {
				}
			}
		}
		map.put("task_type", taskType);
		map.put("type", type);
		map.put("stage", stage);
		map.put("withdraw_id", withdrawId);
		map.put("timestamp", timestamp);
		// token is added only when md5 returned a non-empty string.
		if (!TextUtils.isEmpty(code)) {
			map.put("token", code);
		}
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		// taskType 0 selects /withdraw/usercash, and any other value selects
		// /withdraw/two/usercash.
		doPost(taskType == 0 ? "/withdraw/usercash" : "/withdraw/two/usercash", map, listener);
	}

	void requestSubmitRewardIdiom(Long openId, int pos, String step, HDHttpCallbackStringListener listener) {
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		Map<String, Object> map = new HashMap<>();
		map.put("position", pos);
		map.put("stage", step);
		map.put("token", token);
		doPost("/task/stagedIdiom", map, listener);
	}

	void requestSubmitSignIn(long openId, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		String str = getChannel() + getVuid() + openId + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		map.put("token", token);
		doPost("/task/checkIn", map, listener);
	}

	void requestSubmitTaskSignIn(String taskId, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("task_id", taskId);
		// If fetching device info throws, device_info is left out and the request still goes
		// ahead.
		try {
			map.put("device_info", getDeviceInfoJsonObject());
		} catch (Exception e) {
		}
		doPost("/task/signInReward", map, listener);
	}

	void requestTaskById(String data, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("task_id", data);
		map.put("device_info", getDeviceInfoJsonObject());
		doPost("/task/taskDetail", map, listener);
	}

	void requestTaskClick(int position, String taskId, String downloadId, HDHttpCallbackStringListener listener) {
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		Map<String, Object> map = new HashMap<>();
		map.put("task_id", taskId);
		map.put("sdk_code", downloadId);
		map.put("position", position);
		if (null != deviceInfoJSONObject) {
			// This call sends the device info under the key "deviceInfo", not "device_info".
			map.put("deviceInfo", deviceInfoJSONObject);
		}
		doPost("/task/click", map, listener);
	}

	void requestTimeRewardStatus(HDHttpCallbackStringListener listener) {
		JSONObject deviceInfoJSONObject = getDeviceInfoJsonObject();
		Map<String, Object> map = new HashMap<>();
		if (null != deviceInfoJSONObject) {
			map.put("device_info", deviceInfoJSONObject);
		}
		doPost("/task/timeRewardStatus", map, listener);
	}

	void requestTopN(long ts, int position, int step, HDHttpCallbackStringListener listener) {
		// Same channel+vuid+ts+salt token as the idiom and turntable calls. The step argument is
		// sent as "page".
		String str = getChannel() + getVuid() + ts + "SIGN_SALT_PLACEHOLDER";
		String token = HDBase64Utils.md5(str, "");
		Map<String, Object> map = new HashMap<>();
		map.put("position", position);
		map.put("page", step);
		map.put("token", token);
		doPost("/task/getTopnActivity", map, listener);
	}

	void requestTopNPage(int step, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", step);
		doPost("/task/getTopnPage", map, listener);
	}

	void requestTs(HDHttpCallbackStringListener listener) {
		doPost("/task/getTs", null, listener);
	}

	void requestUploadOpenId(String data, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("open_id", data);
		doPost("/withdraw/uploadOpenId", map, listener);
	}

	void requestUserBalance(HDHttpCallbackStringListener listener) {
		doPost("/user/getUserBalance", null, listener);
	}

	void requestUserBalanceDetail(int page, HDHttpCallbackStringListener listener) {
		String url = "?channel=" + this.getChannel() + "&vuid=" + this.getVuid() + "&page_index=" + page;
		doGet("/user/getUserBalanceDetail" + url, listener);
	}

	void requestUserVoucherDetail(int page, HDHttpCallbackStringListener listener) {
		String url = "?channel=" + this.getChannel() + "&vuid=" + this.getVuid() + "&page_index=" + page;
		doGet("/user/getUserVoucherDetail" + url, listener);
	}

	void requestVideoReport(Long timeNow, int position, String taskId, String videoInfo, HDHttpCallbackStringListener listener) {
		// Returns without calling the listener if taskId, channel or vuid is empty, because each
		// of them feeds the info payload or the signature.
		if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(this.getChannel()) || TextUtils.isEmpty(this.getVuid())) {
			return;
		}
		// HDDataStorage combines videoInfo, taskId, channel and vuid into the "info" value.
		String base64Info = HDDataStorage.getInstance().getBase64Info(videoInfo, taskId, this.getChannel(), this.getVuid());
		String signStr = this.getChannel() + this.getVuid() + timeNow + "SIGN_SALT_PLACEHOLDER";
		String sign = HDBase64Utils.md5(signStr, "");
		Map<String, Object> map = new HashMap<>();
		map.put("position", position);
		map.put("info", base64Info);
		// only the middle 16 hex chars of the digest are sent
		if (!TextUtils.isEmpty(sign) && sign.length() >= 32) {
			// The length check guards substring, which would throw on a shorter digest. The
			// characters taken are indices 16 to 31.
			map.put("sign", sign.substring(16, 32));
		}
		doPost("/task/new/completed", map, listener);
	}

	void requestWalk(String openId, HDHttpCallbackStringListener listener) {
		Map<String, Object> map = new HashMap<>();
		map.put("step", openId);
		doPost("/task/getWalkActivity", map, listener);
	}
}
