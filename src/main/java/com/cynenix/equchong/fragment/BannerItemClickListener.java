package com.cynenix.equchong.fragment;

import com.cynenix.equchong.model.BusinessBannerBean;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

/** A tap on a business-circle banner page follows that page's link. */
class BannerItemClickListener implements BannerView.OnBannerClickListener {
    final BusinessFragment fragment;
    final BusinessBannerBean bannerBean;

    BannerItemClickListener(BusinessFragment fragment, BusinessBannerBean bannerBean) {
        this.fragment = fragment;
        this.bannerBean = bannerBean;
    }

    @Override
    public void onBannerClick(int position) {
        fragment.onBannerClick(bannerBean, position);
    }
}
