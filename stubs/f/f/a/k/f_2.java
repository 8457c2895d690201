// Stand-in for the obfuscated HTTP client's POST request (see f.f.a.c_2): a(tag), a(params),
// then a(callback) sends it through OkHttp and answers on the main thread.
package f.f.a.k;

import android.os.Handler;
import android.os.Looper;

import f.f.a.c_2;
import f.f.a.d.StringCallback;
import f.f.a.j.d_2;
import f.f.a.j.g_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class f_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final d_2 params = new d_2();
    private Object tag;

    public f_2(String url) {
        this.url = url;
    }

    public f_2 a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The cache key of the request; this client keeps no cache, so every request goes out. */
    public f_2 c(String cacheKey) {
        return this;
    }

    public f_2 a(d_2 params) {
        if (params != null) {
            this.params.params.putAll(params.params);
        }
        return this;
    }

    public void a(final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.params.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (tag != null) {
            request.tag(tag);
        }
        callback.onStart();
        c_2.client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new g_2<String>(null, e, -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                Throwable error = response.isSuccessful() ? null
                        : new IOException("HTTP " + response.code());
                deliver(callback, new g_2<>(body, error, response.code()));
            }
        });
    }

    private static void deliver(final StringCallback callback, final g_2<String> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.i() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
