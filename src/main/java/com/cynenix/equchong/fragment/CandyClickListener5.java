package com.cynenix.equchong.fragment;

import android.view.View;

import com.cynenix.equchong.model.HomeCandyBushBean;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A flash-goods slot's tap: opens its goods (HomePageFragment.openSecondCandyShop). */
class CandyClickListener5 implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomeCandyBushBean model;

    CandyClickListener5(HomePageFragment fragment, HomeCandyBushBean model) {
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
        fragment.openSecondCandyShop(model, v);
    }
}
