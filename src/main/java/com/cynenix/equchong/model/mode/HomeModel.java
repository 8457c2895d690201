/*
 * Declares the home-screen operations: latest message, banner info, notices, and flash and bottom
 * commodity lists. Each returns void and answers through the callback it is given together with
 * the Activity.
 */
package com.cynenix.equchong.model.mode;

import android.app.Activity;

import com.cynenix.equchong.model.callback.home.CandybushCallBack;
import com.cynenix.equchong.model.callback.home.HomeBannerCallBack;
import com.cynenix.equchong.model.callback.home.HomeCandybushBottomCallBack;
import com.cynenix.equchong.model.callback.home.HomeCandybushCallBack;
import com.cynenix.equchong.model.callback.home.MessageCallBack;
import com.cynenix.equchong.model.callback.home.MessageListCallBack;

public interface HomeModel {
    void getUpToDate(Activity activity, MessageCallBack callBack);

    /**
     * Paged by pageNum and pageSize, and scoped by both city and user.
     */
    void getCommodity(String cityId, String userId, int pageNum, int pageSize, Activity activity, HomeCandybushBottomCallBack callBack);

    void getHomeInfo(String cityId, Activity activity, HomeBannerCallBack callBack);

    void getNotice(int pageNum, int pageSize, Activity activity, MessageListCallBack callBack);


    void getIndexFlashCommodity(String cityId,Activity activity,HomeCandybushCallBack callBack);

    /**
     * Paged counterpart of getIndexFlashCommodity. It adds userId and paging, and answers through
     * CandybushCallBack instead of HomeCandybushCallBack.
     */
    void getMoreFlashCommodity(String cityId, String userId, int pageNum,int pageSize, Activity activity, CandybushCallBack callBack);
}
