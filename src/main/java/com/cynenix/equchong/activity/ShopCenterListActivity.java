/*
 * Shows a merchant summary card. After the views are bound, the saved token is read, the status
 * bar is adjusted using the title view, and a signed request for the merchant's top-level info is
 * sent, with ShopListInfoCallback receiving the reply. showShopInfo puts the store picture,
 * merchant name and city from a ShopCenterInfo onto the card. The back button closes the screen,
 * and the shop-manager entry opens ShopCenterActivity.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopCenterListActivity extends BaseActivity {
    private static final String ENCODED_STRING = "~IA==~";

    @BindView(R.id.view_title)
    View view_title;

    @BindView(R.id.im_you)
    ImageView im_you;
    @BindView(R.id.im_qiang)
    ImageView im_qiang;
    @BindView(R.id.im_hui)
    ImageView im_hui;
    @BindView(R.id.im_shop)
    ImageView im_shop;
    @BindView(R.id.starsScore)
    TextView starsScore;
    @BindView(R.id.stars)
    ImageView stars;
    @BindView(R.id.stars2)
    ImageView stars2;
    @BindView(R.id.stars3)
    ImageView stars3;
    @BindView(R.id.stars4)
    ImageView stars4;
    @BindView(R.id.stars5)
    ImageView stars5;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;

    ShopCenterInfo shopInfo;
    /**
     * Read in initView before loadShopInfo, which sends it as its sole parameter. It is the empty
     * string when nothing is stored.
     */
    private String token;

    public ShopCenterListActivity() {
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
        setContentView(R.layout.activity_shopcenter_list);

        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        adjustStatusBar(view_title);
        loadShopInfo();
    }

    private void loadShopInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", token);
        // Same endpoint and parameters as the request in ShopCenterActivity. The path given for
        // signing has to match the one appended to the URL.
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/getMerchantInFoTop");
        f.f.a.k.f_2 request = f.f.a.c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop").a(requestParams);
        // Unlike the request in ShopCenterActivity, this callback is given non-empty text as its
        // third argument.
        request.a(new ShopListInfoCallback(this, this, "正在获取店铺信息"));
    }

    /**
     * The parameter shadows the shopInfo field, which this method leaves unchanged. Only the
     * image, name and address views are filled; the score and star views are not touched.
     */
    void showShopInfo(ShopCenterInfo shopInfo) {
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getStoreImg()).into(im_shop);
        tv_name.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantName());
        tv_address.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantCity());
    }

    /**
     * Package-private, so other classes in this package can show a short toast here.
     */
    void showMessage(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_back, R.id.go_shop_manager})
    void viewClick(View view) {
        // Both bound IDs have a case. Any other ID reaches no branch and nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.go_shop_manager:
                startPage(ShopCenterActivity.class);
                break;
        }
    }


}
