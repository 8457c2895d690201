package com.cynenix.equchong.presenter;

import android.app.Activity;

/**
 * Counts an order's total in candy (beans): the quantity times the goods' price, kept between 1
 * and the most one order may take, and tells the listener the new quantity and total.
 */
public class CandyPresenter {
    /** Gets the quantity and the total after each change. */
    public interface OnCandyListener {
        void onCandy(int quantity, int total);
    }

    private final Activity activity;
    private OnCandyListener listener;

    public CandyPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnCandyListener listener) {
        this.listener = listener;
    }

    /** Sets the quantity (held to 1..max) at candy beans each; returns the quantity kept. */
    public int count(int quantity, int max, int candy) {
        int kept = Math.max(1, Math.min(quantity, Math.max(1, max)));
        if (listener != null) {
            listener.onCandy(kept, kept * candy);
        }
        return kept;
    }
}
