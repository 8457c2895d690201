package evvitra.cn.game.custom.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The pull-down card's big picture, once loaded.
 */
class PullBigImageListener extends CustomTarget<Bitmap> {
    final EvvitraTopPullActivity activity;

    PullBigImageListener(EvvitraTopPullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.bigImage.setImage(resource, true);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
