package com.cynenix.equchong.activity;

import com.gklee.regionselector.f_2;

import java.util.List;

/** The region selector's choice: province, city and district, shown in the area field. */
class ShopRegAreaCallback implements com.gklee.regionselector.B.a {
    final ShopRegActivity activity;

    ShopRegAreaCallback(ShopRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<f_2> chosen) {
        activity.province = chosen.get(0).name;
        activity.provinceCode = chosen.get(0).code;
        activity.city = chosen.size() > 1 ? chosen.get(1).name : "";
        activity.cityCode = chosen.size() > 1 ? chosen.get(1).code : "";
        activity.district = chosen.size() > 2 ? chosen.get(2).name : "";
        activity.districtCode = chosen.size() > 2 ? chosen.get(2).code : "";
        activity.runOnUiThread(new ShopRegRegionTextRefresher(this));
    }
}
