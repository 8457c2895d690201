/*
 * Shows the merchant center screen: once the layout is inflated and its views bound, the title bar
 * is restyled, the saved login token is read and a signed request for the merchant's top-level
 * info is sent, with MerchantInfoTopCallback receiving the reply. The token field links setup and
 * the request, so it has to be filled before loadMerchantInfo runs. Back and change taps are
 * handled by ShopCenterBackListener and ShopCenterChangeListener, each built with this activity.
 * onBackClick closes the screen, and onChangeClick calls newactivityresult with
 * ShopChangeCActivity and request code 1.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopCenterActivity extends BaseActivity {
    private static final String ENCODED_STRING = "~Y2hhbmdl~";

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseTitleLayout)
    RelativeLayout baseTitleLayout;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.im_you)
    ImageView imYou;
    @BindView(R.id.im_qiang)
    ImageView imQiang;
    @BindView(R.id.im_hui)
    ImageView imHui;
    @BindView(R.id.im_shop)
    ImageView imShop;
    @BindView(R.id.starsScore)
    AppCompatTextView starsScore;
    @BindView(R.id.stars)
    AppCompatImageView stars;
    @BindView(R.id.stars2)
    AppCompatImageView stars2;
    @BindView(R.id.stars3)
    AppCompatImageView stars3;
    @BindView(R.id.stars4)
    AppCompatImageView stars4;
    @BindView(R.id.stars5)
    AppCompatImageView stars5;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    ShopCenterInfo shopInfo;
    /**
     * Login token stored in shared preferences under "EQuChongToken". If nothing was saved it is
     * the empty string, and that value is still sent.
     */
    private String token;

    public ShopCenterActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsshopcenter);
        // Binding has to come before initView and bindListeners, because both of them use the
        // bound views; run earlier, those fields would still be null.
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The shared title setup runs first, and the back icon, title colour and background set
        // below then replace its look for this screen.
        initTitleLayout(tTitleLayout);
        ivBack.setImageResource(R.mipmap.whiteback);
        baseTitle.setTextColor(MyApp.getInstance().getResources().getColor(R.color.white));
        tTitleLayout.setBackgroundColor(MyApp.getInstance().getResources().getColor(R.color.color00000000));

        baseTitle.setText("商家中心");
        // Read here, before loadMerchantInfo, because that request sends this value as its sole
        // parameter.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        loadMerchantInfo();
    }

    private void loadMerchantInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", token);
        // The endpoint path appears both in the signing call and in the URL below. Keep the two in
        // step if the endpoint changes.
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/getMerchantInFoTop");
        f.f.a.k.f_2 request = f.f.a.c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop").a(requestParams);
        // The reply goes to MerchantInfoTopCallback, which is given this activity in both of its
        // first two arguments.
        request.a(new MerchantInfoTopCallback(this, this, ""));
    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        ivBack.setOnClickListener(new ShopCenterBackListener(this));
        tvChange.setOnClickListener(new ShopCenterChangeListener(this));
    }

    /**
     * Package-private, so other classes in this package can show a short toast on this screen.
     */
    void showMessage(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the title back to its default text and empties the address line; every other view keeps
     * what it shows.
     */
    void resetState() {
        baseTitle.setText("商家中心");
        tvAddress.setText("");
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onChangeClick(View view) {
        // 1 is the request code given along with ShopChangeCActivity, so any handler matching the
        // returned result has to use the same number.
        newactivityresult(ShopChangeCActivity.class, 1);

    }
}
