/*
 * Callback receiving a CompaniesBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.CompaniesBean;

public interface CompaniesCallBack {
    void onComment(CompaniesBean companies, int position);
}
