package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.view.View;

/** The close screens' buttons: 0 back, 1 send the request, 2 confirm the close, 3 resume trading. */
class LogoutClickListener implements View.OnClickListener {
    final Activity activity;
    final int action;

    LogoutClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                ((LogoutActivity) activity).submit();
                break;
            case 2:
                ((LogoutStatusActivity) activity).confirm(false);
                break;
            case 3:
                ((LogoutStatusActivity) activity).confirm(true);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
