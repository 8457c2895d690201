package com.yd.common.listener;

import com.yd.common.pojo.AdRation;

/**
 * The answer to an ad-configuration request.
 */
public interface ApiListener {
    void onFailed(String error);

    void onSuccess(AdRation adRation);
}
