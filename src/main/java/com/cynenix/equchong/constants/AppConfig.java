package com.cynenix.equchong.constants;

import com.cynenix.equchong.model.HotCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state between screens. The located place is written once, as cityName,
 * latitude and longitude (the home tab's location): readers under other names (city,
 * locationCity, currentCity, cityCode, locationLatitude, locationLongitude) are pointed at these.
 */
public class AppConfig {
    /** The located city. */
    public static String cityName = "";
    public static double latitude;
    public static double longitude;
    /** Whether the located city is open (the open-city check). */
    public static boolean cityEnabled = true;
    public static boolean cityAvailable = true;
    public static boolean regionOpen = true;

    /** Today's charge seconds, as the home tab shows them. */
    public static String chargingTime = "0";
    public static String chargeTimeText = "0";
    /** Minutes of use today, shown by the home-screen widget. */
    public static String useTime = "0";
    /** Which game list the game switch opens: "0" or "1". */
    public static String gameType = "0";
    /** Set when the power info should open once; the Mine tab opens it and clears it. */
    public static boolean showPowerInfo;

    public static String token = "";
    public static String account = "";
    public static String nickname = "";
    public static String realNameStatus = "";
    /** The Mine tab's star level, "0" to "4". */
    public static String memberLevel = "";
    public static String avatarUrl = "";
    /** The certified merchant's shop name (the Mine tab's shop summary). */
    public static String merchantName = "";
    public static boolean readOnly;
    public static List<String> detailPictures = new ArrayList<>();

    /** The hot business-circle cities; the first is offered when the located city has no circle. */
    public static List<HotCityBean> getHotCities() {
        List<HotCityBean> cities = new ArrayList<>();
        cities.add(new HotCityBean("天津市", 39.093639, 117.097192));
        return cities;
    }
}
