package com.yd.task.lucky.newyear.helper;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.HDSPUtil;
import com.yd.task.lucky.newyear.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.newyear.module.order.pojo.LocationPoJo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-year draw's settings: the SDK's domain, version, channel, user and device; the last
 * delivery address (kept for the next order) and the region data (its JSON kept, its parsed
 * provinces held while the app runs).
 */
public class LuckyNewYearDataStorage {
    private static LuckyNewYearDataStorage instance;

    public static LuckyNewYearDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckyNewYearDataStorage.class) {
                if (instance == null) {
                    instance = new LuckyNewYearDataStorage();
                }
            }
        }
        return instance;
    }

    public String getDomain() {
        return HDBaseDataStorage.getInstance().getDomain();
    }

    public String getDomainVersion() {
        return HDBaseDataStorage.getInstance().getDomainVersion();
    }

    public String getChannel() {
        return HDBaseDataStorage.getInstance().getChannel();
    }

    public String getVirtualUserId() {
        return HDBaseDataStorage.getInstance().getVirtualUserId();
    }

    public String getNickName() {
        return HDBaseDataStorage.getInstance().getNickName();
    }

    public JSONObject getDeviceInfoJsonObject() throws Exception {
        return HDBaseDataStorage.getInstance().getDeviceInfoJsonObject();
    }

    private List<LocationPoJo> locationPoJos = new ArrayList<>();

    private static String get(String key) {
        return HDSPUtil.getInstance().getString(key, "");
    }

    private static void put(String key, String value) {
        HDSPUtil.getInstance().putString(key, value);
    }

    public String getOrderName() {
        return get("lucky_new_year_order_name");
    }

    public void setOrderName(String name) {
        put("lucky_new_year_order_name", name);
    }

    public String getOrderPhone() {
        return get("lucky_new_year_order_phone");
    }

    public void setOrderPhone(String phone) {
        put("lucky_new_year_order_phone", phone);
    }

    public String getOrderAddress() {
        return get("lucky_new_year_order_address");
    }

    public void setOrderAddress(String address) {
        put("lucky_new_year_order_address", address);
    }

    public String getOrderDetailAddress() {
        return get("lucky_new_year_order_detail");
    }

    public void setOrderDetailAddress(String detail) {
        put("lucky_new_year_order_detail", detail);
    }

    /** The region data's JSON; empty until the parsed provinces are held too. */
    public String getAddress() {
        return locationPoJos.isEmpty() ? "" : get("lucky_new_year_address");
    }

    public void setAddress(String address) {
        put("lucky_new_year_address", address);
    }

    public List<LocationPoJo> getLocationPoJos() {
        return locationPoJos;
    }

    public void setLocationPoJos(List<LocationPoJo> locationPoJos) {
        this.locationPoJos = locationPoJos == null ? new ArrayList<LocationPoJo>() : locationPoJos;
    }

    /** The provinces of the region data, each with its cities (and their counties). */
    public static List<LocationPoJo> parseData(AddressPoJo addressPoJo) {
        List<LocationPoJo> list = new ArrayList<>();
        if (addressPoJo != null && addressPoJo.getResult() != null) {
            for (LocationPoJo location : addressPoJo.getResult()) {
                if (location.citys == null) {
                    location.citys = new ArrayList<>();
                }
                for (AddressPoJo city : location.citys) {
                    if (city.district == null) {
                        city.district = new ArrayList<>();
                    }
                }
                list.add(location);
            }
        }
        return list;
    }
}
