/*
 * Callback receiving a String and an int; promoterpreorder forwards it to PreorderCallback.
 */
package com.cynenix.equchong.model.callback.business;

public interface PreCallBack {
    void onPre(String trim, int position);
}
