package evvitra.cn.base.network.util;

/**
 * The parsed reply of an SDK request, or its failure code (16 empty body, 24 bad JSON, other
 * codes from the transport).
 */
public interface EvvitraNetCallBack {
    void onSuccess(Object result);

    void onFail(int code, String message);
}
