package com.yd.base.interfaces;

import com.yd.base.pojo.AdPoJo;

/**
 * A template ad's arrival, click and error.
 */
public interface ViewEventAdListener {
    void onReceiveSuccess(AdPoJo adPoJo);

    void onClick();

    void onError(String codeId, String msg);
}
