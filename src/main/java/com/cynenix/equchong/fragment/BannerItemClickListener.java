package com.cynenix.equchong.fragment;

import com.cynenix.equchong.model.BusinessBannerBean;
import com.cynenix.equchong.model.HomeBannerBean;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

/**
 * A tap on a banner page follows that page's link: the Home centre banner (routed by the page's
 * jump flag) or the business-circle banner.
 */
class BannerItemClickListener implements BannerView.OnBannerClickListener {
    final HomePageFragment homeFragment;
    final HomeBannerBean model;
    final BusinessFragment businessFragment;
    final BusinessBannerBean bannerBean;

    BannerItemClickListener(HomePageFragment fragment, HomeBannerBean model) {
        this.homeFragment = fragment;
        this.model = model;
        this.businessFragment = null;
        this.bannerBean = null;
    }

    BannerItemClickListener(BusinessFragment fragment, BusinessBannerBean bannerBean) {
        this.homeFragment = null;
        this.model = null;
        this.businessFragment = fragment;
        this.bannerBean = bannerBean;
    }

    @Override
    public void onBannerClick(int position) {
        if (homeFragment != null) {
            homeFragment.onBannerClick(model, position);
        } else {
            businessFragment.onBannerClick(bannerBean, position);
        }
    }
}
