package com.yd.s2s.sdk.ad.template;

import android.app.Activity;
import android.net.Uri;

import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.rest.AdHttpUtils;
import com.yd.config.ConfigLib;
import com.yd.s2s.sdk.comm.S2SADError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the own (S2S) ad materials of a media key from the ad server.
 */
public class S2STemplateAD {
    private final String key;
    private final String uuid;
    private final OnS2STemplateADListener listener;

    public interface OnS2STemplateADListener {
        void onLoad();

        void onExposured();

        void onClosed();

        void onError(S2SADError error);

        void onReceiveSource(List<AdInfoPoJo> list);
    }

    public S2STemplateAD(Activity activity, String key, String uuid, OnS2STemplateADListener listener) {
        this.key = key;
        this.uuid = uuid;
        this.listener = listener;
    }

    public void loadAd(int width, int height, int layoutType) {
        String url = Uri.parse(ConfigLib.getServer() + "/api/ad/s2s").buildUpon()
                .appendQueryParameter("key", String.valueOf(key))
                .appendQueryParameter("uuid", String.valueOf(uuid))
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build().toString();
        AdHttpUtils.getInstance().doGet(url, new SourceReply(listener));
    }

    static final class SourceReply implements AdHttpUtils.HttpListener {
        private final OnS2STemplateADListener listener;

        SourceReply(OnS2STemplateADListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(byte[] body) {
            List<AdInfoPoJo> list = new ArrayList<>();
            try {
                JSONObject reply = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (!"1".equals(reply.optString("code"))) {
                    listener.onError(new S2SADError(1, reply.optString("message")));
                    return;
                }
                JSONArray ads = reply.optJSONArray("data");
                for (int i = 0; ads != null && i < ads.length(); i++) {
                    JSONObject o = ads.getJSONObject(i);
                    AdInfoPoJo info = new AdInfoPoJo();
                    info.adId = o.optString("adId");
                    info.title = o.optString("title");
                    info.desc = o.optString("desc");
                    info.imgUrl = o.optString("imgUrl");
                    info.iconUrl = o.optString("iconUrl");
                    info.clickUrl = o.optString("clickUrl");
                    info.btnText = o.optString("btnText");
                    list.add(info);
                }
            } catch (Exception e) {
                listener.onError(new S2SADError(2, "广告数据解析失败"));
                return;
            }
            listener.onLoad();
            listener.onReceiveSource(list);
        }

        @Override
        public void onFailed(String error) {
            listener.onError(new S2SADError(3, String.valueOf(error)));
        }
    }
}
