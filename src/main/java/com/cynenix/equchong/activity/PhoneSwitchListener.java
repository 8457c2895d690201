/*
 * Logs each SwitchButton toggle and forwards the new state to the owning SettingActivity as the
 * string "1" or "0".
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.customView.SwitchButton;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class PhoneSwitchListener implements SwitchButton.OnCheckedChangeListener{

    final  SettingActivity activity;
    PhoneSwitchListener(SettingActivity activity){
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("xyz获取手机号开关",isChecked+"");
        // Checked maps to "1" and unchecked to "0"; both states go to the same
        // changePositionSwitchState method.
        if (isChecked){
            activity.changePositionSwitchState("1");
        }else {
            activity.changePositionSwitchState("0");
        }
    }
}
