// Stand-in for TMSDK's TzAppManage: it keeps the events the task centre tells it, and a batch task
// answers with the last shown ad as rewarded.
package com.btmsdk.sdk.tzsdklite.ad;

import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;
import java.util.List;

public class TzAppManage {
    public final List<String> events = new ArrayList<>();
    private StyleAdEntity last;

    public interface TzResult {
        void tzReward(StyleAdEntity adInfo);
    }

    public void submitBatchTask(String userId, String type, TzResult result) {
        events.add("submit " + userId);
        if (result != null && last != null) result.tzReward(last);
    }

    private void event(String name, StyleAdEntity ad) {
        last = ad;
        events.add(name + " " + (ad == null ? "" : ad.mPkgName));
    }

    public void onAdAppShow(StyleAdEntity ad) { event("show", ad); }

    public void onAdAppClick(StyleAdEntity ad) { event("click", ad); }

    public void onAdAppActive(StyleAdEntity ad) { event("active", ad); }

    public void onAdAppDownBegin(StyleAdEntity ad) { event("down", ad); }

    public void onAdAppDownSucess(StyleAdEntity ad, String path) { event("downloaded", ad); }

    public void onAdAppInstallSuccess(StyleAdEntity ad) { event("installed", ad); }
}
