/*
 * Runs the face-to-face scan screen, where a scanned code either looks up a merchant verification
 * or starts a bean transfer to another user, depending on the "tradeFlag" intent extra. onCreate
 * binds the views, reads the stored token and calls initView. initView checks real-name status,
 * attaches the amount watcher and requests the transfer limit. Codes from the scanner result or a
 * picked picture reach handleCode through onActivityResult. The static setters, showPayLayout and
 * toScanResult let other classes feed server answers back into the screen. transfer sends the
 * amount and password only after every check passes, and payFlag blocks a second send while one is
 * pending.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ScanShopPression;
import com.cynenix.equchong.model.ShopCheckDeviceBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class ScanActivity extends BaseActivity {
    @BindView(R.id.beanCount)
    TextView beanCount;
    @BindView(R.id.beanNumInput)
    EditText numInput;
    @BindView(R.id.chooseImage)
    TextView chooseImage;
    @BindView(R.id.codeImage)
    ImageView codeImage;
    //获取图片缓存
    @BindView(R.id.imgaeCache)
    ImageView imageCache;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_help)
    ImageView iv_help;
    @BindView(R.id.passwordInput)
    EditText passwordInput;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.payLayout)
    RelativeLayout paylayout;
    @BindView(R.id.scanButton)
    Button scanButton;
    @BindView(R.id.tv_beanCount_out)
    TextView tv_beanCount_out;
    @BindView(R.id.title_head)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.wallet)
    TextView wallet;
    @BindView(R.id.mztk)
    TextView mztk;
    @BindView(R.id.nickName)
    TextView nickName;
    private Context context;
    /**
     * Upper limit on beans per transfer; null means isAmountValid applies no upper bound.
     */
    private Integer tradeCount;
    /**
     * Current text of the amount field, kept by AmountWatcher and cleared by refreshState.
     */
    private String amountText = "";
    /**
     * A code that counts as the user's own; handleCode refuses to transfer to it. It is set only
     * through setInputText.
     */
    private String inputText = "";
    /**
     * True while a transfer request is out; transfer returns early while it is set, and
     * refreshState or setPayFlag clears it.
     */
    private Boolean payFlag = false;
    /**
     * Fee per bean; the fee shown is this value times the typed amount.
     */
    private BigDecimal amount = new BigDecimal("0");
    /**
     * Field initializers run in order, so this starts as false; transfer refuses to send until
     * setCheckFlag sets it to true.
     */
    private Boolean checkFlag = payFlag;
    private DialogWindow loadingDialog;
    /**
     * The user found for the scanned code; it is null until showPayLayout and reset by
     * refreshState, and transfer requires it.
     */
    private ScanShopPression shopPression;
    private String token;
    /**
     * Taken from the intent, defaulting to false; true sends every code to the verification lookup
     * instead of the user lookup.
     */
    private boolean tradeFlag;

    public ScanActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void checkRealName() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only status "2" continues; any other status shows a toast and closes the screen.
        if (AppConfig.realNameStatus.equals("2")) {
            new f.e.b.e.a.a_2(this).e();
        } else {
            Toast.makeText(this, "请先实人认证", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private static final String c71748c3_605d_4937_b1a0_477babe08fbf = "~IOS4qg==~IOS4quezluixhu+8nwoK5omL57ut6LS577ya~L2FwaS9tZXJjaGFudC9jaGVja0Rlc3Ryb3k=~L2FwaS9tZXJjaGFudC9nZXRDaGVja0Rlc3Ryb3k=~L2FwaS90cmFkZS9nZXRGbGFnQnlJbnZpdGVDb2Rl~L2FwaS90cmFkZS9wMnBUcmFkZQ==~L2FwaS90cmFkZS90cmFkZUJlYW4=~MA==~TUVOVQ==~WzAtOV17MSx9~X2RhdGE=~YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlBJQ0s=~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~cDJwLQ==~cGF5bWVudA==~dGVzdA==~dXRmLTg=~emh66I635Y+W57OW6LGG5Lqk5piT~5YWR5o2i56CB77ya~5Y+W5raI~5Zu+54mH6K+G5Yir5LqM57u056CB~5oC75Lu377ya~5omr5LiA5omr5Yqf6IO95piv5LiT5Li65a6e5L2T5ZWG5a625o+Q5L6b55qE5b+r5o235pS25Y+W57OW6LGG5Yqf6IO977yM6YCC5ZCI55So5oi35Y+M5pa56Z2i5a+56Z2i5pON5L2c77yM5LiN5bu66K6u6ZmM55Sf5Lq65LmL6Ze05L2/55So44CC57OW6LGG5LqS6L2s77yM5ZWG5a625Y+v56uL5Y2z5Yiw6LSm77yM6LSm5Y+35YaF55qE57OW6LGG5LiA57uP6L2s5Ye65peg5rOV6YCA5Zue44CC5YWs5Y+45LiN5Lya5Li65Lu75L2V6LSm5Y+35LmL6Ze055qE57OW6LGG6L2s6LWg5YGa5ouF5L+d44CC6K+355So5oi35Zyo5pON5L2c5YmN56Gu6K6k5a+55pa55L+h5oGv55yf5a6e5Y+v6Z2g77yM5LiN6KaB6L275L+h6ZmM55Sf5Lq655qE6auY5Yip6K+x5oOR77yM6LCo6Ziy5LiK5b2T5Y+X6aqX44CCCgrmuKnppqjmj5DnpLrvvJrmnKzmrKHljYfnuqfmmoLml7blj6rmj5DkvpvlronljZPniYjmm7TmlrDjgII=~5pyJ5pWI5pyf6Iez77ya~5pyq6K+G5Yir5Yiw5LqM57u056CB6K+36YeN6K+V~5q2j5Zyo6I635Y+W5a+55pa55p2D6ZmQ~5q2j5Zyo6L2s6LWg77yM6K+356iN5YCZ~55u45YaM6I635Y+W5LqM57u056CB~56Gu6K6k~56Gu6K6k6L2s6LWgIA==~57OW6LGG~6K6i5Y2V5Y+377ya~6K+35YWI5a6e5Lq66K6k6K+B~6K+35Yu/5omr5o+P5pys5Lq65LqM57u056CB~6K+35omr5o+P6Laj5YWF5LqM57u056CB~6K+356Gu5L+d6L2s5aKe5pWw5LiO5a+G56CB5aGr5YaZ5a6M5pW0~6K+36L6T5YWl5q2j56Gu55qE57OW6LGG5pWw~6L2s6LWg56Gu6K6k~6aOO6Zmp5o+Q56S6~";

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        // finish() inside checkRealName does not end this method, so the listener and the limit
        // request still run after it.
        checkRealName();
        registerListeners();
        this.loadMaxTradeCount();
        return;
    }

    private void loadMaxTradeCount() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        // The signed parameters are built from the map and the same path that the URL uses; the
        // token is sent as arg0.
        d_2 params = AppUtils.buildSignedParams(map, "/api/trade/getp2pMaxTradeCount");
        c_2.f(Check.getURL() + "/api/trade/getp2pMaxTradeCount").a((Object) "getp2pMaxTradeCount").a(params).a(new TradeInfoCallback2(this, this, "正在获取用户基础信息"));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acvivity_scan);
        ButterKnife.bind(this);
        tvTitle.setText("面对面扫一扫");
        iv_help.setVisibility(View.VISIBLE);
        // A missing extra gives false, which means transfer mode.
        tradeFlag = getIntent().getBooleanExtra("tradeFlag", false);
        mRelativeLayout.setBackground(null);
        this.context = this;
        // Empty when no token is stored; every request sends this value as arg0 as it stands.
        this.token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        initView();
        return;
    }

    /** Clears the transfer form and forgets the scanned user, so the next transfer needs a new scan. */
    private void refreshState() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // INVISIBLE hides the form but keeps its space in the layout.
        paylayout.setVisibility(View.INVISIBLE);
        numInput.setText("");
        passwordInput.setText("");
        amountText = "";
        shopPression = null;
        payFlag = false;
        // amountText is already empty here, so the button goes back to its plain label.
        setupPayButton();
    }

    /** Shows the looked-up verification and, on confirm, sends it to be checked off. */
    private void showDevice(ShopCheckDeviceBean deviceBean) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        new AlertDialog.Builder(this)
                .setTitle("核销确认")
                .setMessage("订单号：" + deviceBean.getOrderNo() + "\n商品：" + deviceBean.getGoodsName()
                        + "\n数量：" + deviceBean.getNum() + "\n用户：" + deviceBean.getUserName())
                .setNegativeButton("取消", null)
                .setPositiveButton("确认核销", (dialog, which) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("arg0", token);
                    map.put("arg1", deviceBean.getCheckCode());
                    d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/check");
                    // Inside the lambda, `this` is still the activity, so the callback gets the
                    // activity as both of its arguments.
                    c_2.f(Check.getURL() + "/api/merchant/check").a((Object) "merchantCheck").a(params).a(new ScanVerifyCallback(this, this, "核销中"));
                })
                .create().show();
    }

    /** Code "1" from the verification lookup: shows what the code is for. */
    void toScanResult(ShopCheckDeviceBean deviceBean) {
        showDevice(deviceBean);
    }

    /**
     * errCode appears only in the log; the dialog has a single button that just dismisses it.
     */
    private void showErrorDialog(Integer errCode, String msg) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("scan", errCode + "," + msg);
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setPositiveButton("确认", null).create().show();
    }

    /**
     * Uses the context stored in onCreate, which is null before onCreate runs.
     */
    private void showMessage(Integer errCode, String message) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("scan", errCode + "," + message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A whole number of beans, at least one and no more than the beans that may be transferred. */
    private boolean isAmountValid(String value) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        // Only digits pass, so "-5", "1.5" and "" fail; leading zeros pass, e.g. "007" counts as
        // 7.
        if (value == null || !value.matches("[0-9]{1,}")) {
            return false;
        }
        BigDecimal count = new BigDecimal(value);
        // BigDecimal accepts digit strings of any length without overflow. With tradeCount 100,
        // "100" passes, "101" fails and "0" fails on signum.
        return count.signum() > 0 && (tradeCount == null || count.compareTo(new BigDecimal(tradeCount)) <= 0);
    }

    private void registerListeners() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The watcher runs after every edit, so the fee on the button follows the typing.
        numInput.addTextChangedListener(new AmountWatcher());
    }

    /** Shows the fee of the typed amount on the pay button. */
    private void setupPayButton() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isAmountValid(amountText)) {
            // With amount 0.02 and amountText "150", the button shows a fee of 3.00, because the
            // product's scale is the sum of both scales (2 + 0).
            payButton.setText("转赠（手续费：" + amount.multiply(new BigDecimal(amountText)) + "）");
        } else {
            payButton.setText("转赠");
        }
    }

    /** Keeps amountText up to date with the amount field. */
    private class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This also runs for programmatic changes, such as setText("") in refreshState.
            amountText = s.toString();
            setupPayButton();
        }
    }

    /** Sends the typed amount and pay password to move beans to the scanned user. */
    private void transfer() {
        // The checks run in order: real-name status, scanned user, both fields filled, a valid
        // amount, then no transfer already pending.
        if (!checkFlag) {
            showMessage(0, "请先实人认证");
            return;
        }
        if (shopPression == null) {
            showMessage(0, "请先扫描对方的收豆码");
            return;
        }
        String password = passwordInput.getText().toString();
        if (amountText.isEmpty() || password.isEmpty()) {
            showMessage(0, "请填写转赠数量和支付密码");
            return;
        }
        if (!isAmountValid(amountText)) {
            showMessage(0, "转赠数量不正确");
            return;
        }
        // The pending guard comes last, so a rejected attempt never sets payFlag.
        if (payFlag) {
            return;
        }
        // Set before sending; only refreshState or setPayFlag clears it again.
        payFlag = true;
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        map.put("arg1", shopPression.getInviteCode());
        // The amount is sent as typed, so "007" goes out as "007".
        map.put("arg2", amountText);
        map.put("arg3", password);
        d_2 params = AppUtils.buildSignedParams(map, "/api/trade/transfer");
        c_2.f(Check.getURL() + "/api/trade/transfer").a((Object) "transfer").a(params).a(new ScanTransferCallback(this, this, "转赠中"));
    }

    /** A scanned or decoded code: looked up as a verification (tradeFlag) or as a user to transfer to. */
    private void handleCode(String code) {
        // Verification mode skips the self-transfer check and returns after starting its lookup.
        if (tradeFlag) {
            Map<String, String> map = new HashMap<>();
            map.put("arg0", token);
            map.put("arg1", code);
            d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/getCheckInfo");
            c_2.f(Check.getURL() + "/api/merchant/getCheckInfo").a((Object) "getCheckInfo").a(params).a(new ScanCheckCallback(this, this, "正在查询核销信息"));
            return;
        }
        // A code equal to inputText or to the user's own invite code is refused before any request
        // is made.
        if (code.equals(inputText) || code.equals(getInviteCode())) {
            showMessage(0, "不能向自己转赠");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        map.put("arg1", code);
        d_2 params = AppUtils.buildSignedParams(map, "/api/trade/getUserByCode");
        c_2.f(Check.getURL() + "/api/trade/getUserByCode").a((Object) "getUserByCode").a(params).a(new ScanUserCallback(this, this, "正在查询对方信息"));
    }

    /** The scanned user, found: the transfer form opens with their nickname. */
    void showPayLayout(ScanShopPression pression) {
        shopPression = pression;
        paylayout.setVisibility(View.VISIBLE);
        // The nickname from the lookup is shown so the user can confirm who receives the beans.
        nickName.setText("对方昵称：" + pression.getNickName());
    }

    @OnClick({R.id.iv_help, R.id.iv_back, R.id.scanButton, R.id.payButton, R.id.mztk, R.id.chooseImage})
    void ViewClick(View view) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
            case R.id.mztk:
                showErrorDialog(0, getString(R.string.scan_help));
                break;
            case R.id.scanButton:
                new f.e.b.e.a.a_2(this).e();
                break;
            case R.id.chooseImage:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
                break;
            case R.id.payButton:
                transfer();
                break;
        }
    }

    /**
     * Request code that marks picked-picture results in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onActivityResult(requestCode, resultCode, data);
        // code starts as whatever a_2.b returns for this result; a picked picture replaces it
        // below.
        String code = f.e.b.e.a.a_2.b(requestCode, resultCode, data);
        // Only a successful pick with a data Uri is decoded; a cancelled pick leaves code as a_2.b
        // returned it.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            code = decodeImage(data.getData());
            // A picture without a readable QR code shows a toast and ends handling here.
            if (code == null) {
                showMessage(0, "图片中没有二维码");
                return;
            }
        }
        // A null or empty code is ignored.
        if (code != null && !code.isEmpty()) {
            handleCode(code);
        }
    }

    /** The text of the QR code in a picked picture, or null. */
    private String decodeImage(Uri uri) {
        // try-with-resources closes the stream on every path, including when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // One int per pixel, so a 1000×1000 picture needs 1,000,000 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // QRCodeReader.decode throws when it finds no code; the catch below turns that, and
            // any other failure, into null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            LogUtil2.e("scan", e.toString());
            return null;
        }
    }

    static void setCheckFlag(ScanActivity a, boolean realNameOk) {
        a.checkFlag = realNameOk;
    }

    static void setTradeCount(ScanActivity a, Integer count) {
        a.tradeCount = count;
    }

    static String getInputText(ScanActivity a) {
        return a.inputText;
    }

    static void setInputText(ScanActivity a, String code) {
        a.inputText = code;
    }

    static void setAmount(ScanActivity a, String chargeRate) {
        // A null or empty rate becomes 0, e.g. "" gives a fee of 0 for any amount; a non-numeric
        // string throws NumberFormatException.
        a.amount = new BigDecimal(chargeRate == null || chargeRate.isEmpty() ? "0" : chargeRate);
    }

    static void setPayFlag(ScanActivity a, boolean paying) {
        a.payFlag = paying;
    }

    static BigDecimal getAmount(ScanActivity a) {
        return a.amount;
    }

}
