/*
 * Runs the merchant sign-up screen: it binds the form's text fields, selectors and photo slots,
 * collects what the user enters, checks it and posts it with the photos to the merchant apply
 * endpoint. On start it shows a notice dialog that the back key cannot close, and when the screen
 * is started with an AuditingFailed extra it first requests the earlier merchant details. A photo
 * slot is chosen by storing a CASE_ constant in photoCaseIndex before the camera or album opens.
 * onActivityResult reads that index back to decide which image view, delete cross and upload key
 * the result belongs to, so the index must be set before each pick. The industry and region lists
 * are built on first use and then reused, and package-level static accessors let other classes in
 * this package read and write the private state.
 */
package com.cynenix.equchong.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.customView.ImagePicker;
import com.cynenix.equchong.constant.ItemStyles;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.MerchantBean;
import com.cynenix.equchong.model.ProvincesBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.FileUtil2;
import com.cynenix.equchong.util.LoadingUtil;
import com.cynenix.equchong.util.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynenix.equchong.util.JsonUtil;
import com.gklee.regionselector.f_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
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

    /**
     * ButterKnife.bind in onCreate fills every BindView field from the layout, so these views are
     * null until then. checkMerchantInfo reads and trims the text fields.
     */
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
    /**
     * This row's displayed text is what the check tests for emptiness and what the request sends
     * as arg6.
     */
    @BindView(R.id.tv_selector_area)
    BrandTextView tv_selector_area; // 选取地区
    @BindView(R.id.tv_selector_trade)
    BrandTextView tv_selector_trade; // 选取行业
    /**
     * The check wants a dash with text after it, so a half-finished pick such as "08:00-" fails
     * and "08:00-18:00" passes.
     */
    @BindView(R.id.tv_selector_trade_time)
    BrandTextView tv_selector_trade_time; // 营业时间

    /**
     * Each photo slot is an ImageView paired with a delete cross. onActivityResult shows the cross
     * once a photo is placed, and clearPhoto hides it again and restores the placeholder.
     */
    @BindView(R.id.iv_idcard_cons)
    ImageView iv_idcard_cons;
    @BindView(R.id.iv_idcard_cons_delect)
    ImageView iv_idcard_cons_delect;
    @BindView(R.id.iv_idcard_pros)
    ImageView iv_idcard_pros;
    @BindView(R.id.iv_idcard_pros_delect)
    ImageView iv_idcard_pros_delect;
    /**
     * The manager slot's photo is stored and sent under the business licence names
     * (businessLicenseFile, businessLicenseImg), and the submit check reports it as the licence.
     */
    @BindView(R.id.iv_manager)
    ImageView iv_manager;
    @BindView(R.id.iv_manager_delect)
    ImageView iv_manager_delect;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_shop_delect)
    ImageView iv_shop_delect;
    /**
     * This slot is sent as promoterImg and is not one of the photos the submit check requires.
     */
    @BindView(R.id.iv_shop_and_promoter)
    ImageView iv_shop_and_promoter;
    @BindView(R.id.iv_shop_and_promoter_delect)
    ImageView iv_shop_and_promoter_delect;
    /**
     * The two order slots go out as otherImg1 (front) and otherImg2 (back), and neither is
     * required by the submit check.
     */
    @BindView(R.id.iv_idcard_pros_order)
    ImageView iv_idcard_pros_order;
    @BindView(R.id.iv_idcard_pros_order_delect)
    ImageView iv_idcard_pros_order_delect;
    @BindView(R.id.iv_idcard_cons_order)
    ImageView iv_idcard_cons_order;
    @BindView(R.id.iv_idcard_cons_order_delect)
    ImageView iv_idcard_cons_order_delect;
    /**
     * Shows the checked or unchecked icon to match agreementChecked.
     */
    @BindView(R.id.register_iv_agreement)
    ImageView register_iv_agreement;
    @BindView(R.id.register_tv_agreement)
    TextView register_tv_agreement;
    @BindView(R.id.tv_title)
    BrandTextView tv_title;

    /**
     * These request codes tell apart the results that arrive in onRequestPermissionsResult and
     * onActivityResult. A REQUEST_CODE_CROP result is handled like a camera result and reads
     * cameraFile.
     */
    private static final int REQUEST_CODE_PERMISSION = 101;
    public static final int REQUEST_CODE_ALBUM = 100;
    public static final int REQUEST_CODE_CAMERA = 3333;
    public static final int REQUEST_CODE_CROP = 4444;
    /**
     * The CASE_ values name the slot being filled or the sample to show. They are stored in
     * photoCaseIndex and also go into the temporary file name, so CASE_SHOP gives
     * shopreg_10004_<millis>.jpg.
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

    /**
     * A new chooser is made on each pick, and it reports the choice back through this activity's
     * onPhotoSelected.
     */
    private ImagePicker photoSelectDialog;
    private com.gklee.regionselector.B tradeSelector;
    boolean agreementChecked2 = false;
    /**
     * The agreement row flips this, and a RESULT_OK from the agreement screen forces it true. The
     * form is not sent while it is false.
     */
    private boolean agreementChecked;
    /**
     * Each entry is split on ':' into an industry and a comma-separated list of its kinds when
     * showTradeSelector first runs.
     */
    private List<String> tradeList = Arrays.asList(ItemStyles.TRADE_NAMES);

    /**
     * Holds the slot the next camera or album result fills. pickPhoto sets it and onActivityResult
     * reads it back, so a result lands in the slot last tapped.
     */
    public int photoCaseIndex = 0;
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";
    private String managerUrl = "";
    private String shopUrl = "";
    private String shopAndPromoterUrl = "";
    private String idCardOrderFrontUrl = "";
    private String idCardOrderBackUrl = "";
    // The compressed photos, set by ShopRegImageCompressListener and sent by submitMerchantInfo.
    File idJustFile;
    File idbackFile;
    File businessLicenseFile;
    File storeFile;
    File promoterFile;
    File otherFile1;
    File otherFile2;
    /** The file the camera writes the current photo to. */
    private File cameraFile;
    /** The agreement screen's request code. */
    public static final int REQUEST_CODE_AGREEMENT = 5555;
    /**
     * Built fresh on each submit. It holds the request fields keyed arg0 to arg15 plus any photo
     * keys, and the signed parameters are made from it.
     */
    private MerchantBean merchantBean;

    /**
     * A new selector is made on each tap of the area row, over the cached areaItems.
     */
    private com.gklee.regionselector.B areaSelector;
    private TimePickerView timePicker;

    private String tradeTime = null;
    String provinceCode;
    String cityCode;
    String districtCode;
    String tradeCode;
    /**
     * checkMerchantInfo fills these from the trimmed form text just before submitMerchantInfo
     * sends them.
     */
    private String shopName;
    private String phone;
    private String shopSize;
    private String idCardNumber;
    String province;
    String city;
    String district;
    private String trade;
    private String remark;
    private int idCardFrontIndex;
    private int idCardBackIndex;
    private int managerIndex;
    private int shopIndex;
    private String companyName;
    private String inviteCode;
    private String agreementAddress;
    /**
     * Copied from AppConfig at submit time and sent as the text String.valueOf gives, so 113.25
     * goes out as "113.25".
     */
    private double longitude;
    private double latitude;
    private String shopAddress;
    private String phone2;
    private String tradeTimeText;
    /**
     * Reset to null at the start of each check. The first rule that fails sets it, and the form is
     * then not sent.
     */
    private String errorMessage = null;
    /**
     * These are built on first use and reused, so the trade list and the province data are parsed
     * once per activity instance.
     */
    private ArrayList<com.gklee.regionselector.f_2> tradeItems;
    private ArrayList<com.gklee.regionselector.f_2> areaItems;
    /**
     * When this is non-null, the screen was opened to resubmit: the earlier details are fetched,
     * and the ID card, licence and storefront photos are no longer required by the check.
     */
    String auditingFailedReason; // 审核失败原因
    // The industry chosen in the trade selector (ShopRegSelectorCallback).
    String industryNameFirst = "";
    String industryNameSecend = "";
    // Business hours are two picks of one time picker (ShopRegDateSelectListener): the opening
    // time (verifyAmount), then the closing time (verifyChineseDay); pickerChanged marks the
    // first pick done.
    boolean pickerChanged;
    String verifyAmount = "";
    String verifyChineseDay = "";
    TimePickerView random_dialog;
    /**
     * Holds the parsed province data that showAreaSelector keeps once it has loaded the regions
     * resource.
     */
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
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which writes to tv_title. Only then does the notice dialog open over the form.
        setContentView(R.layout.activity_shop_reg);
        ButterKnife.bind(this);
        initView();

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
        // When the extra is present, its text is kept in auditingFailedReason, and that later
        // relaxes the photo checks in checkMerchantInfo.
        auditingFailedReason = intent.getStringExtra("AuditingFailed");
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
        // The token saved under EQuChongToken goes as arg0, and an empty string goes when none is
        // stored.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The same path is given to buildSignedParams and appended to the base URL, so both must
        // change together.
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/editMerchantInfo");
        String url = Check.getURL() + "/api/merchant/editMerchantInfo";
        String showText = "正在获取信息，请稍后...";
        // MerchantInfoCallback is given this activity and the waiting message shown during the
        // request.
        f.f.a.c_2.f(url).a(params).a(new MerchantInfoCallback(this, this, showText));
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
        // CASE_WARNING opens the notice, and every other value opens the sample photo dialog.
        if (caseIndex == CASE_WARNING) {
            View warningView = getLayoutInflater().inflate(R.layout.dialog_shop_worning, null);
            DialogWindow warningDialog = new DialogWindow(this, 0, 0, warningView, R.style.DialogTheme);
            warningDialog.setCancelable(false); // 阻断返回键
            warningDialog.show();
            TextView tv_confirm = warningView.findViewById(R.id.tv_confirm);
            // The notice still opens when the region is not open. A toast about it is shown on
            // top.
            if (!AppConfig.regionOpen) {
                ToastUtils.showToast("您所在地区暂未开放");
            }
            tv_confirm.setOnClickListener(new WorningDialogClickListener(this, warningDialog));
        } else {
            LoadingUtil.hide(this);
            View photoCaseView = getLayoutInflater().inflate(R.layout.dialog_photo_case, null);
            ImageView iv = photoCaseView.findViewById(R.id.iv_case_photo);
            // Only five cases have a sample image. Any other value, such as CASE_IDCARD_BACK,
            // leaves the image view as the layout defines it.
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
            // Unlike the notice, the back key can close this dialog. A tap on the image goes to
            // PhotoCaseClickListener along with the dialog.
            caseDialog.setCancelable(true);
            caseDialog.show();
            iv.setOnClickListener(new PhotoCaseClickListener(this, caseDialog));
        }

    }

    /** The industry selector: an industry, then its kind (ShopRegSelectorCallback). */
    private void showTradeSelector() {
        // Built once. An entry "A:x,y" at list position 0 gives the industry the code "1" and its
        // kinds "1-1" and "1-2". An entry without a colon gets no kinds. The industry code comes
        // from the list size before it is added, so codes follow list order starting at 1.
        if (tradeItems == null) {
            tradeItems = new ArrayList<>();
            for (String trade : tradeList) {
                String[] parts = trade.split(":");
                f_2 industry = new f_2(parts[0], String.valueOf(tradeItems.size() + 1));
                String[] kinds = parts.length > 1 ? parts[1].split(",") : new String[0];
                for (int i = 0; i < kinds.length; i++) {
                    industry.children.add(new f_2(kinds[i], industry.code + "-" + (i + 1)));
                }
                tradeItems.add(industry);
            }
        }
        // A new selector is made on each tap and reuses the cached items.
        tradeSelector = new com.gklee.regionselector.B(this, "选择行业", tradeItems, new ShopRegSelectorCallback(this));
        tradeSelector.show();
    }

    /** The region selector: province, city, district (ShopRegAreaCallback). */
    private void showAreaSelector() {
        // Loaded once from the raw regions resource, and each province is converted with its
        // children by toItem.
        if (areaItems == null) {
            selectedProvince = readProvinces();
            areaItems = new ArrayList<>();
            for (ProvincesBean.Area area : selectedProvince.getProvinces()) {
                areaItems.add(toItem(area));
            }
        }
        areaSelector = new com.gklee.regionselector.B(this, "选择地区", areaItems, new ShopRegAreaCallback(this));
        areaSelector.show();
    }

    private ProvincesBean readProvinces() {
        StringBuilder text = new StringBuilder();
        // The whole resource is gathered as bytes and decoded as UTF-8 only at the end, so a
        // multi-byte character split across two 4096-byte reads still decodes whole.
        try (InputStream in = getResources().openRawResource(R.raw.regions)) {
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            text.append(bytes.toString("UTF-8"));
        } catch (IOException e) {
            // The text is appended only after a full read, so on an IOException the stack trace is
            // printed and empty text is handed to fromJson2.
            e.printStackTrace();
        }
        return JsonUtil.fromJson2(text.toString(), ProvincesBean.class);
    }

    private static f_2 toItem(ProvincesBean.Area area) {
        // Copies the name and code and recurses into the children, and a null children list makes
        // a leaf. A province holding cities that hold districts becomes three levels.
        f_2 item = new f_2(area.getName(), area.getCode());
        if (area.getChildren() != null) {
            for (ProvincesBean.Area child : area.getChildren()) {
                item.children.add(toItem(child));
            }
        }
        return item;
    }

    /** Sends the checked form and its photos; the server keeps it for review. */
    private void submitMerchantInfo() {
        // The values come from the fields checkMerchantInfo has just filled, so this must run
        // after that check. The manager's name is read again straight from et_name.
        merchantBean = new MerchantBean();
        merchantBean.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        merchantBean.put("arg1", shopName);
        merchantBean.put("arg2", et_name.getText().toString().trim());
        merchantBean.put("arg3", idCardNumber);
        merchantBean.put("arg4", phone);
        merchantBean.put("arg5", companyName);
        merchantBean.put("arg6", tv_selector_area.getText().toString());
        merchantBean.put("arg7", shopAddress);
        merchantBean.put("arg8", shopSize);
        merchantBean.put("arg9", phone2);
        merchantBean.put("arg10", trade);
        merchantBean.put("arg11", tradeTimeText);
        merchantBean.put("arg12", agreementAddress);
        merchantBean.put("arg13", inviteCode);
        merchantBean.put("arg14", String.valueOf(longitude));
        merchantBean.put("arg15", String.valueOf(latitude));
        // Each photo key is added only when its file is set, and a key not added is simply absent
        // from the request.
        putPhoto("idNumberJustImg", idJustFile);
        putPhoto("idNumberbackImg", idbackFile);
        putPhoto("businessLicenseImg", businessLicenseFile);
        putPhoto("storeImg", storeFile);
        putPhoto("otherImg1", otherFile1);
        putPhoto("otherImg2", otherFile2);
        putPhoto("promoterImg", promoterFile);
        // The signature is built from the completed field map, so every put must come before this
        // line.
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(merchantBean.getFields(), "/api/merchant/apply");
        f.f.a.c_2.f(Check.getURL() + "/api/merchant/apply").a(params)
                .a(new ShopRegSubmitCallback(this, this, "正在提交信息，请稍后..."));
    }

    /** A photo goes with the form as Base64 text; one not taken again is left to the server. */
    private void putPhoto(String key, File file) {
        // A null file means that slot has no photo in this session.
        if (file == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length cast to int. The loop repeats because one
            // read may return fewer bytes, and if the stream ends early only the bytes read are
            // encoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flags
            // insert.
            merchantBean.put(key, Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Checks the form in the order the user fills it; the first gap is shown and stops the sign-up. */
    private void checkMerchantInfo() {
        // Every input is trimmed and kept in a field that submitMerchantInfo sends. The rules run
        // in order and the first failure wins, so an empty shop name together with a 17-character
        // ID reports only the shop name.
        shopName = et_shop_name.getText().toString().trim();
        shopSize = et_shopsize.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        phone2 = et_phone2.getText().toString().trim();
        idCardNumber = et_idcard.getText().toString().trim();
        shopAddress = et_address.getText().toString().trim();
        companyName = et_company_name.getText().toString().trim();
        agreementAddress = et_agreement_address.getText().toString().trim();
        inviteCode = et_invitecode.getText().toString().trim();
        trade = tv_selector_trade.getText().toString().trim();
        tradeTimeText = tv_selector_trade_time.getText().toString().trim();
        errorMessage = null;
        if (shopName.isEmpty()) {
            errorMessage = "店铺名称不能为空";
        } else if (et_name.getText().toString().trim().isEmpty()) {
            errorMessage = "负责人姓名不能为空";
        } else if (idCardNumber.length() != 18) {
            errorMessage = "身份证号长度不正确";
        } else if (phone.length() != 11) {
            errorMessage = "手机号码长度不正确";
        } else if (tv_selector_area.getText().toString().trim().isEmpty()) {
            errorMessage = "请选择地区";
        } else if (shopAddress.isEmpty()) {
            errorMessage = "详细地址不能为空";
        } else if (trade.isEmpty()) {
            errorMessage = "请选择行业";
        } else if (tradeTimeText.isEmpty() || !tradeTimeText.contains("-") || tradeTimeText.endsWith("-")) {
            errorMessage = "请选择营业时间";
        } else if (auditingFailedReason == null && (idJustFile == null || idbackFile == null)) {
            errorMessage = "请上传身份证正反面照片";
        } else if (auditingFailedReason == null && businessLicenseFile == null) {
            errorMessage = "营业执照不能为空";
        } else if (auditingFailedReason == null && storeFile == null) {
            errorMessage = "门头照片不能为空";
        } else if (!agreementChecked) {
            errorMessage = "请同意《商家入驻协议》";
        }
        if (errorMessage != null) {
            showToast(errorMessage);
            return;
        }
        // Location is read from AppConfig at submit time, not when the screen opens.
        longitude = AppConfig.longitude;
        latitude = AppConfig.latitude;
        submitMerchantInfo();
    }

    /**
     * This and the other package-level static methods below are accessors for classes in this
     * package. Each setter returns the value it stored.
     */
    static double setLongitude(ShopRegActivity activity, double d) {
        activity.longitude = d;
        return d;
    }

    static int setIdCardFrontIndex(ShopRegActivity activity, int i) {
        activity.idCardFrontIndex = i;
        return i;
    }

    static File setIdJustFile(ShopRegActivity activity, File file) {
        activity.idJustFile = file;
        return file;
    }

    static String setIdCardFrontUrl(ShopRegActivity activity, String s1) {
        activity.idCardFrontUrl = s1;
        return s1;
    }

    static String formatDate(ShopRegActivity activity, Date date) {
        return activity.formatDate(date);
    }

    /** A time of day as the business hours show it. */
    private String formatDate(Date date) {
        // Uses the 24-hour HH:mm pattern, so 2:05 pm becomes "14:05". Only the hours and minutes
        // are kept.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    static void showTradeTimePicker(ShopRegActivity activity, BrandTextView view) {
        activity.showTradeTimePicker(view);
    }

    /** Business hours: the picker opens for the opening time, then again for the closing time. */
    private void showTradeTimePicker(BrandTextView textView) {
        // pickerChanged is cleared on each opening. The type array turns on only the hour and
        // minute columns, and random_dialog keeps the same picker.
        pickerChanged = false;
        timePicker = new TimePickerBuilder(this, new ShopRegDateSelectListener(this, textView))
                .setType(new boolean[]{false, false, false, true, true, false}).build();
        random_dialog = timePicker;
        timePicker.show();
    }

    String dateToChineseDay(Date date) {
        // Gives the same HH:mm text as formatDate, for example "09:30".
        return formatDate(date);
    }

    /** The first pick: the opening time. */
    void verifySelector_random(String time) {
        verifyAmount = time;
    }

    /** The opening time is shown while the closing time is picked. */
    void generateRandomAmount(BrandTextView dateView) {
        // With verifyAmount "09:00" the row reads "09:00-". checkMerchantInfo rejects that until a
        // closing time follows the dash.
        dateView.setText(verifyAmount + "-");
    }

    /** The second pick: the closing time. */
    void verifySelect_business(String time) {
        verifyChineseDay = time;
    }

    /** Compresses a chosen photo (Luban); ShopRegImageCompressListener keeps it under filename's slot. */
    private void uploadImage(String path, String filename) {
        // The key passed as filename, for example storeImg, is what ShopRegImageCompressListener
        // receives to tell which slot the result belongs to.
        top.zibin.luban.Luban.with(this).load(new File(path))
                .setCompressListener(new ShopRegImageCompressListener(this, filename)).launch();
    }

    static boolean getAgreementChecked(ShopRegActivity activity) {
        return activity.agreementChecked;
    }

    static boolean setAgreementChecked(ShopRegActivity activity, boolean checked) {
        activity.agreementChecked = checked;
        return checked;
    }

    static double setLatitude(ShopRegActivity activity, double d) {
        activity.latitude = d;
        return d;
    }

    static int setIdCardBackIndex(ShopRegActivity activity, int i) {
        activity.idCardBackIndex = i;
        return i;
    }

    static File setIdbackFile(ShopRegActivity activity, File file) {
        activity.idbackFile = file;
        return file;
    }

    static String getIdCardBackUrl(ShopRegActivity activity) {
        return activity.idCardBackUrl;
    }

    static String setIdCardBackUrl(ShopRegActivity activity, String s1) {
        activity.idCardBackUrl = s1;
        return s1;
    }

    static int setManagerIndex(ShopRegActivity activity, int i) {
        activity.managerIndex = i;
        return i;
    }

    static File setBusinessLicenseFile(ShopRegActivity activity, File file) {
        activity.businessLicenseFile = file;
        return file;
    }

    static String setManagerUrl(ShopRegActivity activity, String s1) {
        activity.managerUrl = s1;
        return s1;
    }

    static ArrayList getTradeItems(ShopRegActivity activity) {
        return activity.tradeItems;
    }

    static int setShopIndex(ShopRegActivity activity, int i) {
        activity.shopIndex = i;
        return i;
    }

    static File setStoreFile(ShopRegActivity activity, File file) {
        activity.storeFile = file;
        return file;
    }

    static String getShopUrl(ShopRegActivity activity) {
        return activity.shopUrl;
    }

    static String setShopUrl(ShopRegActivity activity, String s1) {
        activity.shopUrl = s1;
        return s1;
    }

    private void showToast(String message) {
        // Uses the platform Toast with this activity as context, for the form's error messages and
        // photo errors.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    static int getPhotoCaseIndex(ShopRegActivity activity) {
        return activity.photoCaseIndex;
    }

    static File setPromoterFile(ShopRegActivity activity, File file) {
        activity.promoterFile = file;
        return file;
    }

    static String setShopAndPromoterUrl(ShopRegActivity activity, String s1) {
        activity.shopAndPromoterUrl = s1;
        return s1;
    }

    static MerchantBean getMerchantBean(ShopRegActivity activity) {
        return activity.merchantBean;
    }

    static File setOtherFile1(ShopRegActivity activity, File file) {
        activity.otherFile1 = file;
        return file;
    }

    static String setIdCardOrderFrontUrl(ShopRegActivity activity, String s1) {
        activity.idCardOrderFrontUrl = s1;
        return s1;
    }

    static File setOtherFile2(ShopRegActivity activity, File file) {
        activity.otherFile2 = file;
        return file;
    }

    static String getIdCardOrderBackUrl(ShopRegActivity activity) {
        return activity.idCardOrderBackUrl;
    }

    static String setIdCardOrderBackUrl(ShopRegActivity activity, String s1) {
        activity.idCardOrderBackUrl = s1;
        return s1;
    }

    static com.gklee.regionselector.B getAreaSelector(ShopRegActivity activity) {
        return activity.areaSelector;
    }

    static String setErrorMessage(ShopRegActivity activity, String s1) {
        activity.errorMessage = s1;
        return s1;
    }

    static String getProvince(ShopRegActivity activity) {
        return activity.province;
    }

    /** The photo slots: a tap on a photo picks its source, a tap on its cross removes it. */
    private void onViewClick(View view) {
        // Reached from onClick's default branch. A delete clears the file field that submit reads,
        // so the slot is then absent from the request and, outside resubmission, the required
        // photo check fails.
        switch (view.getId()) {
            case R.id.iv_idcard_pros:
                pickPhoto(CASE_IDCARD_FRONT);
                break;
            case R.id.iv_idcard_cons:
                pickPhoto(CASE_IDCARD_BACK);
                break;
            case R.id.iv_manager:
                pickPhoto(CASE_MANAGER);
                break;
            case R.id.iv_shop:
                pickPhoto(CASE_SHOP);
                break;
            case R.id.iv_idcard_pros_order:
                pickPhoto(CASE_IDCARD_ORDER_FRONT);
                break;
            case R.id.iv_idcard_cons_order:
                pickPhoto(CASE_IDCARD_ORDER_BACK);
                break;
            case R.id.iv_shop_and_promoter:
                pickPhoto(CASE_SHOP_AND_PROMOTER);
                break;
            case R.id.iv_idcard_pros_delect:
                idJustFile = null;
                clearPhoto(iv_idcard_pros, iv_idcard_pros_delect);
                break;
            case R.id.iv_idcard_cons_delect:
                idbackFile = null;
                clearPhoto(iv_idcard_cons, iv_idcard_cons_delect);
                break;
            case R.id.iv_manager_delect:
                // The manager cross clears the licence file, matching onActivityResult's
                // CASE_MANAGER mapping.
                businessLicenseFile = null;
                clearPhoto(iv_manager, iv_manager_delect);
                break;
            case R.id.iv_shop_delect:
                storeFile = null;
                clearPhoto(iv_shop, iv_shop_delect);
                break;
            case R.id.iv_idcard_pros_order_delect:
                otherFile1 = null;
                clearPhoto(iv_idcard_pros_order, iv_idcard_pros_order_delect);
                break;
            case R.id.iv_idcard_cons_order_delect:
                otherFile2 = null;
                clearPhoto(iv_idcard_cons_order, iv_idcard_cons_order_delect);
                break;
            case R.id.iv_shop_and_promoter_delect:
                promoterFile = null;
                clearPhoto(iv_shop_and_promoter, iv_shop_and_promoter_delect);
                break;
        }
    }

    private void pickPhoto(int caseIndex) {
        // The slot must be stored before the chooser opens, because the camera or album result
        // carries only the request code.
        photoCaseIndex = caseIndex;
        photoSelectDialog = new ImagePicker(this, this);
        photoSelectDialog.show();
    }

    private void clearPhoto(ImageView photo, ImageView cross) {
        // Restores the placeholder and hides the cross. The caller clears the matching file field.
        photo.setImageResource(R.drawable.merchant_placeholder);
        cross.setVisibility(View.GONE);
    }

    static String getCity(ShopRegActivity activity) {
        return activity.city;
    }

    static String getDistrict(ShopRegActivity activity) {
        return activity.district;
    }

    static ArrayList getAreaItems(ShopRegActivity activity) {
        return activity.areaItems;
    }

    static int getManagerIndex(ShopRegActivity activity) {
        return activity.managerIndex;
    }

    static ProvincesBean getSelectedProvince(ShopRegActivity activity) {
        return activity.selectedProvince;
    }

    static int getShopIndex(ShopRegActivity activity) {
        return activity.shopIndex;
    }

    static String getTradeTimeText(ShopRegActivity activity) {
        return activity.tradeTimeText;
    }

    static void checkMerchantInfo(ShopRegActivity activity) {
        activity.checkMerchantInfo();
    }

    static TimePickerView getTimePicker(ShopRegActivity activity) {
        return activity.timePicker;
    }

    private void openAlbum() {
        // ACTION_PICK on the shared image store returns the chosen Uri to onActivityResult under
        // REQUEST_CODE_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    private void openCamera() {
        // Without camera permission this asks for it and stops. onRequestPermissionsResult calls
        // openCamera again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
            return;
        }
        // Each shot gets a new file in the app cache named by slot and time, and cameraFile keeps
        // it for onActivityResult.
        cameraFile = new File(getCacheDir(), "shopreg_" + photoCaseIndex + "_" + System.currentTimeMillis() + ".jpg");
        // The file is shared through FileProvider with the authority package name + ".provider",
        // which must match the provider declared for the app. The write grant lets the camera app
        // fill the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty result array, which arrives when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("请允许使用相机");
            }
        }
    }

    /** 0: the camera, 1: the album. */
    @Override
    public void onPhotoSelected(int index) {
        // Any value other than 0 opens the album.
        if (index == 0) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous photo.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_AGREEMENT) {
            // A RESULT_OK from the agreement screen ticks the box. This path never unticks it.
            agreementChecked = true;
            register_iv_agreement.setImageResource(R.drawable.ic_checked);
            return;
        }
        File photo;
        if (requestCode == REQUEST_CODE_ALBUM) {
            if (data == null || data.getData() == null) {
                return;
            }
            // The picked image is copied into the cache so it can be decoded and compressed from a
            // file path. A file-scheme Uri is opened directly, and any other through the content
            // resolver.
            photo = new File(getCacheDir(), "shopreg_" + photoCaseIndex + "_" + System.currentTimeMillis() + ".jpg");
            Uri picked = data.getData();
            try (InputStream in = "file".equals(picked.getScheme())
                    ? new FileInputStream(picked.getPath()) : getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(photo)) {
                // When FileUtil2.isPrivateFile flags the Uri, the copy is abandoned with the same
                // failure toast.
                if (FileUtil2.isPrivateFile(this, picked)) {
                    throw new IOException("not readable");
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | NullPointerException e) {
                showToast("图片读取失败");
                return;
            }
        } else if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_CROP) {
            // Camera and crop results both read the file handed to the camera. A missing file or
            // one that is not a regular file means nothing was written.
            photo = cameraFile;
            if (photo == null || !photo.isFile()) {
                return;
            }
        } else {
            return;
        }
        ImageView target;
        ImageView cross;
        String key;
        // The slot decides the view, the cross and the upload key. For example,
        // CASE_IDCARD_ORDER_FRONT fills iv_idcard_pros_order and sends otherImg1. Any other index
        // ends here without a preview.
        switch (photoCaseIndex) {
            case CASE_IDCARD_FRONT:
                target = iv_idcard_pros;
                cross = iv_idcard_pros_delect;
                key = "idNumberJustImg";
                break;
            case CASE_IDCARD_BACK:
                target = iv_idcard_cons;
                cross = iv_idcard_cons_delect;
                key = "idNumberbackImg";
                break;
            case CASE_MANAGER:
                target = iv_manager;
                cross = iv_manager_delect;
                key = "businessLicenseImg";
                break;
            case CASE_SHOP:
                target = iv_shop;
                cross = iv_shop_delect;
                key = "storeImg";
                break;
            case CASE_IDCARD_ORDER_FRONT:
                target = iv_idcard_pros_order;
                cross = iv_idcard_pros_order_delect;
                key = "otherImg1";
                break;
            case CASE_IDCARD_ORDER_BACK:
                target = iv_idcard_cons_order;
                cross = iv_idcard_cons_order_delect;
                key = "otherImg2";
                break;
            case CASE_SHOP_AND_PROMOTER:
                target = iv_shop_and_promoter;
                cross = iv_shop_and_promoter_delect;
                key = "promoterImg";
                break;
            default:
                return;
        }
        // The full-size file is decoded for the preview. If decoding fails, the slot keeps its old
        // image, but the cross is still shown and compression still starts.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(photo.getPath());
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
        }
        cross.setVisibility(View.VISIBLE);
        uploadImage(photo.getPath(), key);
    }

    /** Every id listed here goes to this one handler. */
    @OnClick({R.id.tv_selector_trade_time, R.id.iv_shop_and_promoter_delect, R.id.ll_register_agreement,
            R.id.tv_submit, R.id.tv_selector_trade, R.id.register_tv_agreement, R.id.iv_back,
            R.id.tv_selector_area, R.id.iv_idcard_pros, R.id.iv_idcard_cons, R.id.iv_manager, R.id.iv_shop,
            R.id.iv_idcard_pros_delect, R.id.iv_idcard_cons_delect, R.id.iv_manager_delect, R.id.iv_shop_tips,
            R.id.iv_case_idcard, R.id.iv_case_manager, R.id.iv_case_shop, R.id.iv_idcard_pros_order,
            R.id.iv_idcard_cons_order, R.id.iv_shop_and_promoter, R.id.iv_idcard_pros_order_delect,
            R.id.iv_idcard_cons_order_delect, R.id.iv_shop_delect, R.id.iv_case_idcard_order})
    void onClick(View view) {
        // The selectors, the agreement controls, submit, back and the sample buttons are handled
        // here. The photo slots and their crosses fall through to onViewClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_selector_area:
                showAreaSelector();
                break;
            case R.id.tv_selector_trade:
                showTradeSelector();
                break;
            case R.id.tv_selector_trade_time:
                showTradeTimePicker(tv_selector_trade_time);
                break;
            case R.id.ll_register_agreement:
                // Tapping the row flips the box each time. Opening the agreement text instead sets
                // it true when that screen returns RESULT_OK.
                agreementChecked = !agreementChecked;
                register_iv_agreement.setImageResource(agreementChecked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                break;
            case R.id.register_tv_agreement:
                startActivityForResult(new Intent(this, ShopRegAgreementActivity.class), REQUEST_CODE_AGREEMENT);
                break;
            case R.id.tv_submit:
                // Submit only runs the check, and checkMerchantInfo sends the form when every rule
                // passes.
                checkMerchantInfo();
                break;
            case R.id.iv_case_idcard:
                showPhotoDialog(CASE_IDCARD_FRONT);
                break;
            case R.id.iv_case_idcard_order:
                showPhotoDialog(CASE_IDCARD_ORDER_FRONT);
                break;
            case R.id.iv_case_manager:
                showPhotoDialog(CASE_MANAGER);
                break;
            case R.id.iv_case_shop:
                showPhotoDialog(CASE_SHOP);
                break;
            case R.id.iv_shop_tips:
                // The tips button shows the shop-and-promoter sample.
                showPhotoDialog(CASE_SHOP_AND_PROMOTER);
                break;
            default:
                onViewClick(view);
                break;
        }
    }
}
