package ad.request.error;

/**
 * Builds the error text handed to a render failure: ad kind, class, code and message.
 */
public class AdErrorFactory {
    public static String create(String kind, String source, int code, String message) {
        return kind + " [" + source + "] " + code + ": " + message;
    }
}
