/*
 * Receives rewarded video ad events for the luck dialog and updates that dialog's description and
 * submit button. onVideoReward changes the views directly. onAdFailed and onAdClose instead post
 * runnables to the activity's UI thread, and onVideoPrepared hands its work to a new thread. The
 * fragment and context stored here are what those nested runnables and listeners read.
 */
package com.yd.task.simple.luck.module.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.third.YdAdManager;
import com.yd.config.exception.YdError;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

class LuckDialogFragment$5 implements YdAdManager.OnVideoListener {
    /**
     * Stays false until onVideoReward runs.
     */
    boolean isReward;
    final LuckDialogFragment fragment;
    final Context context;

    LuckDialogFragment$5(LuckDialogFragment fragment, Context context) {
        if (this == null) Guard.access$0();
        Exist.started();
        this.fragment = fragment;
        this.context = context;
    }

    public void onVideoReward() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // The reward path sets desc1 and the acknowledgment label, just as the close path does,
        // but it attaches a different click listener.
        this.isReward = true;
        LuckDialogFragment.getDescTextView(this.fragment).setText("" + LuckDialogFragment.getHelpPoJo(this.fragment).desc1);
        LuckDialogFragment.getSubmitButton(this.fragment).setText("我知道了");
        LuckDialogFragment.getSubmitButton(this.fragment).setOnClickListener(new LuckDialogFragment$5$3(this));
    }

    public void onVideoPrepared() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Starts a fresh thread, so this callback returns without waiting for that work.
        new Thread(new LuckDialogFragment$5$2(this)).start();
    }

    /**
     * The context is cast to FragmentActivity; a context that is not an activity throws
     * ClassCastException.
     */
    public void onAdFailed(YdError error) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        ((FragmentActivity) this.context).runOnUiThread(new LuckDialogFragment$5$4(this));
    }

    public void onAdClose() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        ((FragmentActivity) this.context).runOnUiThread(new LuckDialogFragment$5$1(this));
    }
}
