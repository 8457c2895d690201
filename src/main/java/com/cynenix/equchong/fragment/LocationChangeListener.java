/*
 * Receives location fixes and stores the province, city, district and coordinates in the fragment
 * and AppConfig. A fix with both a province and a city refreshes the city data directly. A fix
 * that lacks either asks the fragment to reverse-geocode the coordinates, and the names arrive
 * later through GeocodeListener. A failed fix keeps the last city title and replaces the banner
 * with three bundled images.
 */
package com.cynenix.equchong.fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cynenix.equchong.adapter.BannerAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class LocationChangeListener implements AMapLocationListener {
    final HomePageFragment fragment;

    LocationChangeListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("zhz定位失败", "55555666666" + amapLocation);
        LogUtil2.e("zhz定位", String.valueOf(amapLocation));
        // A null location is ignored: nothing is set and the banner is left as it is.
        if (amapLocation != null) {
            StringBuffer sb = new StringBuffer();
            //errCode等于0代表定位成功，其他的为定位失败
            if (amapLocation.getErrorCode() == 0) {
                // The names are stored before the emptiness check, so a partial fix still
                // overwrites earlier names until the reverse geocode fills them in.
                HomePageFragment.setProvinceName(fragment, amapLocation.getProvince());
                HomePageFragment.setCityName(fragment, amapLocation.getCity());
                HomePageFragment.setDistrictName(fragment, amapLocation.getDistrict());
                AppConfig.longitude = amapLocation.getLongitude();
                AppConfig.latitude = amapLocation.getLatitude();
                if (!HomePageFragment.getProvinceName(fragment).isEmpty() && !HomePageFragment.getCityName(fragment).isEmpty()) {
                    AppConfig.cityName = amapLocation.getCity();
                    HomePageFragment.refreshCityData(fragment);
                } else {
                    LogUtil2.e("zhz定位失败0", "失败了");
                    HomePageFragment.reverseGeocode(fragment, amapLocation.getLatitude(), amapLocation.getLongitude());
                }
            } else {
                //定位失败的原因
                LogUtil2.e("zhz定位失败1", "失败了");
                // The title uses the city name the fragment already holds, not anything from this
                // failed fix.
                HomePageFragment.updateCityTitle(fragment, HomePageFragment.getCityName(fragment));
                sb.append("定位失败").append("\n")
                        .append("错误码:" + amapLocation.getErrorCode() + "\n")
                        .append("错误信息:" + amapLocation.getErrorInfo() + "\n")
                        .append("错误描述:" + amapLocation.getLocationDetail() + "\n");

                // The list is cleared first so that repeated failures do not add the same images
                // again.
                fragment.bannerList.clear();
                fragment.bannerList.add("file:///android_asset/banner/ic_banner7.png");
                fragment.bannerList.add("file:///android_asset/banner/ic_banner8.png");
                fragment.bannerList.add("file:///android_asset/banner/quchongzhaomu.png");
                // A new adapter is built over the refilled list and set on the recycler on each
                // failure.
                BannerAdapter bannerAdapter = new BannerAdapter(fragment.getHostActivity(), fragment.bannerList);
                fragment.recycler.setAdapter(bannerAdapter);
            }
        }
    }
}
