package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.OrderDetailBean;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.impl.MineModeImpl;
import com.cynenix.equchong.model.mode.MineModel;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * One order ("orderId"; "type" "0" names an exchange record's order): goods, count, beans, state,
 * redeem code, delivery address, number and time; a shipped order links to its express tracking.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailCallBack, View.OnClickListener {
    /** The state names by orderType (as the order list shows them). */
    private static final String[] STATES = {"待使用", "已使用", "已失效", "待发货", "已发货", "已完成"};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_candy)
    TextView tvCandy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look)
    TextView tvLook;

    private String orderId = "";
    private String type = "";
    private OrderDetailBean.DataBean order;

    public OrderDetailActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        ivBack.setOnClickListener(this);
        tvLook.setOnClickListener(this);
        MineModel mineModel = new MineModeImpl();
        showLoading("", false, false);
        mineModel.oneOrder(orderId, type, this, this);
    }

    @Override
    public void onComment(OrderDetailBean bean, int status) {
        dismissLoading();
        if (status != 1 || bean == null || bean.getData() == null) {
            return;
        }
        order = bean.getData();
        tvShopname.setText(order.getMerchantName());
        tvName.setText(order.getCommodityName());
        tvCount.setText("数量:" + order.getBuyCount());
        tvCandy.setText("合计 " + order.getBeanCount() + "糖豆");
        int state = order.getOrderType();
        tvStatus.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        tvCode.setText(order.getRedeemCode() == null || order.getRedeemCode().isEmpty() ? "" : "兑换码：" + order.getRedeemCode());
        tvAddress.setText(order.getAddress() == null ? "" : order.getAddress());
        tvOrdernum.setText(order.getOrderNumber());
        tvTime.setText(order.getCreateTime());
        tvLook.setVisibility(order.getExpressNum() == null || order.getExpressNum().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_look && order != null) {
            Intent intent = new Intent(this, CarouselActivity.class);
            intent.putExtra("url", "http://www.kuaidi100.com/chaxun?com=" + order.getExpressSymbol() + "&nu=" + order.getExpressNum());
            startActivity(intent);
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
