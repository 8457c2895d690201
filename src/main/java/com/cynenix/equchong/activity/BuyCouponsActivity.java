package com.cynenix.equchong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.TicketBean;
import com.cynenix.equchong.util.AppUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.f.a.c_2;

/**
 * 购买优惠券: lists the coupons on sale, pays one with WeChat (PayOrderCallback) and checks the
 * payment (BuyCouponsPayCallback).
 */
public class BuyCouponsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.btn_check_pay)
    Button btnCheckPay;

    TicketAdapter adapter;
    private Context context;
    private String token;
    private boolean isPaying = false;
    private static IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coupons);
        ButterKnife.bind(this);
        context = this;
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        tvTitle.setText("购买优惠券");
        adapter = new TicketAdapter(this, new ArrayList<TicketBean.GoodsListBean>(), R.layout.item_ticket);
        adapter.setOnItemClickListener(this);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        rvCoupons.setAdapter(adapter);
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("WECHAT_APP_ID");
        loadTickets();
    }

    /** Loads the coupons on sale (TicketListCallback). */
    void loadTickets() {
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        c_2.f(Check.getURL() + "/api/coupon/list").a((Object) "couponList")
            .a(AppUtils.buildSignedParams(map, "/api/coupon/list"))
            .a(new TicketListCallback(this, this, "正在获取优惠券"));
    }

    void showTickets(List<TicketBean.GoodsListBean> list) {
        adapter.refresh(list);
    }

    /** A tap on a coupon not yet paid places its order. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TicketBean.GoodsListBean item = adapter.getItem(position);
        if (item.getIsPay() == 1) {
            Toast.makeText(context, "该优惠券已购买", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isPaying) {
            return;
        }
        isPaying = true;
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        map.put("arg1", item.getGoodsId());
        c_2.f(Check.getURL() + "/api/coupon/payOrder").a((Object) "couponPayOrder")
            .a(AppUtils.buildSignedParams(map, "/api/coupon/payOrder"))
            .a(new PayOrderCallback(this, this, "正在获取订单信息"));
    }

    @OnClick({R.id.iv_back, R.id.btn_check_pay})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_check_pay:
                checkPay();
                break;
        }
    }

    /** Asks the server whether the last coupon order was paid. */
    private void checkPay() {
        Map<String, String> map = new HashMap<>();
        map.put("arg0", token);
        c_2.f(Check.getURL() + "/api/coupon/checkPay").a((Object) "couponCheckPay")
            .a(AppUtils.buildSignedParams(map, "/api/coupon/checkPay"))
            .a(new BuyCouponsPayCallback(this, this, "正在验证支付结果"));
    }

    static void setIsPaying(BuyCouponsActivity a, boolean paying) {
        a.isPaying = paying;
    }

    static IWXAPI getWxApi(BuyCouponsActivity a) {
        return wxApi;
    }

    static Context getContext(BuyCouponsActivity a) {
        return a.context;
    }

    static void loadTickets(BuyCouponsActivity a) {
        a.loadTickets();
    }
}
