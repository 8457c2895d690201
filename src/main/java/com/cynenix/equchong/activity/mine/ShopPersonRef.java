package com.cynenix.equchong.activity.mine;

import com.gklee.regionselector.f_2;

import java.util.List;

/** The region selector's choice for the shop: province, city and district. */
class ShopPersonRef implements com.gklee.regionselector.B.a {
    final ShopPersonActivity activity;

    ShopPersonRef(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<f_2> chosen) {
        activity.setRegion(chosen);
        activity.runOnUiThread(new CityTextUpdater(this));
    }
}
