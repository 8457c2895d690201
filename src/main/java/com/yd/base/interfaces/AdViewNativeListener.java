/*
 * Native ad events: a list of ad data to display, and clicks identified by index.
 */
package com.yd.base.interfaces;

import com.yd.common.pojo.YdNativePojo;

import java.util.List;

public interface AdViewNativeListener extends AdViewListener {
    void onAdDisplay(List<YdNativePojo> nativePojoList);

    void onAdClick(int index, String msg);
}
