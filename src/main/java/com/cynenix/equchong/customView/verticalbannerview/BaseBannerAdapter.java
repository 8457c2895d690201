package com.cynenix.equchong.customView.verticalbannerview;

import android.view.View;

import java.util.List;

/** The items of a VerticalBannerView: one view that each item in turn is shown in. */
public abstract class BaseBannerAdapter<T> {
    private final List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
