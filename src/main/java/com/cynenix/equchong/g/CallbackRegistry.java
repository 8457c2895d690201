/*
 * Contract for keeping a list of RegisteredCallback entries. Add, remove and replace each return
 * the resulting list, and dispatchCallback delivers to one given entry.
 */
package com.cynenix.equchong.g;

import java.util.List;

public interface CallbackRegistry {
    /**
     * 获取当前回调栈
     */
    List<RegisteredCallback> getCallbacks();

    /**
     * 增加回调
     */
    List<RegisteredCallback> addCallback(RegisteredCallback callback);

    /**
     * 移除指定的回调
     */
    List<RegisteredCallback> removeCallback(RegisteredCallback callback);

    /**
     * 替换指定的回调
     */
    List<RegisteredCallback> replaceCallback(RegisteredCallback callback);

    /**
     * 指定接口回调
     */
    void dispatchCallback(RegisteredCallback activity);
}
