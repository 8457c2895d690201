package com.xr.xrsdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad code ids by alias (EXPRESS_LIST1, INTER, REWARD_VIDEO...) and the app ids and weights of the
 * two ad networks, filled from the adchannel/find reply.
 */
public class TogetherAdAlias {
    public static Map<String, String> idMapCsj = new HashMap<>();
    public static Map<String, String> idMapGdt = new HashMap<>();
    public static String CSJ_APP_ID = "";
    public static String GDT_APP_ID = "";
    public static int CSJ_APP_WEIGHT;
    public static int GDT_APP_WEIGHT;
}
