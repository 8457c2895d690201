// Stand-in for the obfuscated HTTP client library that the app calls (its entry class): the names
// are the ones the app's code uses; the work is handed on to OkHttp.
package f.f.a;

import f.f.a.k.f_2;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private c_2() {
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    /** A form POST to url. */
    public static f_2 f(String url) {
        return new f_2(url);
    }
}
