package evvitra.cn.base.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's HTTP client: GET, or POST of a form, through OkHttp; the reply is handed to the
 * HttpCallBack on the main thread. Urls on the SDK's own hosts go to the server that
 * EvvitraHttpUtil.getServer() names.
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /** GETs url (with params as a form body when post is true) and answers on the main thread. */
    public void get(String url, Map<String, String> params, boolean post, HttpCallBack callBack) {
        final String target = EvvitraHttpUtil.toServer(url);
        Request.Builder builder = new Request.Builder().url(target);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.post(form.build());
        }
        AppUtil.log(TAG, "request:" + target);
        client.newCall(builder.build()).enqueue(new ReplyCallback(target, callBack));
    }

    /** Hands an OkHttp reply to an HttpCallBack on the main thread. */
    private final class ReplyCallback implements Callback {
        final String url;
        final HttpCallBack callBack;

        ReplyCallback(String url, HttpCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            final String message = String.valueOf(e.getMessage());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onFail(-1, message, url);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final int code = response.code();
            final String body;
            try {
                body = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack == null) {
                        return;
                    }
                    if (code == 200) {
                        callBack.onSuccess(body, url);
                    } else {
                        callBack.onFail(code, "http " + code, url);
                    }
                }
            });
        }
    }
}
