package ad.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP layer: requests run on a worker thread, the reply (or the transport failure)
 * reaches the callback on the main thread. The ad server's address is the setting "jad.server",
 * which defaults to the app's server ("equchong.server").
 */
public class HttpClient {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ResponseCallback {
        void onResponse(HttpResponse response);

        void onFailure(String error);
    }

    public static String host() {
        return System.getProperty("jad.server", System.getProperty("equchong.server", "http://127.0.0.1:18080"));
    }

    /** POSTs body (JSON) to path on the ad server; a null callback sends and forgets. */
    public static void post(final String path, final String body, final ResponseCallback callback) {
        request(host() + path, body, callback);
    }

    /** GETs a full URL (a tracker); a null callback sends and forgets. */
    public static void get(final String url, final ResponseCallback callback) {
        request(url, null, callback);
    }

    private static void request(final String url, final String body, final ResponseCallback callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    if (body != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (in != null) {
                        try {
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                bytes.write(buffer, 0, n);
                            }
                        } finally {
                            in.close();
                        }
                    }
                    deliver(callback, new HttpResponse(code, new String(bytes.toByteArray(), StandardCharsets.UTF_8)), null);
                } catch (Exception e) {
                    deliver(callback, null, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static void deliver(final ResponseCallback callback, final HttpResponse response, final String error) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
