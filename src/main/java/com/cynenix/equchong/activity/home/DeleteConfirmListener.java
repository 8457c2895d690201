package com.cynenix.equchong.activity.home;

import android.view.View;

/** The delete dialog's confirm deletes the message at its position. */
class DeleteConfirmListener implements View.OnClickListener {
    final MessageDeleteListener listener;
    final int position;

    DeleteConfirmListener(MessageDeleteListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.deleteMessage(position, v);
    }
}
