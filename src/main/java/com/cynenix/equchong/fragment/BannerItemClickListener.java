package com.cynenix.equchong.fragment;

import com.cynenix.equchong.model.HomeBannerBean;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A centre banner page's tap: routed by the page's jump flag (HomePageFragment.onBannerClick). */
class BannerItemClickListener implements BannerView.OnBannerClickListener {
    final HomePageFragment fragment;
    final HomeBannerBean model;

    BannerItemClickListener(HomePageFragment fragment, HomeBannerBean model) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onBannerClick(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment.onBannerClick(model, position);
    }
}
