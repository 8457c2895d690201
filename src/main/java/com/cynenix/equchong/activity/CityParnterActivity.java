package com.cynenix.equchong.activity;

/**
 * 城市合伙人 (the Mine tab's city-partner entry, opened with its "cityPartner" extra). Only its start is called; the screen itself is not part of this build (see README).
 */
public class CityParnterActivity extends BaseActivity {
}
