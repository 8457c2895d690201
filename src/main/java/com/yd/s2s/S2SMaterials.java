package com.yd.s2s;

import com.yd.base.adapter.AdViewAdapter;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.s2s.sdk.ad.template.S2STemplateAD;
import com.yd.s2s.sdk.comm.S2SADError;

import java.util.List;

/**
 * The own (S2S) materials an s2s adapter shows: those the ration came with, else those the ad
 * server gives for the key. No material is no ad.
 */
final class S2SMaterials implements S2STemplateAD.OnS2STemplateADListener {
    interface Receiver {
        void onMaterials(List<AdInfoPoJo> list);

        void onNone(String error);
    }

    private final Receiver receiver;

    private S2SMaterials(Receiver receiver) {
        this.receiver = receiver;
    }

    static void load(AdViewAdapter adapter, Receiver receiver) {
        if (adapter.mAdInfoPoJoList != null && !adapter.mAdInfoPoJoList.isEmpty()) {
            receiver.onMaterials(adapter.mAdInfoPoJoList);
            return;
        }
        new S2STemplateAD(adapter.activityRef.get(), adapter.key, adapter.uuid, new S2SMaterials(receiver))
                .loadAd(adapter.width, adapter.height, 0);
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onExposured() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(S2SADError error) {
        receiver.onNone(error.toString());
    }

    @Override
    public void onReceiveSource(List<AdInfoPoJo> list) {
        if (list == null || list.isEmpty()) {
            receiver.onNone("无广告素材");
        } else {
            receiver.onMaterials(list);
        }
    }
}
