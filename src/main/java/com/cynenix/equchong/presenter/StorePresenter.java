package com.cynenix.equchong.presenter;

import android.app.Activity;
import android.content.Intent;

/** Shares a store: the system's share sheet with the store's name and address as text. */
public class StorePresenter {
    /** Told once the share sheet was opened, with the text shared. */
    public interface OnShareListener {
        void onShared(String text);
    }

    private final Activity activity;
    private OnShareListener listener;

    public StorePresenter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void share(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
        if (listener != null) {
            listener.onShared(text);
        }
    }
}
