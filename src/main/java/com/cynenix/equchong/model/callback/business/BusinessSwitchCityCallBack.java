/*
 * Callback with two int arguments on onComment; switchCity hands it to SwitchCityCallback.
 */
package com.cynenix.equchong.model.callback.business;

public interface BusinessSwitchCityCallBack {
    void onComment(int string, int position);
}
