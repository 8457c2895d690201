/*
 * Bridges a raw HTTP callback to an EvvitraNetCallBack, converting a non-empty body into an
 * instance of beanClass with Gson before handing it on. Transport failures keep their own code and
 * message, an empty body becomes code 16 and a parse error code 24. The url argument is ignored
 * throughout.
 */
package evvitra.cn.base.network.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

import evvitra.cn.base.utils.AppUtil;

final class ObjectResultCallBack implements HttpCallBack {

    final EvvitraNetCallBack callBack;
    final Class beanClass;

    ObjectResultCallBack(Class beanClass, EvvitraNetCallBack callBack) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        this.beanClass = beanClass;
        this.callBack = callBack;
    }

    @Override
    public void onFail(int code, String errorMessage, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        if (callBack != null) {
            callBack.onFail(code, errorMessage);
        }
    }

    @Override
    public void onSuccess(String response, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // TextUtils.isEmpty treats null and an empty string alike, so both skip parsing and report
        // code 16.
        if (!TextUtils.isEmpty(response)) {
            Object responseBean;
            try {
                Gson gson = new Gson();
                responseBean = gson.fromJson(response, beanClass);
            } catch (Exception exception) {
                callBack.onFail(24, "json转换异常");
                AppUtil.log("HttpUtils", "json转换异常:" + exception);
                return;
            }
            // Called after the try so that listener exceptions are not mistaken for a parse
            // failure.
            callBack.onSuccess(responseBean);
        } else {
            if (callBack != null) {
                callBack.onFail(16, "请求未获取到数据");
            }
        }
    }
}
