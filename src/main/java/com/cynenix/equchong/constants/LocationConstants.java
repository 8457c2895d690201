/*
 * Constant key names for a city, longitude and latitude, plus an empty-value constant.
 */
package com.cynenix.equchong.constants;

/**
 * 位置常量
 */
public interface LocationConstants {
    String CITY_KEY = "city";
    String LONGITUDE_KEY = "LONGITUDE";
    String LATITUDE_KEY = "LATITUDE";
    String EMPTY_VALUE = "";
}
