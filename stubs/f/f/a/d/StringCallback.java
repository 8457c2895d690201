// Stand-in for the obfuscated HTTP client's reply callback (see f.f.a.c_2). Every call runs on the
// main thread: onStart, then onSuccess or onError, then onFinish.
package f.f.a.d;

import f.f.a.j.g_2;

public abstract class StringCallback {
    public void onStart() {
    }

    public abstract void onSuccess(g_2<String> response);

    public void onError(g_2<String> response) {
    }

    public void onFinish() {
    }
}
