package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.ShopOrderBean;
import com.cynenix.equchong.model.ShopOrderDetailBean;
import com.cynenix.equchong.model.callback.mine.ShopOrderDetailCallBack;
import com.cynenix.equchong.model.impl.ShopModeImpl;
import com.cynenix.equchong.model.mode.ShopModel;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * One order of the shop (extra "orderid", the order number): the good, the buyer and address, the
 * state and the logistics. An order to ship is shipped from here: a good without logistics is
 * marked sent, another opens the shipping form.
 */
public class ShopOrderDetailActivity extends BaseActivity implements View.OnClickListener, ShopOrderDetailCallBack {
    final ShopModel shopModel = new ShopModeImpl();
    String orderId = "";
    ShopOrderBean.ListBean order;
    TextView tvStatus;
    TextView tvGoods;
    TextView tvBuyer;
    TextView tvAddress;
    TextView tvExpress;
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporderdetail);
        initTitleLayout((RelativeLayout) findViewById(R.id.t_titleLayout));
        ((TextView) findViewById(R.id.baseTitle)).setText("订单详情");
        tvStatus = findViewById(R.id.tv_status);
        tvGoods = findViewById(R.id.tv_goods);
        tvBuyer = findViewById(R.id.tv_buyer);
        tvAddress = findViewById(R.id.tv_address);
        tvExpress = findViewById(R.id.tv_express);
        tvSend = findViewById(R.id.tv_send);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvSend.setOnClickListener(this);
        if (getIntent().getStringExtra("orderid") != null) {
            orderId = getIntent().getStringExtra("orderid");
        }
    }

    /** Asked again on each return, so a shipment made shows. */
    @Override
    protected void onResume() {
        super.onResume();
        shopModel.oneMerchantOrder(orderId, this, this);
    }

    @Override
    public void onComment(ShopOrderDetailBean bean, int position) {
        if (position != 1) {
            return;
        }
        if (bean == null) {
            // The reply of sendCommodity: the order is sent.
            ToastUtils.showToast("发货成功");
            shopModel.oneMerchantOrder(orderId, this, this);
            return;
        }
        order = bean.getInfo();
        String[] states = {"未核销", "已核销", "已失效", "待发货", "已发货", "已完成"};
        tvStatus.setText(order.getOrderType() >= 0 && order.getOrderType() < states.length ? states[order.getOrderType()] : "");
        tvGoods.setText(order.getCommodityName() + "  " + order.getCommodityCandy() + "糖豆");
        tvBuyer.setText("买家：" + order.getUserName() + "  电话：" + order.getUserPhone());
        tvAddress.setText("地址：" + order.getUserRegion() + order.getUserAddr());
        boolean shipped = order.getExpressNum() != null && !order.getExpressNum().isEmpty();
        tvExpress.setText(shipped ? order.getExpressCom() + " " + order.getExpressNum() : "");
        tvExpress.setVisibility(shipped ? View.VISIBLE : View.GONE);
        tvSend.setVisibility(order.getOrderType() == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_send && order != null) {
            if (order.getCommodityKind() == 2) {
                shopModel.sendCommodity(order.getOrderId(), this, this);
            } else {
                startActivity(new Intent(this, DispatchActivity.class).putExtra("type", "1")
                        .putExtra("orderid", order.getOrderId()).putExtra("id", order.getId() + ""));
            }
        }
    }
}
