package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's deeplink reports: kept in order ("deeplink_success"/"deeplink_failed" with the
 * position and the click source) and logged.
 */
public class AdReporter {
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static void reportDeeplinkSuccess(AdTemplate template, int clickFrom) {
        report("deeplink_success", template, clickFrom);
    }

    public static void reportDeeplinkFailed(AdTemplate template, int clickFrom) {
        report("deeplink_failed", template, clickFrom);
    }

    private static void report(String event, AdTemplate template, int clickFrom) {
        String line = event + " posId=" + template.posId + " from=" + clickFrom;
        reports.add(line);
        KsLogger.log("AdReporter", line);
    }
}
