package com.cynenix.equchong.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.cynenix.equchong.R;

/**
 * The share sheet at the bottom of the screen: share to WeChat, save the image, copy the invite
 * code, cancel (a screen that handles only the share offers WeChat and cancel). Each row tells the
 * listener; a row other than cancel closes the sheet and then tells it the share finished.
 */
public class GameActionView implements View.OnClickListener {
    /**
     * The share sheet's listener. The share screen answers the start/finish/cancel steps, the
     * recruit card the three actions; a listener answers the ones it needs.
     */
    public interface ShareActionListener {
        default void onShareStart() {
        }

        default void onShareFinish() {
        }

        default void onShareCancel() {
        }

        default void onShareWeChat() {
        }

        default void onSaveImage() {
        }

        default void onCopyCode() {
        }
    }

    private final Dialog dialog;
    private ShareActionListener listener;

    public GameActionView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_game_action);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        dialog.findViewById(R.id.tv_save_image).setOnClickListener(this);
        dialog.findViewById(R.id.tv_copy_code).setOnClickListener(this);
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.listener = listener;
    }

    /** Offers WeChat and cancel alone, for a screen that saves no image and copies no code. */
    public void offerShareOnly() {
        offerNoSave();
        dialog.findViewById(R.id.tv_copy_code).setVisibility(View.GONE);
    }

    /** Leaves out 保存图片, for a screen that saves no image. */
    public void offerNoSave() {
        dialog.findViewById(R.id.tv_save_image).setVisibility(View.GONE);
    }

    /** Opens the sheet; anchor is the view that was tapped. */
    public void show(View anchor) {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dialog.dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_share_cancel) {
            dialog.dismiss();
            listener.onShareCancel();
            return;
        }
        if (id == R.id.tv_share_wechat) {
            listener.onShareStart();
            listener.onShareWeChat();
        } else if (id == R.id.tv_save_image) {
            listener.onSaveImage();
        } else if (id == R.id.tv_copy_code) {
            listener.onCopyCode();
        }
        dialog.dismiss();
        listener.onShareFinish();
    }
}
