package ad.net;

/**
 * A reply of the ad server: its HTTP status and its body.
 */
public class HttpResponse {
    private final int code;
    private final Body body;

    public HttpResponse(int code, String content) {
        this.code = code;
        this.body = new Body(content);
    }

    public int getCode() {
        return code;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private final String content;

        Body(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
