package evvitra.cn.game.custom.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The pull-down card's big picture, once loaded.
 */
class FragmentBigImageListener extends CustomTarget<Bitmap> {
    final RewardFragment fragment;

    FragmentBigImageListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        fragment.bigImage.setImage(resource, true);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
