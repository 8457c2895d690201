/*
 * Declares operations for the user's own area: collected commodities, orders and their details,
 * the profit statement and a destroy check. Each returns void and reports through the callback it
 * is passed.
 */
package com.cynenix.equchong.model.mode;

import android.app.Activity;

import com.cynenix.equchong.model.callback.mine.CancellationCallBack;
import com.cynenix.equchong.model.callback.mine.MineCollectionCallBack;
import com.cynenix.equchong.model.callback.mine.MineCollectionDelCallBack;
import com.cynenix.equchong.model.callback.mine.MineOrderCallBack;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.callback.mine.StateMentCallBack;

public interface MineModel {
    void getMyCollectCommodity(int pageNum, int pageSize, Activity activity, MineCollectionCallBack callBack);

    void delById(String id, Activity activity, MineCollectionDelCallBack callBack);

    /**
     * Takes only pageNum and no page size, unlike getMyCollectCommodity and profitDetails. status
     * is an int filter that is passed as given.
     */
    void getMyOrder(String phone, int status, int pageNum, Activity activity, MineOrderCallBack callBack);

    /**
     * orderId is an int here, though oneOrder takes a String id. The result comes through
     * MineCollectionDelCallBack, the same type that delById uses.
     */
    void expressreceive(int orderId, Activity activity, MineCollectionDelCallBack callBack);

    void profitDetails(int pageNum, int pageSize, Activity activity, StateMentCallBack callBack);

    void oneOrder(String id, String type, Activity activity, OrderDetailCallBack callBack);

    /**
     * userId is an int here, while the other interfaces pass user ids as Strings.
     */
    void findCheckDestroy(int userId, int status, String reason, Activity activity, CancellationCallBack callBack);
}
