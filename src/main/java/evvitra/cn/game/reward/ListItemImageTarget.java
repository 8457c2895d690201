/*
 * Glide target for list items: it draws the loaded bitmap into the BannerHolder2 icon view and
 * sends the new-more-page exposure report once per adapter. It follows the grid target's flow but
 * gates the report on the adapter's isDataExposure flag and never resizes the view.
 */
package evvitra.cn.game.reward;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.text.TextUtils;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.core.EvvitraGameManager;

class ListItemImageTarget extends SimpleTarget<Bitmap> {
    final   EvvitraRewardAdapter adapter;
    final  EvvitraRewardAdapter.BannerHolder2 holder;

    ListItemImageTarget(EvvitraRewardAdapter adapter, EvvitraRewardAdapter.BannerHolder2 holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        showBitmap(obj, transition);
    }

    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {

        // This always passes false as the second setImage argument, while the grid target varies
        // it by item type.
        this.holder.iconView.setImage(bitmap, false);
        //获取 MediaId 用于拼接上报地址
        String mediaID = EvvitraGameManager.getInstance().getMediaID();
        //----添加上报
        if (adapter.isDataExposure && !TextUtils.isEmpty(mediaID)) {
            EvvitraHttpUtil.submitBehavior("http://service.games.example/lm/newmorepage?vdid=" + EvvitraGameManager
                    .getInstance().getVdid() + "&vmedia=" + mediaID + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
            adapter.isDataExposure = false;
        }
    }


}
