package com.cynenix.equchong.activity;

import android.content.DialogInterface;

import com.cynenix.equchong.model.SubAccountBean;

/** The "delete" answer of the sub-account confirmation. */
class SubAccountDeleteListener implements DialogInterface.OnClickListener {
    final SubAccountActivity activity;
    final SubAccountBean.ListBean data;

    SubAccountDeleteListener(SubAccountActivity activity, SubAccountBean.ListBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSub(data);
    }
}
