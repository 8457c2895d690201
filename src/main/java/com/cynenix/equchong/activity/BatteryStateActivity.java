/*
 * Shows the device battery's health, capacity, level, temperature, voltage and technology. The
 * labels are filled from BatteryContract.defaultBattery first, and then the screen registers as a
 * BatteryContract listener. Each reading arrives at onBatteryInfo, while errors and refreshes fall
 * back to the defaults. The receiver returned by register is kept so onDestroy can unregister it.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.holder.BatteryContract;
import com.cynenix.equchong.model.BatteryBean;
import com.cynenix.equchong.util.BatteryUtils;

/**
 * 电池相关状态/信息
 */
public class BatteryStateActivity extends BaseActivity implements BatteryContract.Listener {


    @BindView(R.id.baseTitle)
    TextView baseTitle;

    @BindView(R.id.t_titleLayout)
    RelativeLayout t_titleLayout;

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;

    @BindView(R.id.tv_batteryCapacity)
    TextView tv_batteryCapacity;

    @BindView(R.id.tv_health)
    TextView tv_health;

    @BindView(R.id.tv_technology)
    TextView tv_technology;

    @BindView(R.id.tv_voltage)
    TextView tv_voltage;

    /**
     * Held only so onDestroy can unregister it.
     */
    private BatteryContract.BatteryReceiver batteryReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_state);
        ButterKnife.bind(this);
        initTitleLayout(t_titleLayout);

        baseTitle.setText("电池信息");

        // The defaults fill the labels before the first reading arrives, so they hold values from
        // the start.
        updateBatteryInfo(null);
        // The listener hears the battery's changes from here on; the current state comes at once.
        batteryReceiver = BatteryContract.register(this, this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops readings from reaching a finished screen.
        BatteryContract.unregister(this, batteryReceiver);
        super.onDestroy();
    }

    /**
     * A null reading shows the defaults. Either way the capacity is read fresh from BatteryUtils,
     * and units are appended as text: a level of 85 becomes "85%" and a voltage of 4.2 becomes
     * "4.2V".
     */
    private void updateBatteryInfo(BatteryBean batteryInfo) {
        if (batteryInfo!=null){
            String batteryCapacity = BatteryUtils.getBatteryCapacity(this);
            tv_health.setText(batteryInfo.getHealth());
            tv_batteryCapacity.setText(batteryCapacity);
            tv_level.setText(batteryInfo.getLevel()+"%");
            tv_temperature.setText(batteryInfo.getTemperature()+"℃");
            tv_voltage.setText(batteryInfo.getVoltage()+"V");
            tv_technology.setText(batteryInfo.getTechnology());
        } else {
            String batteryCapacity = BatteryUtils.getBatteryCapacity(this);
            tv_health.setText(BatteryContract.defaultBattery.getHealth());
            tv_batteryCapacity.setText(batteryCapacity);
            tv_level.setText(BatteryContract.defaultBattery.getLevel()+"%");
            tv_temperature.setText(BatteryContract.defaultBattery.getTemperature()+"℃");
            tv_voltage.setText(BatteryContract.defaultBattery.getVoltage()+"V");
            tv_technology.setText(BatteryContract.defaultBattery.getTechnology());
        }

    }


    @Override
    public void onBatteryInfo(BatteryBean batteryInfo) {
        updateBatteryInfo(batteryInfo);
    }

    @Override
    public void onBatteryError() {
        // An error shows the defaults instead of keeping the last reading.
        updateBatteryInfo(null);
    }

    @Override
    public void onBatteryRefresh() {
        // A refresh also shows the defaults instead of the last reading.
        updateBatteryInfo(null);
    }

    @OnClick(R.id.back)
    void viewClick(View view) {
        // Only the back view is wired, so this switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
