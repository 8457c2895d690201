/*
 * Shows a merchant's qualification details taken from the ShopCenterInfo passed in the intent
 * extra "SHOPINFO". onCreate stores it, and initView copies its merchant fields into the text
 * views and loads its image URLs into the image views with Glide. No request for the data itself
 * is sent, so the caller must supply that extra. Tapping one of the seven document images opens
 * ShopBrandParmeterboActivity with that image's URL and one of the REQUEST_CODE constants.
 * onResult maps the same codes back to the same image views, so the view, URL and code lists must
 * stay aligned.
 */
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

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.ShopCenterInfo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopCenterInfoActivity extends BaseActivity {
    /**
     * Base for the request codes. Each image slot below uses this base plus an offset; for
     * example, the ID card front is 10000 + 1 = 10001.
     */
    public static final int REQUEST_CODE_10000 = 10000;   //返回页面code

    public static final int REQUEST_CODE_10001 = REQUEST_CODE_10000 + 1;   //返回页面code
    public static final int REQUEST_CODE_10002 = REQUEST_CODE_10000 + 2;   //返回页面code
    public static final int REQUEST_CODE_10003 = REQUEST_CODE_10000 + 3;   //返回页面code
    public static final int REQUEST_CODE_10004 = REQUEST_CODE_10000 + 4;   //返回页面code

    /**
     * Offset 5 is skipped, so no image slot uses 10005.
     */
    public static final int REQUEST_CODE_10006 = REQUEST_CODE_10000 + 6;   //返回页面code
    public static final int REQUEST_CODE_10007 = REQUEST_CODE_10000 + 7;   //返回页面code
    public static final int REQUEST_CODE_10008 = REQUEST_CODE_10000 + 8;   //返回页面code

    @BindView(R.id.tv_invitecode)
    BrandTextView tv_invitecode;
    @BindView(R.id.tv_shop_name)
    BrandTextView tv_shop_name;
    @BindView(R.id.tv_title)
    BrandTextView tv_title;
    @BindView(R.id.tv_name)
    BrandTextView tv_name;
    @BindView(R.id.tv_idcard)
    BrandTextView tv_idcard;
    @BindView(R.id.tv_phone)
    BrandTextView tv_phone;
    @BindView(R.id.tv_company_name)
    BrandTextView tv_company_name;
    @BindView(R.id.tv_selector_area)
    BrandTextView tv_selector_area;
    @BindView(R.id.tv_address)
    BrandTextView tv_address;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    @BindView(R.id.tv_selector_trade)
    BrandTextView tv_selector_trade;
    @BindView(R.id.tv_selector_trade_time)
    TextView tv_selector_trade_time;
    @BindView(R.id.tv_shopsize)
    BrandTextView tv_shopsize;
    @BindView(R.id.iv_idcard_pros)
    ImageView iv_idcard_pros;
    @BindView(R.id.iv_idcard_cons)
    ImageView iv_idcard_cons;
    @BindView(R.id.iv_manager)
    ImageView iv_manager;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_idcard_pros_order)
    ImageView iv_idcard_pros_order;
    @BindView(R.id.iv_idcard_cons_order)
    ImageView iv_idcard_cons_order;
    @BindView(R.id.iv_shop_and_promoter)
    ImageView iv_shop_and_promoter;
    @BindView(R.id.tv_agreement_address)
    BrandTextView tv_agreement_address;
    @BindView(R.id.tv_time)
    BrandTextView tv_time;

    /**
     * Set once in onCreate from the intent. Every read in initView and onClick goes through
     * getMerchantInFoTop().getMerchantInfo(), so a null extra or a null inner object throws a
     * NullPointerException on first use.
     */
    private ShopCenterInfo shopInfo;

    public ShopCenterInfoActivity() {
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
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_centerinfo);
        // Views must be bound before initView writes into them.
        ButterKnife.bind(this);
        // Precondition: the starting intent carries a serializable ShopCenterInfo under
        // "SHOPINFO". Another type stored there makes this cast throw a ClassCastException. A
        // missing extra yields null, which initView then dereferences.
        shopInfo = (ShopCenterInfo) getIntent().getSerializableExtra("SHOPINFO");
        initView();

    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tv_title.setText("资质认证");
        // Concatenating with "" turns the promoter code into text whatever its type. A null code
        // shows as the text "null" instead of throwing.
        tv_invitecode.setText(""+shopInfo.getMerchantInFoTop().getMerchantInfo().getPromoterCode());
        tv_shop_name.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantName());

        tv_name.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getRealName());
        tv_idcard.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumber());
        tv_phone.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getPhone());

        tv_company_name.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getEnterpriseName());
        tv_selector_area.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantRegion());
        tv_address.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantCity());

        tv_phone2.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantPhone());
        // Industry is written only when it is non-empty, so an empty value keeps whatever text the
        // layout gives tv_selector_trade. A null value throws here, because isEmpty is called on
        // it.
        if (!shopInfo.getMerchantInFoTop().getMerchantInfo().getIndustry().isEmpty())
        tv_selector_trade.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getIndustry());

        tv_selector_trade_time.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getBusinessHours());
        tv_agreement_address.setText(shopInfo.getMerchantInFoTop().getMerchantInfo().getContractMailAddress());

        // Each Glide load is tied to this activity's lifecycle. These seven image views match, one
        // to one, the seven codes handled in onResult.
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumberJustImg()).into(iv_idcard_pros);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumberbackImg()).into(iv_idcard_cons);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getBusinessLicenseImg()).into(iv_manager);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getStoreImg()).into(iv_shop);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getOtherImg1()).into(iv_idcard_pros_order);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getOtherImg2()).into(iv_idcard_cons_order);
        Glide.with(this).load(shopInfo.getMerchantInFoTop().getMerchantInfo().getPromoterImg()).into(iv_shop_and_promoter);




    }

    /**
     * Puts a new image URL into the slot its request code names, using the same code-to-view table
     * as onClick. Codes outside that table, such as 10000 or 10005, match no case and change
     * nothing.
     */
    private void onResult(int requestCode, String imgurl) {
        switch (requestCode){
            case REQUEST_CODE_10001:
                Glide.with(this).load(imgurl).into(iv_idcard_pros);
                break;
            case REQUEST_CODE_10002:
                Glide.with(this).load(imgurl).into(iv_idcard_cons);
                break;
            case REQUEST_CODE_10003:
                Glide.with(this).load(imgurl).into(iv_manager);
                break;
            case REQUEST_CODE_10004:
                Glide.with(this).load(imgurl).into(iv_shop);
                break;
            case REQUEST_CODE_10006:
                Glide.with(this).load(imgurl).into(iv_idcard_pros_order);
                break;
            case REQUEST_CODE_10007:
                Glide.with(this).load(imgurl).into(iv_idcard_cons_order);
                break;
            case REQUEST_CODE_10008:
                Glide.with(this).load(imgurl).into(iv_shop_and_promoter);
                break;
        }

    }

    @OnClick({R.id.iv_shop_and_promoter, R.id.iv_idcard_cons_order, R.id.iv_idcard_pros_order,
            R.id.iv_case_idcard_back, R.id.iv_shop_and_promoter_delect, R.id.iv_shop, R.id.iv_manager,
            R.id.iv_idcard_cons, R.id.iv_idcard_pros, R.id.iv_back, R.id.iv_case_idcard, R.id.iv_case_manager,
            R.id.iv_case_shop})
    void onClick(View view) {
        // The intent is built before the switch, so it is also created for the back button, which
        // does not use it.
        Intent intent = new Intent(this, ShopBrandParmeterboActivity.class);

        // IDs listed in the annotation that have no case here, such as iv_case_idcard or
        // iv_shop_and_promoter_delect, reach no branch and do nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_idcard_pros:
                // The URL passed is the same one initView loaded into this slot. It is paired with
                // the code that onResult uses for that slot.
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumberJustImg());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10001);
                startActivity(intent);
                break;
            case R.id.iv_idcard_cons:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumberbackImg());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10002);
                startActivity(intent);
                break;
            case R.id.iv_manager:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getBusinessLicenseImg());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10003);
                startActivity(intent);
                break;
            case R.id.iv_shop:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getStoreImg());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10004);
                startActivity(intent);
                break;
            case R.id.iv_idcard_pros_order:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getOtherImg1());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10006);
                startActivity(intent);
                break;
            case R.id.iv_idcard_cons_order:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getOtherImg2());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10007);
                startActivity(intent);
                break;
            case R.id.iv_shop_and_promoter:
                intent.putExtra("URL",shopInfo.getMerchantInFoTop().getMerchantInfo().getPromoterImg());
                intent.putExtra("REQUEST_CODE",REQUEST_CODE_10008);
                startActivity(intent);
        	break;
            // The text branches pass the field value under "TEXT" and add no request code.
            case R.id.tv_shop_name:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getMerchantName());
                startActivity(intent);
        	break;
            case R.id.tv_name:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getRealName());
                startActivity(intent);
                break;
            case R.id.tv_idcard:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getIdNumber());
                startActivity(intent);
                break;
            case R.id.tv_company_name:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getEnterpriseName());
                startActivity(intent);
                break;
            case R.id.tv_invitecode:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getPromoterCode());
                startActivity(intent);
                break;
            case R.id.tv_phone:
                intent.putExtra("TEXT",shopInfo.getMerchantInFoTop().getMerchantInfo().getPhone());
                startActivity(intent);
        	break;
        }
    }

}
