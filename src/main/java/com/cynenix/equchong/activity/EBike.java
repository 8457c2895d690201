package com.cynenix.equchong.activity;

import com.cynenix.equchong.R;

/**
 * 汽车充电 / 电动车充电 (the Home tab's car and e-bike rows): the charging devices near the located
 * point, listed as CdbActivity lists them.
 */
public class EBike extends CdbActivity {
    @Override
    protected int title() {
        return R.string.ebike_title;
    }
}
