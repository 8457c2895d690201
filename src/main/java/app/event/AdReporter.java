package app.event;

import ad.net.HttpClient;
import ad.report.ReportConstants;

import org.json.JSONObject;

/**
 * Sends the SDK's own reports (request, response, exposure, click/close events, load errors) to
 * the ad server's report path, fire and forget.
 */
public class AdReporter {
    public static final String LOAD_EVENT = "load";
    public static final String PATH = "/jad/report";

    /** A load error: the event, its code and message. */
    public static void report(String event, int code, String message) {
        send(event, null, null, null, null, null, 0, null, code, message);
    }

    public static void reportRequest(String posId, String traceId, String placementId,
                                     ReportConstants.AdTypeAn an, ReportConstants.AdScene scene) {
        send("request", posId, traceId, placementId, an, scene, 0, null, 0, null);
    }

    public static void reportResponse(String posId, String traceId, String placementId,
                                      ReportConstants.AdTypeAn an, ReportConstants.AdScene scene) {
        send("response", posId, traceId, placementId, an, scene, 0, null, 0, null);
    }

    public static void reportExposure(String posId, String traceId, String placementId,
                                      ReportConstants.AdTypeAn an, ReportConstants.AdScene scene, int adType) {
        send("exposure", posId, traceId, placementId, an, scene, adType, null, 0, null);
    }

    public static void reportEvent(String posId, String traceId, String placementId, ReportConstants.AdTypeAn an,
                                   ReportConstants.AdScene scene, int adType, ReportConstants.AdEventType type) {
        send("event", posId, traceId, placementId, an, scene, adType, type, 0, null);
    }

    private static void send(String event, String posId, String traceId, String placementId,
                             ReportConstants.AdTypeAn an, ReportConstants.AdScene scene, int adType,
                             ReportConstants.AdEventType type, int code, String message) {
        try {
            JSONObject o = new JSONObject();
            o.put("event", event);
            o.put("posId", posId);
            o.put("traceId", traceId);
            o.put("placementId", placementId);
            o.put("an", an == null ? null : an.name());
            o.put("scene", scene == null ? null : scene.name());
            o.put("adType", adType);
            o.put("type", type == null ? null : type.name());
            o.put("code", code);
            o.put("message", message);
            HttpClient.post(PATH, o.toString(), null);
        } catch (Exception ignored) {
        }
    }
}
