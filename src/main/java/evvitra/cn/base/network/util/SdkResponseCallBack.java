/*
 * Handles SDK reporting requests for diagnostics only: it logs the raw response, parses it into
 * BaseData and logs a readable meaning for status codes 0, 1 and 2. It does nothing on transport
 * failure, and no result reaches any listener.
 */
package evvitra.cn.base.network.util;

import com.google.gson.Gson;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.javabean.BaseData;

final class SdkResponseCallBack implements HttpCallBack {

    SdkResponseCallBack() {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }

    @Override
    public void onSuccess(String response, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("HttpUtils", "sdkErrstring:" + response);
        // Starts as null so that a parse exception, caught and logged below, simply skips the
        // status check.
        BaseData baseData = null;
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(response, BaseData.class);
        } catch (Exception e) {
            AppUtil.log("HttpUtils", "sdkErr解析异常:" + e);
        }
        if (baseData != null) {
            // Status 0 means normal, 1 means decryption failure, and 2 means a failed parameter
            // check or an ad slot not set up for SDK integration; other values are ignored.
            switch (baseData.getStatus()) {
                case 0:
                    AppUtil.log("HttpUtils", "onResponse: 正常");
                    break;
                case 1:
                    AppUtil.log("HttpUtils", "onResponse: 解密失败");
                    break;
                case 2:
                    AppUtil.log("HttpUtils", "onResponse: 参数检查不通过，或广告位不是SDK对接");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFail(int code, String errorMessage, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }
}
