package com.cynenix.equchong.activity;

/**
 * 推广员申请 (the Mine tab's promoter entry for a user who is not a promoter). Only its start is called; the screen itself is not part of this build (see README).
 */
public class PromoterRegActivity extends BaseActivity {
}
