package evvitra.cn.base.network.util;

/**
 * The raw reply of an SDK request: its body and the url that was asked.
 */
public interface HttpCallBack {
    void onSuccess(String response, String url);

    void onFail(int code, String errorMessage, String url);
}
