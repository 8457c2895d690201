package com.cynenix.equchong.activity;

import com.cynenix.equchong.activity.announcement.CarouselActivity;

/**
 * A banner's page (jumpFlag 5), opened with its address under "jumpWebUrl"; shown as
 * CarouselActivity shows a url.
 */
public class BuyFolwActivity extends CarouselActivity {
    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("jumpWebUrl");
    }
}
