package evvitra.cn.game.custom.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The pull-down card's small icon, once loaded.
 */
class PullSmallImageListener extends CustomTarget<Bitmap> {
    final EvvitraTopPullActivity activity;

    PullSmallImageListener(EvvitraTopPullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.smallImage.setImage(resource, false);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
