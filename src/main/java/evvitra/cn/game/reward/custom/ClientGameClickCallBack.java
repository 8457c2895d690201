package evvitra.cn.game.reward.custom;

import android.app.Activity;
import android.content.Intent;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.reward.javabean.ClientCustomBean;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 * The host's list: the user tapped a game, which opens in the game player.
 */
class ClientGameClickCallBack implements evvitra.cn.game.reward.interfaces.ClientCustomeClickCallBack {
    final RewardListResponseHandler handler;
    final EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean category;
    final int index;
    final ClientCustomBean.GameBean gameBean;

    ClientGameClickCallBack(RewardListResponseHandler handler, EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean category, int index, ClientCustomBean.GameBean gameBean) {
        this.handler = handler;
        this.category = category;
        this.index = index;
        this.gameBean = gameBean;
    }

    @Override
    public void clientCustomeClick() {
        String url = category.getList().get(index).getClk_url();
        if (handler.context instanceof Activity) {
            EvvitraGameActivity.open((Activity) handler.context, url);
        } else {
            handler.context.startActivity(new Intent(handler.context, EvvitraGameActivity.class)
                    .putExtra("evvitra_game_url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        EvvitraHttpUtil.submitBehavior("/api/game/click?id=" + gameBean.getId());
    }
}
