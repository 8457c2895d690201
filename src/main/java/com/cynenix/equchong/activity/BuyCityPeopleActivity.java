package com.cynenix.equchong.activity;

/**
 * 购买流量包 (the buy entry of the flow-points screen). Only its start is called; the screen itself is not part of this build (see README).
 */
public class BuyCityPeopleActivity extends BaseActivity {
}
