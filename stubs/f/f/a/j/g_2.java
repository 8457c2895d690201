// Stand-in for the obfuscated HTTP client's reply (see f.f.a.c_2): a() is the body, i() the
// failure.
package f.f.a.j;

public class g_2<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    public g_2(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public T a() {
        return body;
    }

    public Throwable i() {
        return exception;
    }

    public int code() {
        return code;
    }
}
