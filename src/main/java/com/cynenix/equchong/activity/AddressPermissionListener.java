package com.cynenix.equchong.activity;

import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.PermissionUtil;

/** The address editor's permission answer: only logged; the form works either way. */
class AddressPermissionListener implements PermissionUtil.PermissionListener {
    final EditAdderssActivity activity;

    AddressPermissionListener(EditAdderssActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LogUtil2.e("xyz地址权限", "granted");
    }

    @Override
    public void onDenied() {
        LogUtil2.e("xyz地址权限", "denied");
    }
}
