package com.cynenix.equchong.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/** The keyboard's action key on a form's last field clicks the form's button. */
class FormSubmitListener implements TextView.OnEditorActionListener {
    final View button;

    FormSubmitListener(View button) {
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return button.performClick();
    }
}
