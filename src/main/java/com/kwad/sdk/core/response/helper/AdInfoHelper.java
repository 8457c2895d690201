package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper {
    /** The template's first ad info (an empty one when it has none). */
    public static AdTemplate.AdInfo getAdInfo(AdTemplate template) {
        return template.adInfoList.isEmpty() ? new AdTemplate.AdInfo() : template.adInfoList.get(0);
    }
}
