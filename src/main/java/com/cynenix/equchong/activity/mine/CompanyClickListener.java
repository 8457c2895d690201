package com.cynenix.equchong.activity.mine;

import android.view.View;

/** An express company's tap in the shipping form: it becomes the chosen one. */
class CompanyClickListener implements View.OnClickListener {
    final DispatchActivity activity;
    final String name;

    CompanyClickListener(DispatchActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        activity.chooseCompany(name);
    }
}
