package com.cynenix.equchong.activity;

import android.app.Activity;
import android.view.View;

/** "I agree", once the countdown ended: the agreement screen answers agreed and closes. */
class AgreementClickListener implements View.OnClickListener {
    final AgreementHandler handler;

    AgreementClickListener(AgreementHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }
}
