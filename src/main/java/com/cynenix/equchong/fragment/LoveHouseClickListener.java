package com.cynenix.equchong.fragment;

import android.view.View;

import com.cynenix.equchong.model.HomeBannerBean;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The home tab's tile tap (HomePageFragment.onLoveHouseClick). */
class LoveHouseClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomeBannerBean model;

    LoveHouseClickListener(HomePageFragment fragment, HomeBannerBean model) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment.onLoveHouseClick(model, v);
    }
}
