package com.yd.base.helper;

/**
 * The task centre's request manager: one finished-request answer for all its calls.
 */
public class HDHttpManager {

    /** A request ended: whether it reached the server, the server's error code (0 ok) and message. */
    public interface HttpManagerListener {
        void didRequestHttpFinishCallBack(HDHttpManager dataStorage, boolean isFinished, int errorCode, String errorMsg);
    }
}
