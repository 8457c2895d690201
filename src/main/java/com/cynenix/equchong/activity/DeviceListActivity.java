package com.cynenix.equchong.activity;

/**
 * 设备列表 (the battery-state entry of the power screen). Only its start is called; the screen itself is not part of this build (see README).
 */
public class DeviceListActivity extends BaseActivity {
}
