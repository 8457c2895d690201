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

import com.security.inner.enhance.CallDispatcher;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Basic shop info screen. It loads the merchant record when created, and each row opens its own
 * editor through a listener that holds this activity.
 */
public class ShopPersonActivity extends BaseActivity {
    private static final String ENCODED_STRINGS = "~L2FwaS9tZXJjaGFudC91cGRhdGVNZXJjaGFudA==~Mjk=~RVF1Q2hvbmdUb2tlbg==~YWRkcmVzcw==~YWRkcmVzc3M=~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~YXJnNg==~YXJnNw==~aGVhZHVybA==~bmFtZQ==~cHJvdmluY2VzLmpzb24=~dGltZQ==~5Lyg6L6T55qE~5Lyg6L6T55qEMTExMQ==~5Lyg6YCS55qE~5Lyg6YCS55qEMQ==~6K+35aGr5YaZ5bqX6ZO65Zyw5Z2A~6K+35aGr5YaZ5omL5py65Y+3~6K+35aGr5YaZ6JCl5Lia5pe26Ze0~6K+36YCJ5oup5bqX6ZO65Zyw5Yy6~";
    private double latitude;
    private double longitude;
    private String shopName;
    private String headUrl;
    private String shopAddress;
    private String phoneNumber;
    private String areaNumber;
    private String businessTime;
    private String cityText;
    /**
     * Region picker state. The three indices and names record the current province, city and
     * district choice.
     */
    private com.gklee.regionselector.B regionSelector;
    private ProvincesBean provincesBean;
    private ArrayList<com.gklee.regionselector.f_2> regionList;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private String provinceName;
    private String cityName;
    private String districtName;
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
        // Views must be bound before initView and initListeners touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopperson);
        ButterKnife.bind(this);
        initView();
        // The request goes out before the listeners are attached. This is harmless, because the
        // response is delivered asynchronously, after onCreate returns.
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
        // A missing token is sent as an empty string.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The same path is passed to buildParams and appended to the URL, so the two must change
        // together.
        d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/getMerchantInFoTop");
        // The base URL comes from Check.getURL() here, while ShopManagerActivity reads Check.URL.
        f_2 request = c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop");
        request.a(params);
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

        // initView sets only the titles. The confirm text gets its click handler later, in
        // initListeners.
        baseTitle.setText("基本信息");
        baseRightTv.setText("确定");
    }

    private void initListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Every listener keeps a reference to this activity, so all of them live as long as the
        // activity does.
        banking.setOnClickListener(new ShopPersonBankingListener(this));
        llShopaddress.setOnClickListener(new ShopPersonAddressListener(this));
        llCity.setOnClickListener(new ShopPersonCityListener(this));
        llHead.setOnClickListener(new ShopPersonHeadListener(this));
        ivBack.setOnClickListener(new ShopPersonBackListener(this));
        llShopname.setOnClickListener(new ShopPersonNameListener(this));
        // The title's right-hand confirm text is the only control given ShopPersonConfirmListener.
        baseRightTv.setOnClickListener(new ShopPersonConfirmListener(this));
    }

    // The members below are run by the native dispatcher.
    static double access$4000(ShopPersonActivity activity, double d) {
        return CallDispatcher.d(50332707, activity, d);
    }

    static int access$4200(ShopPersonActivity activity, int i) {
        return CallDispatcher.i(50332708, activity, i);
    }

    static ShopPersonBean access$4300(ShopPersonActivity activity) {
        return (ShopPersonBean) CallDispatcher.l(50332709, activity);
    }

    static ShopPersonBean access$4400(ShopPersonActivity activity, ShopPersonBean bean) {
        return (ShopPersonBean) CallDispatcher.l(50332710, activity, bean);
    }

    static String access$4500(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332711, activity, s1);
    }

    static void access$4600(ShopPersonActivity activity, String s1, String s2) {
        CallDispatcher.v(50332712, activity, s1, s2);
    }

    private void saveField(String shopId, String key) {
        CallDispatcher.v(50332713, this, shopId, key);
    }

    static double access$4700(ShopPersonActivity activity, double d) {
        return CallDispatcher.d(50332714, activity, d);
    }

    static int access$4800(ShopPersonActivity activity) {
        return CallDispatcher.i(50332715, activity);
    }

    static int access$4900(ShopPersonActivity activity, int i) {
        return CallDispatcher.i(50332716, activity, i);
    }

    static String access$5000(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332717, activity, s1);
    }

    static ProvincesBean access$5100(ShopPersonActivity activity) {
        return (ProvincesBean) CallDispatcher.l(50332718, activity);
    }

    static String access$5200(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332719, activity, s1);
    }

    static String access$5300(ShopPersonActivity activity) {
        return (String) CallDispatcher.l(50332720, activity);
    }

    static String access$5400(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332721, activity, s1);
    }

    private void setShopId(String shopid) {
        CallDispatcher.v(50332722, this, shopid);
    }

    static int access$5500(ShopPersonActivity activity) {
        return CallDispatcher.i(50332723, activity);
    }

    static String access$5600(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332724, activity, s1);
    }

    static String access$5700(ShopPersonActivity activity) {
        return (String) CallDispatcher.l(50332725, activity);
    }

    static String access$5800(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332726, activity, s1);
    }

    static double access$5900(ShopPersonActivity activity) {
        return CallDispatcher.d(50332727, activity);
    }

    static String access$6000(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332728, activity, s1);
    }

    static double access$6100(ShopPersonActivity activity) {
        return CallDispatcher.d(50332729, activity);
    }

    static String access$6200(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332730, activity, s1);
    }

    static String access$6300(ShopPersonActivity activity) {
        return (String) CallDispatcher.l(50332731, activity);
    }

    static String access$6400(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332732, activity, s1);
    }

    static String access$6500(ShopPersonActivity activity) {
        return (String) CallDispatcher.l(50332733, activity);
    }

    static String access$6600(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332734, activity, s1);
    }

    static String access$6700(ShopPersonActivity activity, String s1) {
        return (String) CallDispatcher.l(50332735, activity, s1);
    }

    static ArrayList access$6800(ShopPersonActivity activity) {
        return (ArrayList) CallDispatcher.l(50332736, activity);
    }

    static String access$6900(ShopPersonActivity activity) {
        return (String) CallDispatcher.l(50332737, activity);
    }

    private void submitInfo() {
        CallDispatcher.v(50332738, this);
    }

    private void loadRegions() {
        CallDispatcher.v(50332739, this);
    }

    public void onBankingClick(View view) {
        CallDispatcher.v(50332740, this, view);
    }

    public void onAddressClick(View view) {
        CallDispatcher.v(50332741, this, view);
    }

    public void onCityClick(View view) {
        CallDispatcher.v(50332742, this, view);
    }

    public void onHeadClick(View view) {
        CallDispatcher.v(50332743, this, view);
    }

    public void onBackClick(View view) {
        CallDispatcher.v(50332744, this, view);
    }

    public void onShopNameClick(View view) {
        CallDispatcher.v(50332745, this, view);
    }

    public void onSaveClick(View view) {
        CallDispatcher.v(50332746, this, view);
    }

    /**
     * Every result is forwarded, including cancelled ones and those with null data. Nothing is
     * filtered before dispatch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallDispatcher.v(50332747, this, requestCode, resultCode, data);
    }
}
