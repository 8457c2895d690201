package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.security.inner.enhance.CallDispatcher;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.ReportPhotoAdapter;
import com.cynenix.equchong.model.AddShopBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ImageListBean;
import com.cynenix.equchong.util.ActivityHelper;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Screen for adding or editing one commodity. An "arg2" extra switches it to edit mode, which
 * loads that commodity from the server. Without the extra it starts with a single photo entry
 * whose path is empty.
 */
public class AddShopActivity extends BaseActivity {
    /**
     * Entries are separated by '~', and the string also ends with one. Keep every separator when
     * editing, so the entry boundaries stay where they are.
     */
    private static final String STRING_POOL = "~LTE=~LkZpbGVQcm92aWRlcg==~LmpwZw==~L2FwaS9jb21tb2RpdHkvbWFuYWdlci9hZGRPckVkaXQ=~L2FwaS9jb21tb2RpdHkvbWFuYWdlci9kZWxldGU=~L3d1bGl1Lw==~MQ==~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~T3JpZW50YXRpb24=~YWRkaW1n~YXJnMA==~YXJnMQ==~YXJnMTA=~YXJnMTE=~YXJnMTI=~YXJnMTM=~YXJnMTQ=~YXJnMTU=~YXJnMTY=~YXJnMTc=~YXJnMTg=~YXJnMg==~YXJnMw==~YXJnM25hbWU=~YXJnNA==~YXJnNQ==~YXJnNg==~YXJnNw==~YXJnOA==~YXJnOQ==~YmVhbg==~Y29tcHJlc3NJbWFnZQ==~ZGF0YQ==~ZGVzY3JpYmU=~aHR0cA==~aW1hZ2VsaXN0~bW91bnRlZA==~cGljdHVyZQ==~cGljdHVyZTE=~cGljdHVyZURldGFpbHMx~cGljdHVyZURldGFpbHMy~cGljdHVyZURldGFpbHMz~cGljdHVyZURldGFpbHM0~cGljdHVyZURldGFpbHM1~c2hvcGlk~dHlwZXNz~eXl5eS1NTS1kZCBISDptbQ==~5YiG~5Y+W5raI~5bCP5pe26aKE57qm~5bey5aGr5YaZ~5bm0~5o+Q5YmN~5o+Q56S6~5peg6ZyA6aKE57qm~5pel~5pe2~5piv5ZCm5Yig6Zmk5q2k5ZWG5ZOB~5pyI~5pyq57yW6L6R~56Gu6K6k~6Iez5bCR5LiK5Lyg5LiA5byg5Li75Zu+~6K+35aGr5YaZ5ZWG5ZOB6K+m5oOF~6K+357yW6L6R5ZWG5ZOB5o+P6L+w~6K+357yW6L6R5ZWG5ZOB6K+m5oOF~6K+36L6T5YWl5L2/55So5pyJ5pWI5pyf5byA5aeL5pe26Ze0~6K+36L6T5YWl5L2/55So5pyJ5pWI5pyf57uT5p2f5pe26Ze0~6K+36L6T5YWl5L2/55So6KeE5YiZ~6K+36L6T5YWl5Y2V54us6LSt5Lmw5Lu3~6K+36L6T5YWl5Y6f5Lu3~6K+36L6T5YWl5ZWG5ZOB5ZCN56ew~6K+36L6T5YWl5bqT5a2Y5pWw6YeP~6K+36L6T5YWl5byA5oqi5pe26Ze0~6K+36L6T5YWl5ou85Zui5Lu3~6K+36L6T5YWl57uT5p2f5pe26Ze0~6K+36YCJ5oup5ZWG5ZOB5YiG57G7~";

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    /**
     * Initialised here, so it is never null, even before onCreate runs.
     */
    List<ImageListBean> imageList = new ArrayList<>();
    @BindView(R.id.r_photoList)
    RecyclerView rPhotoList;
    private ReportPhotoAdapter photoAdapter;
    /**
     * Null until initView runs. Nothing may touch it before onCreate.
     */
    private List<String> pathList;
    /**
     * This field and the text fields below start empty rather than null, so they can be read
     * before the user fills anything in.
     */
    private String commodityId = "";
    private String shopName = "";
    private String shopClass = "";
    private String usage = "";
    private String information = "";
    private String imageText = "";
    private String describe = "";
    private String kqTime = "";
    private String bizHours = "";
    private String arg5Value = "";
    private String arg6Value = "";
    private String arg7Value = "";
    private String arg8Value = "";
    private String arg9Value = "";
    private String arg10Value = "";
    private String arg11Value = "";
    private String arg12Value = "";
    /**
     * Each picture file stays null until an image is chosen for that slot.
     */
    private File pictureFile1 = null;
    private File pictureFile2 = null;
    private File pictureFile3 = null;
    private File pictureFile4 = null;
    private File pictureFile5 = null;
    private File pictureFile6 = null;
    File pictureFile7 = null;
    File pictureFile8 = null;
    /**
     * Stays empty when the intent has no "type" extra.
     */
    private String shopType = "";
    AddShopBean addShopBean = null;

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.ed_arg4)
    TextView edArg4;
    @BindView(R.id.ed_arg5)
    TextView edArg5;
    @BindView(R.id.ed_arg7)
    EditText edArg7;
    @BindView(R.id.ed_arg8)
    EditText edArg8;
    @BindView(R.id.ed_arg9)
    EditText edArg9;
    @BindView(R.id.ed_arg17)
    EditText edArg17;
    @BindView(R.id.ed_arg18)
    EditText edArg18;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_arg3name)
    TextView tvArg3name;
    @BindView(R.id.tv_arg14)
    TextView tvArg14;
    @BindView(R.id.tv_arg15)
    TextView tvArg15;
    @BindView(R.id.tv_arg16)
    TextView tvArg16;
    @BindView(R.id.left_one)
    TextView leftOne;
    @BindView(R.id.left_pt)
    TextView leftPt;
    @BindView(R.id.tv_arg12)
    TextView tvArg12;
    @BindView(R.id.tv_arg13)
    TextView tvArg13;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_arg10)
    TextView tvArg10;
    @BindView(R.id.ed_arg11)
    TextView edArg11;
    @BindView(R.id.ll_shopname)
    LinearLayout llShopname;
    @BindView(R.id.ll_arg5)
    LinearLayout llArg5;
    @BindView(R.id.ll_shopclass)
    LinearLayout llShopclass;
    @BindView(R.id.ll_useage)
    LinearLayout llUseage;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_imagetext)
    LinearLayout llImagetext;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.ll_kqtime)
    LinearLayout llKqtime;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.ll_arg14)
    LinearLayout llArg14;
    @BindView(R.id.ll_arg15)
    LinearLayout llArg15;
    @BindView(R.id.ll_arg16)
    LinearLayout llArg16;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private com.bigkoo.pickerview.c_2 pickerView;

    /**
     * The this == null branch can never be entered, because a constructor always has an instance.
     * Only Exist.started() and the flag copy actually run.
     */
    public AddShopActivity() {
        super();
        // runtime protection hooks
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Stores the enabled flag as an int: 1 when enabled, 0 otherwise.
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Runs after initView, because both branches need objects created there. The edit branch needs
     * scrollView bound; the add branch needs photoAdapter to exist.
     */
    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Resets the scroll position so the form opens at the top.
        scrollView.scrollTo(0, 0);
        // Any non-null value selects edit mode, including an empty string.
        if (getIntent().getStringExtra("arg2") != null) {
            commodityId = getIntent().getStringExtra("arg2");
            HashMap<String, String> arg0Parma = new HashMap<>();
            // A missing token is sent as an empty string, so the request still goes out.
            arg0Parma.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            arg0Parma.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
            arg0Parma.put("arg2", commodityId);
            // The signing path must be the same as the path appended to Check.URL on the next
            // line. If only one of them is changed, the signature is built for a different
            // endpoint.
            f.f.a.j.d_2 parma = AppUtils.buildSignedParams(arg0Parma, "/api/commodity/manager/get");
            f.f.a.k.f_2 api = f.f.a.c_2.f(Check.URL + "/api/commodity/manager/get")
                    .c("cacheKey");
            api.a(parma)
                    .a(new AddShopDetailCallback(AddShopActivity.this, AddShopActivity.this, ""));
        } else {
            // Add mode: the adapter list is empty at this point, so this becomes its only item.
            photoAdapter.addItem("");
        }
    }

    /**
     * Must run before initData and setListeners, because both of them use photoAdapter.
     */
    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Registering here lets strings() receive String events. It gets every String posted on
        // the bus while the activity is registered.
        EventBusUtil.register(AddShopActivity.this);
        initTitleLayout(tTitleLayout);
        baseTitle.setText("添加商品");
        // Looks up the same id that ButterKnife already bound, so the field points to the same
        // view.
        rPhotoList = findViewById(R.id.r_photoList);
        // Photos are laid out in three columns.
        rPhotoList.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 3));
        // Starts empty. initData adds the first item, or the detail callback fills the list.
        photoAdapter = new ReportPhotoAdapter(MyApp.getContext(), new ArrayList<>());
        rPhotoList.setAdapter(photoAdapter);
        pathList = new ArrayList<>();
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
        }
    }

    /**
     * Must run after initView, because photoAdapter is dereferenced here and would be null before
     * it.
     */
    private void setListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The one-price and group-price fields each get a watcher that holds this activity.
        edArg18.addTextChangedListener(new OnePriceWatcher(AddShopActivity.this));
        edArg17.addTextChangedListener(new GroupPriceWatcher(AddShopActivity.this));
        baseRightTv.setOnClickListener(new AddShopRightClickListener(AddShopActivity.this));
        ivBack.setOnClickListener(new AddShopBackClickListener(AddShopActivity.this));
        llShopname.setOnClickListener(new AddShopNameClickListener(AddShopActivity.this));
        llArg5.setOnClickListener(new AddShopArg5ClickListener(AddShopActivity.this));
        llShopclass.setOnClickListener(new AddShopClassClickListener(AddShopActivity.this));
        llUseage.setOnClickListener(new AddShopUsageClickListener(AddShopActivity.this));
        llInformation.setOnClickListener(new AddShopInfoClickListener(AddShopActivity.this));
        llImagetext.setOnClickListener(new AddShopImageTextClickListener(AddShopActivity.this));
        llDescribe.setOnClickListener(new AddShopDescribeClickListener(AddShopActivity.this));
        llKqtime.setOnClickListener(new AddShopKqTimeClickListener(AddShopActivity.this));
        // These three listeners are shared singletons that are not given the activity, unlike the
        // listeners above.
        llArg14.setOnClickListener(AddShopArg14ClickListener.INSTANCE);
        llArg15.setOnClickListener(AddShopArg15ClickListener.INSTANCE);
        llArg16.setOnClickListener(AddShopArg16ClickListener.INSTANCE);
        photoAdapter.setOnItemClickListener(new AddShopPhotoClickListener(AddShopActivity.this));
        submit.setOnClickListener(new AddShopSubmitClickListener(AddShopActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The view setup below depends on this exact order. Content view, then binding, then
        // initView, initData and setListeners. Reordering them leaves fields null when they are
        // used.
        super.onCreate(savedInstanceState);
        setContentView(com.cynenix.equchong.R.layout.activity_addshop);
        ButterKnife.bind(this);
        // Registers this screen with ActivityHelper. AddTimeStatusActivity does not do this.
        ActivityHelper.add(this);
        initView();
        initData();
        setListeners();
    }

    // The bodies below are run by the protection dispatcher, keyed by id.
    private void openCamera() {
        // The number selects which body the dispatcher runs. Changing it, or reusing it for
        // another method, runs a different body. v is used for void calls, l for object results
        // and i for int results.
        CallDispatcher.v(50332489, this);
    }

    private void openGallery() {
        CallDispatcher.v(50332490, this);
    }

    private void showSelectDialog() {
        CallDispatcher.v(50332491, this);
    }

    private void checkPermissions() {
        CallDispatcher.v(50332492, this);
    }

    /**
     * The IOException is declared so that callers must handle a failed save.
     */
    public static File saveBitmap(Bitmap bitmap, String name) throws IOException {
        return (File) CallDispatcher.l(50332493, bitmap, name);
    }

    /**
     * Static form that takes the activity explicitly. The returned value is cast, so a body that
     * returns another type fails here with ClassCastException.
     */
    static File access$4000(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332494, activity, file);
    }

    static String access$4200(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332495, activity, value);
    }

    static String access$4300(AddShopActivity activity, Date date) {
        return (String) CallDispatcher.l(50332496, activity, date);
    }

    private String formatDate(Date date) {
        return (String) CallDispatcher.l(50332497, this, date);
    }

    static List access$4400(AddShopActivity activity) {
        return (List) CallDispatcher.l(50332498, activity);
    }

    private void updateShopField(final String bizHours, final String arg11) {
        CallDispatcher.v(50332499, this, bizHours, arg11);
    }

    static ReportPhotoAdapter access$4500(AddShopActivity activity) {
        return (ReportPhotoAdapter) CallDispatcher.l(50332500, activity);
    }

    static File access$4600(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332501, activity, file);
    }

    static String access$4700(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332502, activity, value);
    }

    static File access$4800(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332503, activity, file);
    }

    static String access$4900(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332504, activity);
    }

    static String access$5000(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332505, activity, value);
    }

    static File access$5100(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332506, activity, file);
    }

    static String access$5200(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332507, activity);
    }

    static String access$5300(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332508, activity, value);
    }

    static File access$5400(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332509, activity, file);
    }

    static String access$5500(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332510, activity);
    }

    static String access$5600(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332511, activity, value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallDispatcher.v(50332542, this, requestCode, resultCode, data);
    }

    public static final Bitmap loadBitmap(String imgpath) {
        return (Bitmap) CallDispatcher.l(50332512, imgpath);
    }

    static File access$5700(AddShopActivity activity, File file) {
        return (File) CallDispatcher.l(50332513, activity, file);
    }

    static String access$5800(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332514, activity);
    }

    static String access$5900(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332515, activity, value);
    }

    static String access$6000(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332516, activity);
    }

    static String access$6100(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332517, activity, value);
    }

    static String access$6200(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332518, activity);
    }

    static String access$6300(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332519, activity, value);
    }

    static String access$6400(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332520, activity);
    }

    static String access$6500(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332521, activity, value);
    }

    static String access$6600(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332522, activity);
    }

    static String access$6700(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332523, activity, value);
    }

    static String access$6800(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332524, activity);
    }

    static String access$6900(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332525, activity, value);
    }

    /**
     * Takes only the view, with no activity, like the other view-only static forms below.
     */
    static void access$7000(View view) {
        CallDispatcher.v(50332526, view);
    }

    static String access$7100(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332527, activity);
    }

    static String access$7200(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332528, activity, value);
    }

    static void access$7300(View view) {
        CallDispatcher.v(50332529, view);
    }

    static String access$7400(AddShopActivity activity) {
        return (String) CallDispatcher.l(50332530, activity);
    }

    static String access$7500(AddShopActivity activity, String value) {
        return (String) CallDispatcher.l(50332531, activity, value);
    }

    static void access$7600(View view) {
        CallDispatcher.v(50332532, view);
    }

    public File getImageFile(String fileName) {
        return (File) CallDispatcher.l(50332536, this, fileName);
    }

    @Override
    protected void onDestroy() {
        CallDispatcher.v(50332543, this);
    }

    public void onBackClick(View view) {
        CallDispatcher.v(50332544, this, view);
    }

    public void onShopClassClick(View view) {
        CallDispatcher.v(50332545, this, view);
    }

    public void onInformationClick(View view) {
        CallDispatcher.v(50332546, this, view);
    }

    public void onShopNameClick(View view) {
        CallDispatcher.v(50332547, this, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(final String arg) {
        CallDispatcher.v(50332548, this, arg);
    }

    public void onDescribeClick(View view) {
        CallDispatcher.v(50332549, this, view);
    }

    public void onArg5Click(View view) {
        CallDispatcher.v(50332550, this, view);
    }

    public void onUsageClick(View view) {
        CallDispatcher.v(50332551, this, view);
    }

    public void onKqTimeClick(View view) {
        CallDispatcher.v(50332552, this, view);
    }

    public void onSubmitClick(View view) {
        CallDispatcher.v(50332538, this, view);
    }

    public void onRightClick(View view) {
        CallDispatcher.v(50332539, this, view);
    }

    public void onImageTextClick(View view) {
        CallDispatcher.v(50332540, this, view);
    }

    public void onPhotoClick(View view) {
        CallDispatcher.v(50332541, this, view);
    }

    public static String getCommodityType() {
        // Static, so it runs without an activity instance.
        return (String) CallDispatcher.l(50332533);
    }

    @Override
    protected void onPermissionResult(int requestCode) {
        CallDispatcher.v(50332535, this, requestCode);
    }

    private int getRequestCode() {
        // Returns the dispatcher's int result directly, with no cast.
        return CallDispatcher.i(50332534, this);
    }

    public int getTypeIndex(String text) {
        return CallDispatcher.i(50332537, this, text);
    }

}
