package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.customView.ImagePicker;
import com.cynenix.equchong.data.ItemStyles;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.MerchantBean;
import com.cynenix.equchong.model.ProvincesBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LoadingUtil;
import com.cynenix.equchong.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 商家入驻界面
 */

public class ShopRegActivity extends BaseActivity implements ImagePicker.PhotoSelectListener {

    @BindView(R.id.et_shop_name)
    BrandEditText et_shop_name;
    @BindView(R.id.et_shopsize)
    BrandEditText et_shopsize;
    @BindView(R.id.et_name)
    BrandEditText et_name;
    @BindView(R.id.et_phone2)
    BrandEditText et_phone2;
    @BindView(R.id.et_phone)
    BrandEditText et_phone;
    @BindView(R.id.et_idcard)
    BrandEditText et_idcard;
    @BindView(R.id.et_address)
    BrandEditText et_address;
    @BindView(R.id.et_company_name)
    BrandEditText et_company_name;
    @BindView(R.id.et_agreement_address)
    BrandEditText et_agreement_address;
    @BindView(R.id.et_invitecode)
    BrandEditText et_invitecode;
    @BindView(R.id.tv_selector_area)
    BrandTextView tv_selector_area; // 选取地区
    @BindView(R.id.tv_selector_trade)
    BrandTextView tv_selector_trade; // 选取行业
    @BindView(R.id.tv_selector_trade_time)
    BrandTextView tv_selector_trade_time; // 营业时间

