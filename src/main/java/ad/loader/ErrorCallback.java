package ad.loader;

import androidx.annotation.MainThread;

/**
 * Receives load failures on the main thread, with a code and a message.
 */
public interface ErrorCallback {

    /**
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    @MainThread
    void onError(int errorCode, String errorMsg);
}
