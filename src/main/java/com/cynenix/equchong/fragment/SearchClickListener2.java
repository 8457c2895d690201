package com.cynenix.equchong.fragment;

import android.view.View;

/** A tap on the business tab's search box opens the store search. */
class SearchClickListener2 implements View.OnClickListener {
    final BusinessFragment fragment;

    SearchClickListener2(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSearchClick(v);
    }
}
