package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad of a reply: its ad infos and where it was requested from.
 */
public class AdTemplate {
    public long posId;
    public List<AdInfo> adInfoList = new ArrayList<>();

    public static class AdInfo {
        public AdConversionInfo adConversionInfo = new AdConversionInfo();
    }

    public static class AdConversionInfo {
        public String deeplinkUrl = "";
    }
}
