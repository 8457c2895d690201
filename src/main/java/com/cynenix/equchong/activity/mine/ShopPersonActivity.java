/*
 * Edits a merchant's basic profile: region, street address, phone, business hours and area number,
 * with the name and head image changed on separate screens. onCreate binds views, sets the title
 * bar, requests the profile through ShopPersonCallback and attaches a listener object to each row.
 * Saving validates the inputs and geocodes region plus street with AMap; the save then goes on in
 * GeocodeResultListener, and ShopPersonSaveCallback receives the update reply. The region picker
 * builds its tree once from a raw JSON resource and hands the choice back through ShopPersonRef to
 * setRegion. Helper classes reach the private fields through the static and package-level
 * accessors.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ProvincesBean;
import com.cynenix.equchong.model.ShopPersonBean;
import com.cynenix.equchong.util.AppUtils;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynenix.equchong.util.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopPersonActivity extends BaseActivity {
    private static final String ENCODED_STRINGS = "~L2FwaS9tZXJjaGFudC91cGRhdGVNZXJjaGFudA==~Mjk=~RVF1Q2hvbmdUb2tlbg==~YWRkcmVzcw==~YWRkcmVzc3M=~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~YXJnNg==~YXJnNw==~aGVhZHVybA==~bmFtZQ==~cHJvdmluY2VzLmpzb24=~dGltZQ==~5Lyg6L6T55qE~5Lyg6L6T55qEMTExMQ==~5Lyg6YCS55qE~5Lyg6YCS55qEMQ==~6K+35aGr5YaZ5bqX6ZO65Zyw5Z2A~6K+35aGr5YaZ5omL5py65Y+3~6K+35aGr5YaZ6JCl5Lia5pe26Ze0~6K+36YCJ5oup5bqX6ZO65Zyw5Yy6~";
    /**
     * The point found by the geocoder; the text forms sent on save live in longitudeText and
     * latitudeText.
     */
    private double latitude;
    private double longitude;
    private String shopName;
    private String headUrl;
    private String shopAddress;
    private String phoneNumber;
    /**
     * Read from the areanum field in submitInfo and sent as arg5 on save.
     */
    private String areaNumber;
    /**
     * Must have the shape "HH:MM-HH:MM" for submitInfo to go on, for example "09:00-21:00".
     */
    private String businessTime;
    /**
     * Region label, "province city district" joined by single spaces; setRegion and setProvince
     * keep it in step with the three name fields.
     */
    private String cityText;
    private com.gklee.regionselector.B regionSelector;
    private ProvincesBean provincesBean;
    /**
     * Built on the first loadRegions call and reused every time the selector is opened again.
     */
    private ArrayList<com.gklee.regionselector.f_2> regionList;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Code of the deepest region level chosen.
     */
    private String regionCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.shopid)
    TextView shopid;
    @BindView(R.id.ll_shopname)
    LinearLayout llShopname;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.im_shop)
    ImageView imShop;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll_shopaddress)
    LinearLayout llShopaddress;
    @BindView(R.id.banking)
    RelativeLayout banking;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.areanum)
    EditText areanum;
    @BindView(R.id.time)
    TextView time;
    private ShopPersonBean merchantBean;
    // The point's text forms, as the save sends them (GeocodeResultListener).
    private String longitudeText = "";
    private String latitudeText = "";
    TimePickerView hoursPicker;
    String fallbackId = "22222222";

    public ShopPersonActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopperson);
        ButterKnife.bind(this);
        initView();
        initData();
        initListeners();
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map map = new HashMap<>();
        // Only the token is sent for this read.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/getMerchantInFoTop");
        f_2 request = c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop");
        request.a(params);
        // ShopPersonCallback receives the profile; reload and onActivityResult run initData again
        // to read it anew.
        BaseHttpCallback callback = new ShopPersonCallback(this, this, "");
        request.a(callback);
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);

        baseTitle.setText("基本信息");
        baseRightTv.setText("确定");
    }

    private void initListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        banking.setOnClickListener(new ShopPersonBankingListener(this));
        llShopaddress.setOnClickListener(new ShopPersonAddressListener(this));
        llCity.setOnClickListener(new ShopPersonCityListener(this));
        llHead.setOnClickListener(new ShopPersonHeadListener(this));
        ivBack.setOnClickListener(new ShopPersonBackListener(this));
        llShopname.setOnClickListener(new ShopPersonNameListener(this));
        baseRightTv.setOnClickListener(new ShopPersonConfirmListener(this));
    }

    // The members below are run by the native dispatcher.
    static double setLongitude(ShopPersonActivity activity, double d) {
        activity.longitude = d;
        return d;
    }

    static int setProvinceIndex(ShopPersonActivity activity, int i) {
        activity.provinceIndex = i;
        return i;
    }

    static ShopPersonBean getMerchantBean(ShopPersonActivity activity) {
        return activity.merchantBean;
    }

    static ShopPersonBean setMerchantBean(ShopPersonActivity activity, ShopPersonBean bean) {
        activity.merchantBean = bean;
        return bean;
    }

    static String setShopAddress(ShopPersonActivity activity, String s1) {
        activity.shopAddress = s1;
        return s1;
    }

    static void saveField(ShopPersonActivity activity, String s1, String s2) {
        activity.saveField(s1, s2);
    }

    /**
     * Sends the update with key as arg1 and shopId as arg2. The remaining fields come from this
     * activity's state, so phone, hours, area and point text must be set before the call. For
     * example, the point texts stay "" until set, so an update sent before geocoding carries empty
     * coordinates.
     */
    void saveField(String shopId, String key) {
        // region (the "province" label) and street address, with the phone, hours, area and point.
        Map map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", key);
        map.put("arg2", shopId);
        map.put("arg3", phoneNumber);
        map.put("arg4", businessTime);
        map.put("arg5", areaNumber);
        map.put("arg6", longitudeText);
        map.put("arg7", latitudeText);
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/updateMerchant");
        // The text "正在保存..." is passed as the callback's flag argument to BaseHttpCallback.
        c_2.f(Check.getURL() + "/api/merchant/updateMerchant").a(params).a(new ShopPersonSaveCallback(this, this, "正在保存..."));
    }

    static double setLatitude(ShopPersonActivity activity, double d) {
        activity.latitude = d;
        return d;
    }

    static int getProvinceIndex(ShopPersonActivity activity) {
        return activity.provinceIndex;
    }

    static int setCityIndex(ShopPersonActivity activity, int i) {
        activity.cityIndex = i;
        return i;
    }

    static String setProvinceName(ShopPersonActivity activity, String s1) {
        activity.provinceName = s1;
        return s1;
    }

    static ProvincesBean getProvincesBean(ShopPersonActivity activity) {
        return activity.provincesBean;
    }

    static String setCityName(ShopPersonActivity activity, String s1) {
        activity.cityName = s1;
        return s1;
    }

    static String getProvinceName(ShopPersonActivity activity) {
        return activity.provinceName;
    }

    static String setDistrictName(ShopPersonActivity activity, String s1) {
        activity.districtName = s1;
        return s1;
    }

    private void setShopId(String shopid) {
        this.shopid.setText(shopid);
    }

    static int getCityIndex(ShopPersonActivity activity) {
        return activity.cityIndex;
    }

    static String setRegionCode(ShopPersonActivity activity, String s1) {
        activity.regionCode = s1;
        return s1;
    }

    static String getCityName(ShopPersonActivity activity) {
        return activity.cityName;
    }

    static String setCityText(ShopPersonActivity activity, String s1) {
        activity.cityText = s1;
        return s1;
    }

    static double getLongitude(ShopPersonActivity activity) {
        return activity.longitude;
    }

    static String setPhoneNumber(ShopPersonActivity activity, String s1) {
        activity.phoneNumber = s1;
        return s1;
    }

    static double getLatitude(ShopPersonActivity activity) {
        return activity.latitude;
    }

    static String setBusinessTime(ShopPersonActivity activity, String s1) {
        activity.businessTime = s1;
        return s1;
    }

    static String getDistrictName(ShopPersonActivity activity) {
        return activity.districtName;
    }

    static String setAreaNumber(ShopPersonActivity activity, String s1) {
        activity.areaNumber = s1;
        return s1;
    }

    static String getRegionCode(ShopPersonActivity activity) {
        return activity.regionCode;
    }

    static String setShopName(ShopPersonActivity activity, String s1) {
        activity.shopName = s1;
        return s1;
    }

    static String setHeadUrl(ShopPersonActivity activity, String s1) {
        activity.headUrl = s1;
        return s1;
    }

    static ArrayList getRegionList(ShopPersonActivity activity) {
        return activity.regionList;
    }

    static String getCityText(ShopPersonActivity activity) {
        return activity.cityText;
    }

    /**
     * Reads phone and area from their edit fields, then checks region, address, phone and hours in
     * that order. It shows the toast for the first failure and stops there; the area number is not
     * checked.
     */
    private void submitInfo() {
        phoneNumber = phone.getText().toString().trim();
        areaNumber = areanum.getText().toString().trim();
        // The region is checked with trim and the address without it, so an address made only of
        // spaces passes.
        if (cityText == null || cityText.trim().isEmpty()) {
            android.widget.Toast.makeText(this, "请选择店铺地区", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (shopAddress == null || shopAddress.isEmpty()) {
            android.widget.Toast.makeText(this, "请填写店铺地址", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (phoneNumber.isEmpty()) {
            android.widget.Toast.makeText(this, "请填写联系电话", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: "09:00-21:00" passes; "9:00-21:00" fails because of the single-digit hour.
        if (businessTime == null || !businessTime.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
            android.widget.Toast.makeText(this, "请填写营业时间", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is looked up on the map first; GeocodeResultListener then saves.
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeResultListener(this));
        // The query is the region with spaces removed plus the street, searched within cityName;
        // region "A B C" and street "D" give "ABCD".
        search.getFromLocationNameAsyn(new GeocodeQuery(cityText.replace(" ", "") + shopAddress, cityName));
    }

    /**
     * Parses the bundled region JSON and converts it to the selector's item tree only on first
     * use. A new selector is opened on every call, with ShopPersonRef receiving the result.
     */
    private void loadRegions() {
        if (regionList == null) {
            StringBuilder text = new StringBuilder();
            try (InputStreamReader in = new InputStreamReader(getResources().openRawResource(R.raw.regions), "UTF-8")) {
                char[] buffer = new char[4096];
                // Reads in chunks of up to 4096 chars until read returns -1; try-with-resources
                // closes the reader.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.append(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            provincesBean = JsonUtil.fromJson2(text.toString(), ProvincesBean.class);
            regionList = new ArrayList<>();
            // Each top-level province becomes one item, and toItem converts its children
            // recursively.
            for (ProvincesBean.Area area : provincesBean.getProvinces()) {
                regionList.add(toItem(area));
            }
        }
        regionSelector = new com.gklee.regionselector.B(this, "选择店铺地区", regionList, new ShopPersonRef(this));
        regionSelector.show();
    }

    /**
     * Only hours and minutes are shown: the six flags stand for year, month, day, hour, minute and
     * second. ShopPersonHoursListener receives the pick.
     */
    public void onBankingClick(View view) {
        hoursPicker = new TimePickerBuilder(this, new ShopPersonHoursListener(this))
                .setType(new boolean[]{false, false, false, true, true, false}).build();
        hoursPicker.show();
    }

    /**
     * Edits the street in a dialog prefilled with the current address. "确定" hands the EditText to
     * ShopPersonAddressInput, while "取消" only closes the dialog.
     */
    public void onAddressClick(View view) {
        EditText input = new EditText(this);
        input.setText(shopAddress);
        new android.app.AlertDialog.Builder(this).setTitle("店铺地址").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new ShopPersonAddressInput(this, input)).show();
    }

    public void onCityClick(View view) {
        loadRegions();
    }

    public void onHeadClick(View view) {
        Intent intent = new Intent(this, ChangeHeadActivity.class);
        // While the profile has not loaded, an empty head url is passed.
        intent.putExtra("headurl", merchantBean == null ? "" : merchantBean.getData().getMerchantInFoTop().getMerchantImg());
        // Request codes 1 (head) and 2 (name) are not told apart when the result comes back.
        startActivityForResult(intent, 1);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onShopNameClick(View view) {
        Intent intent = new Intent(this, ChangeShopNameActivity.class);
        intent.putExtra("name", name.getText().toString());
        startActivityForResult(intent, 2);
    }

    public void onSaveClick(View view) {
        submitInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A name or head change asked for is shown after its review; the profile is read again.
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK, whichever request code, reloads the whole profile.
            initData();
        }
    }

    /**
     * Copies an area and all its descendants depth-first into selector items, keeping name and
     * code; a null child list gives a leaf.
     */
    private static com.gklee.regionselector.f_2 toItem(ProvincesBean.Area area) {
        com.gklee.regionselector.f_2 item = new com.gklee.regionselector.f_2(area.getName(), area.getCode());
        if (area.getChildren() != null) {
            for (ProvincesBean.Area child : area.getChildren()) {
                item.children.add(toItem(child));
            }
        }
        return item;
    }

    /** Reads the profile again (after a save). */
    void reload() {
        initData();
    }

    /** The region chosen in the selector (ShopPersonRef). */
    void setRegion(List<com.gklee.regionselector.f_2> chosen) {
        // chosen must be non-empty. Example: [P, C, D] gives the names P, C and D, D's code, and
        // cityText "P C D". A single item gives empty city and district and cityText "P" followed
        // by two spaces.
        provinceName = chosen.get(0).name;
        cityName = chosen.size() > 1 ? chosen.get(1).name : "";
        districtName = chosen.size() > 2 ? chosen.get(2).name : "";
        regionCode = chosen.get(chosen.size() - 1).code;
        cityText = provinceName + " " + cityName + " " + districtName;
    }

    // Read and written by ShopPersonCallback, GeocodeResultListener and CityTextUpdater.
    ShopPersonBean getShopPersonBean() {
        return merchantBean;
    }

    void setShopPersonBean(ShopPersonBean bean) {
        merchantBean = bean;
    }

    /** The region label's text ("province city district"). */
    String getProvince() {
        return cityText;
    }

    void setProvince(String region) {
        cityText = region;
        if (region != null) {
            // Splitting on single spaces drops trailing empty parts, so "P" followed by two spaces
            // from setRegion yields just "P", and city and district become "". A null region only
            // clears cityText and leaves the three names as they were.
            String[] parts = region.split(" ");
            provinceName = parts[0];
            cityName = parts.length > 1 ? parts[1] : "";
            districtName = parts.length > 2 ? parts[2] : "";
        }
    }

    /** The street address. */
    String getStreet() {
        return shopAddress;
    }

    /**
     * Writes the street address, not the city name.
     */
    void setCity(String street) {
        shopAddress = street;
    }

    String getProvinceName() {
        return provinceName;
    }

    String getCity() {
        return cityName;
    }

    String getDistrict() {
        return districtName;
    }

    void setPhone(String phone) {
        phoneNumber = phone;
    }

    void setBusinessHours(String hours) {
        businessTime = hours;
    }

    void setManagementArea(String area) {
        areaNumber = area;
    }

    double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stored as given and sent unchanged as arg6 by saveField; setLatitudeText feeds arg7 the same
     * way.
     */
    void setLongitudeText(String text) {
        longitudeText = text;
    }

    void setLatitudeText(String text) {
        latitudeText = text;
    }
}
