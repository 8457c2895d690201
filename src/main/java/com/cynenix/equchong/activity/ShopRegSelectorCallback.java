package com.cynenix.equchong.activity;

import com.gklee.regionselector.f_2;

import java.util.List;

/** The industry selector's choice: industry and kind, shown in the trade field. */
class ShopRegSelectorCallback implements com.gklee.regionselector.B.a {
    final ShopRegActivity activity;

    ShopRegSelectorCallback(ShopRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<f_2> chosen) {
        activity.industryNameFirst = chosen.get(0).name;
        activity.industryNameSecend = chosen.size() > 1 ? chosen.get(1).name : "";
        activity.tradeCode = chosen.get(chosen.size() - 1).code;
        activity.runOnUiThread(new ShopRegTradeTextUpdater(this));
    }
}