    @BindView(R.id.iv_idcard_cons)
    ImageView iv_idcard_cons;
    @BindView(R.id.iv_idcard_cons_delect)
    ImageView iv_idcard_cons_delect;
    @BindView(R.id.iv_idcard_pros)
    ImageView iv_idcard_pros;
    @BindView(R.id.iv_idcard_pros_delect)
    ImageView iv_idcard_pros_delect;
    @BindView(R.id.iv_manager)
    ImageView iv_manager;
    @BindView(R.id.iv_manager_delect)
    ImageView iv_manager_delect;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_shop_delect)
    ImageView iv_shop_delect;
    @BindView(R.id.iv_shop_and_promoter)
    ImageView iv_shop_and_promoter;
    @BindView(R.id.iv_shop_and_promoter_delect)
    ImageView iv_shop_and_promoter_delect;
    @BindView(R.id.iv_idcard_pros_order)
    ImageView iv_idcard_pros_order;
    @BindView(R.id.iv_idcard_pros_order_delect)
    ImageView iv_idcard_pros_order_delect;
    @BindView(R.id.iv_idcard_cons_order)
    ImageView iv_idcard_cons_order;
    @BindView(R.id.iv_idcard_cons_order_delect)
    ImageView iv_idcard_cons_order_delect;
    @BindView(R.id.register_iv_agreement)
    ImageView register_iv_agreement;
    @BindView(R.id.register_tv_agreement)
    TextView register_tv_agreement;
    @BindView(R.id.tv_title)
    BrandTextView tv_title;

    /**
     * The request codes 101, 100, 3333 and 4444 must stay distinct from each other, so that a
     * result can be matched to the request that started it.
     */
    private static final int REQUEST_CODE_PERMISSION = 101;
    public static final int REQUEST_CODE_ALBUM = 100;
    public static final int REQUEST_CODE_CAMERA = 3333;
    public static final int REQUEST_CODE_CROP = 4444;
    /**
     * The case ids run from 10000 to 10009 and must stay distinct, because showPhotoDialog
     * switches on them.
     */
    public static final int CASE_IDCARD_FRONT = 10000; // 身份证照
    public static final int CASE_IDCARD_BACK = 10001;
    public static final int CASE_IDCARD_PROMOTER_FRONT = 10002;
    public static final int CASE_MANAGER = 10003; // 手持身份证
    public static final int CASE_SHOP = 10004; // 店铺照
    public static final int CASE_WARNING = 10005; // 提示
    public static final int CASE_SHOP_AND_PROMOTER = 10006; // 店铺+推广人
    public static final int CASE_IDCARD_ORDER_BACK = 10007;
    public static final int CASE_SHOP_PHOTO = 10008;
    public static final int CASE_IDCARD_ORDER_FRONT = 10009; // 开票人身份证
    private static final String ENCODED_STRINGS = "~IA==~L2FwaS9tZXJjaGFudC9tZXJjaGFudEFwcGx5~Mjk=~RVF1Q2hvbmdUb2tlbg==~SEg6bW0=~VEFLRQ==~YXJnMA==~YXJnMQ==~YXJnMTA=~YXJnMTE=~YXJnMTI=~YXJnMTM=~YXJnMTQ=~YXJnMTU=~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~YXJnNg==~YXJnNw==~YXJnOA==~YXJnOQ==~YnVzaW5lc3NMaWNlbnNlSW1n~ZGF0YQ==~ZXh0cmFfcmVzdWx0X2l0ZW1z~aWROdW1iZXJKdXN0SW1n~aWROdW1iZXJiYWNrSW1n~b3RoZXJJbWcx~b3RoZXJJbWcy~cHJvbW90ZXJJbWc=~cHJvdmluY2VzLmpzb24=~c3RvcmVJbWc=~dGltZQ==~dHJhZGUuanNvbg==~emh655u45YaM6L+U5Zue5oql6ZSZ~emh66I635Y+W5LiK5Lyg5ZWG5a625Y+C5pWw~emh66I635Y+W5Zyw5Z2A~emh66I635Y+W6KGM5Lia~5YiG~5bm0~5bqX6ZO65bGV56S65ZCN56ew5LiN6IO95Li656m6~5bqX6ZO66LSf6LSj5Lq65aeT5ZCN5LiN6IO95Li656m6~5omL5py65Y+356CB5LiN6IO95Li656m6~5omL5py65Y+356CB6ZW/5bqm5LiN5q2j56Gu~5o6o5a6Y5ZGY5LiO6Zeo5bqX54Wn54mH5LiN6IO95Li656m6~5o6o5bm/5ZGY6YKA6K+356CB5LiN6IO95Li656m6~5pel~5pe2~5pyI~5q2j5Zyo5o+Q5Lqk5L+h5oGv77yM6K+356iN5ZCOLi4u~6JCl5Lia5omn54Wn5LiN6IO95Li656m6~6JCl5Lia5omn54Wn5ZCN56ew5LiN6IO95Li656m6~6K+m57uG5Zyw5Z2A5LiN6IO95Li656m6~6K+35ZCM5oSP44CK5ZWG5a625YWl6am75Y2P6K6u44CL~6K+36L6T5YWl5q2j56Gu55qE5o6o5bm/56CB~6K+36YCJ5oup5Zyw5Yy6~6Lqr5Lu96K+B5Y+N6Z2i5LiN6IO95Li656m6~6Lqr5Lu96K+B5Y+35LiN6IO95Li656m6~6Lqr5Lu96K+B5Y+36ZW/5bqm5LiN5q2j56Gu~6Lqr5Lu96K+B5q2j6Z2i5LiN6IO95Li656m6~6Zeo5aS054Wn54mH5LiN6IO95Li656m6~";

    private ImagePicker photoSelectDialog;
    private com.gklee.regionselector.B tradeSelector;
    boolean agreementChecked2 = false;
    private boolean agreementChecked;
    /**
     * Arrays.asList returns a fixed-size list backed by ItemStyles.TRADE_NAMES. add and remove
     * throw UnsupportedOperationException, and set writes through to that shared array.
     */
    private List<String> tradeList = Arrays.asList(ItemStyles.TRADE_NAMES);

    /**
     * It starts at 0, which matches none of the CASE_ constants. It is public, so code outside
     * this class can change it.
     */
    public int photoCaseIndex = 0;
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";
    private String managerUrl = "";
    private String shopUrl = "";
    private String shopAndPromoterUrl = "";
    private String idCardOrderFrontUrl = "";
    private String idCardOrderBackUrl = "";
    private File idCardFrontFile;
    private File idCardBackFile;
    private File managerFile;
    private File shopFile;
    private File shopAndPromoterFile;
    private File idCardOrderFrontFile;
    private File idCardOrderBackFile;
    private MerchantBean merchantBean;

    private com.gklee.regionselector.B areaSelector;
    private com.bigkoo.pickerview.c_2 timePicker;

    private String tradeTime = null;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String tradeCode;
    private String shopName;
    private String phone;
    private String shopSize;
    private String idCardNumber;
    private String province;
    private String city;
    private String district;
    private String trade;
    private String remark;
    private int idCardFrontIndex;
    private int idCardBackIndex;
    private int managerIndex;
    private int shopIndex;
    private String companyName;
    private String inviteCode;
    private String agreementAddress;
    private double longitude;
    private double latitude;
    private String shopAddress;
    private String phone2;
    private String tradeTimeText;
    private String errorMessage = null;
    private ArrayList<com.gklee.regionselector.f_2> tradeItems;
    private ArrayList<com.gklee.regionselector.f_2> areaItems;
    String auditingFailedReason; // 审核失败原因
    private ProvincesBean selectedProvince;

    public ShopRegActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_reg);
        // Binding must come after setContentView, because the fields are looked up in that layout.
        // It must also come before initView, which writes to tv_title.
        ButterKnife.bind(this);
        initView();

        // This runs on every onCreate, including recreation with a saved state, because
        // savedInstanceState isn't checked. It also opens after initView, so a merchant-info
        // request may already be running behind it.
        showPhotoDialog(CASE_WARNING); // 显示注意事项弹窗
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tv_title.setText("商家入驻");
        Intent intent = getIntent();
        auditingFailedReason = intent.getStringExtra("AuditingFailed");
        // getStringExtra gives null when the extra is absent, and only that skips the fetch.
        // Whatever text the "AuditingFailed" extra carries is kept in auditingFailedReason but
        // isn't read by this method.
        if (auditingFailedReason != null) {
            fetchMerchantInfo();
        }
    }

    // 获取商家详细信息
    private void fetchMerchantInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> map = new HashMap<>();
        // A token missing from storage doesn't stop the request; the default value is sent in its
        // place.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The path given to buildSignedParams is the same one appended to the URL on the next
        // line, so keep the two in step when either changes.
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/editMerchantInfo");
        String url = Check.getURL() + "/api/merchant/editMerchantInfo";
        String showText = "正在获取信息，请稍后...";
        ((f.f.a.k.f_2) f.f.a.c_2.f(url).a(params)).a(new MerchantInfoCallback(this, this, showText));
    }

    /**
     * 显示注意事项弹窗或示例照片弹窗
     */
    private void showPhotoDialog(int caseIndex) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // CASE_WARNING takes the notice branch. Every other value takes the sample-photo branch,
        // including values that no case in the switch below handles.
        if (caseIndex == CASE_WARNING) {
            View warningView = getLayoutInflater().inflate(R.layout.dialog_shop_worning, null);
            DialogWindow warningDialog = new DialogWindow(this, 0, 0, warningView, R.style.DialogTheme);
            warningDialog.setCancelable(false); // 阻断返回键
            warningDialog.show();
            TextView tv_confirm = warningView.findViewById(R.id.tv_confirm);
            // The toast doesn't stop the flow. The warning dialog is already showing and the
            // confirm handler is attached either way.
            if (!AppConfig.regionOpen) {
                ToastUtils.show("您所在地区暂未开放");
            }
            // The dialog can't be cancelled, so this listener is the only handler this method
            // attaches for leaving it.
            tv_confirm.setOnClickListener(new WorningDialogClickListener(this, warningDialog));
        } else {
            // Any loading indicator still showing is hidden before the sample dialog opens.
            LoadingUtil.hide(this);
            View photoCaseView = getLayoutInflater().inflate(R.layout.dialog_photo_case, null);
            ImageView iv = photoCaseView.findViewById(R.id.iv_case_photo);
            // Only five case ids set a sample image. CASE_IDCARD_BACK, CASE_IDCARD_PROMOTER_FRONT,
            // CASE_IDCARD_ORDER_BACK and CASE_SHOP_PHOTO fall through, and their dialog opens with
            // no image set here.
            switch (caseIndex) {
                case CASE_IDCARD_FRONT:
                    iv.setImageResource(R.mipmap.bg_case_idcard_image);
                    break;
                case CASE_MANAGER:
                    iv.setImageResource(R.mipmap.bg_case_manager_image);
                    break;
                case CASE_SHOP:
                    iv.setImageResource(R.mipmap.bg_case_shop_image);
                    break;
                case CASE_IDCARD_ORDER_FRONT:
                    iv.setImageResource(R.mipmap.bg_case_idcard_order_image);
                    break;
                case CASE_SHOP_AND_PROMOTER:
                    iv.setImageResource(R.mipmap.bg_case_shop_and_promoter_image);
                    break;
            }
            DialogWindow caseDialog = new DialogWindow(this, photoCaseView, R.style.DialogTheme);
            // Unlike the warning dialog, this one can be closed with the back key.
            caseDialog.setCancelable(true);
            caseDialog.show();
            // Taps on the sample image go to PhotoCaseClickListener, which is handed caseDialog.
            iv.setOnClickListener(new PhotoCaseClickListener(this, caseDialog));
        }

    }

    // The following bodies are run by the protection runtime, looked up by id.
    private void showTradeSelector() {
        com.security.inner.enhance.x.v(50332244, this);
    }

    private void showAreaSelector() {
        com.security.inner.enhance.x.v(50332245, this);
    }

    private void submitMerchantInfo() {
        com.security.inner.enhance.x.v(50332246, this);
    }

    private void checkMerchantInfo() {
        com.security.inner.enhance.x.v(50332247, this);
    }

    static double access$4000(ShopRegActivity activity, double d) {
        return com.security.inner.enhance.x.d(50332248, activity, d);
    }

    static int access$4200(ShopRegActivity activity, int i) {
        return com.security.inner.enhance.x.i(50332249, activity, i);
    }

    static File access$4300(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332250, activity, file);
    }

    static String access$4400(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332251, activity, s1);
    }

    static String access$4500(ShopRegActivity activity, Date date) {
        return (String) com.security.inner.enhance.x.l(50332252, activity, date);
    }

    private String formatDate(Date date) {
        return (String) com.security.inner.enhance.x.l(50332253, this, date);
    }

    static void access$4600(ShopRegActivity activity, BrandTextView view) {
        com.security.inner.enhance.x.v(50332254, activity, view);
    }

    private void showTradeTimePicker(BrandTextView textView) {
        com.security.inner.enhance.x.v(50332255, this, textView);
    }

    private void uploadImage(String path, String filename) {
        com.security.inner.enhance.x.v(50332256, this, path, filename);
    }

    static boolean access$4700(ShopRegActivity activity) {
        return com.security.inner.enhance.x.z(50332257, activity);
    }

    static boolean access$4800(ShopRegActivity activity, boolean z) {
        return com.security.inner.enhance.x.z(50332258, activity, z);
    }

    static double access$4900(ShopRegActivity activity, double d) {
        return com.security.inner.enhance.x.d(50332259, activity, d);
    }

    static int access$5000(ShopRegActivity activity, int i) {
        return com.security.inner.enhance.x.i(50332260, activity, i);
    }

    static File access$5100(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332261, activity, file);
    }

    static String access$5200(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332262, activity);
    }

    static String access$5300(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332263, activity, s1);
    }

    static int access$5400(ShopRegActivity activity, int i) {
        return com.security.inner.enhance.x.i(50332264, activity, i);
    }

    static File access$5500(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332265, activity, file);
    }

    static String access$5600(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332266, activity, s1);
    }

    static ArrayList access$5700(ShopRegActivity activity) {
        return (ArrayList) com.security.inner.enhance.x.l(50332267, activity);
    }

    static int access$5800(ShopRegActivity activity, int i) {
        return com.security.inner.enhance.x.i(50332268, activity, i);
    }

    static File access$5900(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332269, activity, file);
    }

    static String access$6000(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332270, activity);
    }

    static String access$6100(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332271, activity, s1);
    }

    private void showToast(String message) {
        com.security.inner.enhance.x.v(50332272, this, message);
    }

    static int access$6200(ShopRegActivity activity) {
        return com.security.inner.enhance.x.i(50332273, activity);
    }

    static File access$6300(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332274, activity, file);
    }

    static String access$6400(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332275, activity, s1);
    }

    static MerchantBean access$6500(ShopRegActivity activity) {
        return (MerchantBean) com.security.inner.enhance.x.l(50332276, activity);
    }

    static File access$6600(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332277, activity, file);
    }

    static String access$6700(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332278, activity, s1);
    }

    static File access$6800(ShopRegActivity activity, File file) {
        return (File) com.security.inner.enhance.x.l(50332279, activity, file);
    }

    static String access$6900(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332280, activity);
    }

    static String access$7000(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332281, activity, s1);
    }

    static com.gklee.regionselector.B access$7100(ShopRegActivity activity) {
        return (com.gklee.regionselector.B) com.security.inner.enhance.x.l(50332282, activity);
    }

    static String access$7200(ShopRegActivity activity, String s1) {
        return (String) com.security.inner.enhance.x.l(50332283, activity, s1);
    }

    static String access$7300(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332284, activity);
    }

    private void onViewClick(View view) {
        com.security.inner.enhance.x.v(50332285, this, view);
    }

    static String access$7400(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332286, activity);
    }

    static String access$7500(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332287, activity);
    }

    static ArrayList access$7600(ShopRegActivity activity) {
        return (ArrayList) com.security.inner.enhance.x.l(50332288, activity);
    }

    static int access$7700(ShopRegActivity activity) {
        return com.security.inner.enhance.x.i(50332289, activity);
    }

    static ProvincesBean access$7800(ShopRegActivity activity) {
        return (ProvincesBean) com.security.inner.enhance.x.l(50332290, activity);
    }

    static int access$7900(ShopRegActivity activity) {
        return com.security.inner.enhance.x.i(50332291, activity);
    }

    static String access$8000(ShopRegActivity activity) {
        return (String) com.security.inner.enhance.x.l(50332292, activity);
    }

    static void access$8100(ShopRegActivity activity) {
        com.security.inner.enhance.x.v(50332293, activity);
    }

    static com.bigkoo.pickerview.c_2 access$8200(ShopRegActivity activity) {
        return (com.bigkoo.pickerview.c_2) com.security.inner.enhance.x.l(50332294, activity);
    }

    private void openAlbum() {
        com.security.inner.enhance.x.v(50332295, this);
    }

    private void openCamera() {
        com.security.inner.enhance.x.v(50332296, this);
    }

    @Override
    public void onPhotoSelected(int index) {
        com.security.inner.enhance.x.v(50332297, this, index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.security.inner.enhance.x.v(50332298, this, requestCode, resultCode, data);
    }

    /**
     * These are literal view ids, so they don't follow edits to the layout or to R.id. Adding,
     * removing or renaming a clickable view means updating this list by hand. Every id listed here
     * goes to this one handler.
     */
    @OnClick({2131233594, 2131231613, 2131232145, 2131233622, 2131233593, 2131232642, 2131231527, 2131233592,
            2131231570, 2131231566, 2131231585, 2131231611, 2131231571, 2131231567, 2131231586, 2131231615, 2131231529,
            2131231532, 2131231534, 2131231572, 2131231568, 2131231612, 2131231573, 2131231569, 2131231614, 2131231531})
    void onClick(View view) {
        com.security.inner.enhance.x.v(50332299, this, view);
    }
}
