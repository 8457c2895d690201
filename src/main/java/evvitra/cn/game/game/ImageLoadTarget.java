/*
 * Glide target that puts a loaded bitmap into a grid cell's icon view, using the adapter's
 * boutique flag.
 */
package evvitra.cn.game.game;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.core.EvvitraGameManager;

    class ImageLoadTarget extends SimpleTarget<Bitmap> {
        final GameGridAdapter adapter;
        final GameGridAdapter.GameViewHolder holder;

        ImageLoadTarget(GameGridAdapter adapter, GameGridAdapter.GameViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            holder.iconView.setImage(bitmap, adapter.boutique);
            // openId is cleared after the first report, so each adapter submits the list page
            // behavior at most once. With nine icons and openId set, only the first icon to finish
            // loading sends it, and an adapter with an empty openId sends none.
            if (!TextUtils.isEmpty(adapter.openId)) {
                EvvitraHttpUtil.submitBehavior("http://api.gamecenter.example/lm/listpage?vdid=" + EvvitraGameManager.getInstance().getVdid() + "&vmedia=" + adapter.openId + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
                adapter.openId = "";
            }
        }
    }
