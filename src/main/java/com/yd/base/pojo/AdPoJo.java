package com.yd.base.pojo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The ad slots that a task reply names: one media id per ad format.
 */
public class AdPoJo implements Serializable {
    public String videoMedia;
    public String nativeTemplateMedia;
    public String insertMedia;
    public String bannerMedia;
    public String nativeMedia;
    public String cpAdRequestId;
    public String adSource;
    public String code;

    public AdPoJo() {
    }

    /**
     * Reads the media ids of a reply's ad object; null gives null.
     */
    public static AdPoJo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdPoJo adPoJo = new AdPoJo();
        adPoJo.videoMedia = jsonObject.optString("video_media");
        adPoJo.nativeTemplateMedia = jsonObject.optString("native_template_media");
        adPoJo.insertMedia = jsonObject.optString("insert_media");
        adPoJo.bannerMedia = jsonObject.optString("banner_media");
        adPoJo.nativeMedia = jsonObject.optString("native_media");
        adPoJo.adSource = jsonObject.optString("ad_source");
        adPoJo.code = jsonObject.optString("code");
        return adPoJo;
    }
}
