/*
 * Receives geocoding search results for a HomePageFragment. When a reverse lookup succeeds, it
 * copies the address's province, city and district into the fragment, publishes the city in
 * AppConfig.cityName and triggers the fragment's city data refresh. The forward-geocode callback
 * does nothing beyond its entry calls.
 */
package com.cynenix.equchong.fragment;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener{
    /**
     * Fragment whose location names and city refresh this listener drives; set once in the
     * constructor.
     */
    final HomePageFragment fragment;

    GeocodeListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The names are taken from the address only when the search succeeded. All three are set before
        // refreshCityData, so the refresh sees the new city.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            // A failed search leaves the fragment's earlier names, AppConfig.cityName and the
            // shown city data untouched.
            return;
        }
        HomePageFragment.setCityName(fragment, result.getRegeocodeAddress().getCity());
        HomePageFragment.setProvinceName(fragment, result.getRegeocodeAddress().getProvince());
        HomePageFragment.setDistrictName(fragment, result.getRegeocodeAddress().getDistrict());
        LogUtil2.e("zhz定位重新获取", HomePageFragment.getProvinceName(fragment) + HomePageFragment.getCityName(fragment) + HomePageFragment.getDistrictName(fragment));
        // The global city is read back from the fragment, so it carries the name just taken from
        // the address.
        AppConfig.cityName = HomePageFragment.getCityName(fragment);
        HomePageFragment.refreshCityData(fragment);
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }
}
