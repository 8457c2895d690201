package com.cynenix.equchong.constants;

import com.cynenix.equchong.model.HotCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state between screens. The located place is written once, as cityName,
 * latitude and longitude: readers under other names (city, locationCity, currentLocation,
 * locationLatitude, locationLongitude) are pointed at these.
 */
public class AppConfig {
    /** The located city ("" until located). */
    public static String cityName = "";
    public static double latitude;
    public static double longitude;
    /** Whether the business circle is open in the located city (the city switch). */
    public static boolean cityEnabled = true;

    public static boolean showPowerInfo;
    public static String token = "";
    public static String starLevel = "";
    public static String avatarUrl = "";
    public static String merchantName = "";

    /** The hot business-circle cities; the first is offered when the located city has no circle. */
    public static List<HotCityBean> getHotCities() {
        List<HotCityBean> cities = new ArrayList<>();
        cities.add(new HotCityBean("天津市", 39.093639, 117.097192));
        return cities;
    }
}
