/*
 * Glide target that draws a loaded bitmap into a grid item's icon view, makes the view square, and
 * sends one list-page exposure report per adapter. onResourceReady passes the bitmap to
 * showBitmap. The report is gated by the adapter's shared isGridExposure flag. showBitmap clears
 * that flag after the first submission, so later images loaded through the same adapter do not
 * report again.
 */
package evvitra.cn.game.reward;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.core.EvvitraGameManager;

class GridItemImageTarget extends SimpleTarget<Bitmap> {
    final  EvvitraRewardAdapter adapter;
    final  EvvitraRewardAdapter.ImageHolder holder;

    GridItemImageTarget(EvvitraRewardAdapter adapter, EvvitraRewardAdapter.ImageHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        showBitmap(obj, transition);
    }

    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {


        // The second setImage argument is false only for GAME_GRID_ORIENTATION and true for every
        // other grid type.
        if (adapter.gameItemType.equals(EvvitraRewardAdapter.GameItemType.GAME_GRID_ORIENTATION)) {
            this.holder.iconView.setImage(bitmap, false);
        } else {
            this.holder.iconView.setImage(bitmap, true);
        }
        ViewGroup.LayoutParams layoutParams = this.holder.iconView.getLayoutParams();
        // Copying width into height makes the icon square. If width is MATCH_PARENT or
        // WRAP_CONTENT, height copies that mode rather than a pixel size.
        layoutParams.height = layoutParams.width;
        this.holder.iconView.setLayoutParams(layoutParams);
        //获取 MediaId 用于拼接上报地址
        String mediaID = EvvitraGameManager.getInstance().getMediaID();
        //----添加上报
        if (adapter.isGridExposure && !TextUtils.isEmpty(mediaID)) {
            EvvitraHttpUtil.submitBehavior("http://service.games.example/lm/listpage?vdid=" + EvvitraGameManager
                    .getInstance().getVdid() + "&vmedia=" + mediaID + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
            adapter.isGridExposure = false;
        }
    }


}
