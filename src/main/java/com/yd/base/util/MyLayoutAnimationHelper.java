package com.yd.base.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List entrance animations: rows slide in from the bottom or the top.
 */
public class MyLayoutAnimationHelper {
    private static MyLayoutAnimationHelper instance;

    public static MyLayoutAnimationHelper getInstance() {
        if (instance == null) {
            instance = new MyLayoutAnimationHelper();
        }
        return instance;
    }

    public AnimationSet getAnimationSetFromBottom() {
        return slide(1f);
    }

    public AnimationSet getAnimationSetFromTop() {
        return slide(-1f);
    }

    private AnimationSet slide(float fromY) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    /**
     * Plays the rows' entrance; the mode picks the direction (891302 and any other value: from the bottom).
     */
    public void playLayoutAnimation(RecyclerView recyclerView, int mode) {
        if (recyclerView == null) {
            return;
        }
        LayoutAnimationController controller = new LayoutAnimationController(getAnimationSetFromBottom(), 0.1f);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }
}
