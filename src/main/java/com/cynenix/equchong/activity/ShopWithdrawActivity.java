package com.cynenix.equchong.activity;

/**
 * 商家提现 (the Mine tab's shop-mode withdraw entry). Only its start is called; the screen itself is not part of this build (see README).
 */
public class ShopWithdrawActivity extends BaseActivity {
}
