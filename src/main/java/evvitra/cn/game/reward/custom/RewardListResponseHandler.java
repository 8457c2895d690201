/*
 * Converts the HTTP response for the reward list into ClientCustomBean categories for the caller.
 * onFail logs the status code and message and forwards them. onSuccess parses the JSON with Gson,
 * walks list, then new, then all_category, and reports the first missing level through
 * evvitraGameClientFail. Each category becomes a ClientCustomBean, and each of its games gets a
 * ClientGameClickCallBack built from the category, the index and the game bean. Results are
 * appended to the manager's shared clientList, and that whole list is delivered on success, not
 * only this response's categories.
 */
package evvitra.cn.game.reward.custom;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.javabean.ClientCustomBean;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

class RewardListResponseHandler implements HttpCallBack {
    final  RewardListManager manager;
    final  EvvitraGameClientCustomCallBack evvitraGameClientCustomCallBack;
    final Context context;

     RewardListResponseHandler(RewardListManager manager, EvvitraGameClientCustomCallBack evvitraGameClientCustomCallBack, Context context) {
        this.manager = manager;
        this.evvitraGameClientCustomCallBack = evvitraGameClientCustomCallBack;
        this.context = context;
    }

    @Override
    public void onFail(int i, String errorMessage, String tag) {
        // For example, code 500 with message "timeout" gives "Response
        // fail:500++errorMessage:timeout" in both the log and the callback text.
        AppUtil.log(RewardListManager.TAG, "Response fail:" + i + "++errorMessage:" + errorMessage);
        evvitraGameClientCustomCallBack.evvitraGameClientFail("Response fail:" + i + "++errorMessage:" + errorMessage);
    }

    @Override
    public void onSuccess(String response, String tag) {
        AppUtil.log(RewardListManager.TAG, "onSuccess:" + response);
        // Gson returns null for an empty body, which this check catches; malformed JSON throws
        // instead of reaching evvitraGameClientFail.
        EvvitraGameRewardListBean gameRewardListBean = new Gson().fromJson(response, EvvitraGameRewardListBean.class);
        if (gameRewardListBean == null) {
            evvitraGameClientCustomCallBack.evvitraGameClientFail("gameRewardListBean is null");
            return;
        }
        EvvitraGameRewardListBean.ListBean list = gameRewardListBean.getList();
        if (list == null || list.getNewX() == null) {
            evvitraGameClientCustomCallBack.evvitraGameClientFail("getList or getNewX is null");
            return;
        }

        EvvitraGameRewardListBean.ListBean.NewBean newX = list.getNewX();
        if (newX == null) {
            evvitraGameClientCustomCallBack.evvitraGameClientFail("getNewX is null");
            return;
        }
        List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> all_category = newX.getAll_category();
        if (all_category == null) {
            evvitraGameClientCustomCallBack.evvitraGameClientFail("all_category is null");
            return;
        }

        // A null list means release() ran while the request was in flight. The handler then
        // returns without calling either callback method.
        if (manager.clientList == null) {
            return;
        }
        for (EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean allCategoryBean : all_category) {
            ClientCustomBean customBean = new ClientCustomBean();
            customBean.setName(allCategoryBean.getName());
            List<ClientCustomBean.GameBean> gameBeans = new ArrayList<>();
            // The index i is also passed to the click callback, which identifies this game's
            // position within its category.
            for (int i = 0; i < allCategoryBean.getList().size(); i++) {
                ClientCustomBean.GameBean gameBean1 = new ClientCustomBean.GameBean();
                gameBean1.setClk_num(allCategoryBean.getList().get(i).getClk_num());
                gameBean1.setIcon(allCategoryBean.getList().get(i).getIcon());
                gameBean1.setId(allCategoryBean.getList().get(i).getId());
                gameBean1.setName(allCategoryBean.getList().get(i).getName());
                // The callback is built per game, so each GameBean carries its own category,
                // position and bean for click handling.
                gameBean1.setClientCustomeClickCallBack(new ClientGameClickCallBack(this, allCategoryBean, i, gameBean1));
                gameBeans.add(gameBean1);
            }

            customBean.setList(gameBeans);

            manager.clientList.add(customBean);

        }
        // Because the list accumulates, a second successful request delivers the earlier
        // categories followed by the new ones.
        evvitraGameClientCustomCallBack.evvitraGameClientSuccess(manager.clientList);

    }
}
