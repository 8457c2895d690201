/*
 * Callback that receives a BusinessBannerBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.BusinessBannerBean;

public interface BusinessCallBack {
    void onComment(BusinessBannerBean businessBannerBean, int position);
}
