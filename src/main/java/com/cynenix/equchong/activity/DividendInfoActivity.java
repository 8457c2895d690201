package com.cynenix.equchong.activity;

/**
 * the vigour information page (the charging-time entry of the power screen). Only its start is called; the screen itself is not part of this build (see README).
 */
public class DividendInfoActivity extends BaseActivity {
}
