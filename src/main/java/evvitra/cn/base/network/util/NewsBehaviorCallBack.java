/*
 * Serves as an OkHttp callback for news behavior reports and only logs the outcome: the error
 * message on failure, the request url on response.
 */
package evvitra.cn.base.network.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

import evvitra.cn.base.utils.AppUtil;

final class NewsBehaviorCallBack implements Callback {

    NewsBehaviorCallBack() {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("HttpUtils", "submitNewsBehavior error: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("HttpUtils", "submitNewsBehavior success url: " + response.request().url());
        // Closing releases the response body and its connection back to OkHttp; the body is never
        // read, so this call is what frees them.
        response.close();
    }
}
