package com.cynenix.equchong.fragment;

import android.view.View;

/** A tap on the business tab's city offers to switch the business circle's city. */
class CityClickListener2 implements View.OnClickListener {
    final BusinessFragment fragment;

    CityClickListener2(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCityClick(v);
    }
}
