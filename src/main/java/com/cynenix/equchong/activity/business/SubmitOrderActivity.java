package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.security.inner.enhance.CallDispatcher;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.SubmitOrderBean;
import com.cynenix.equchong.model.callback.business.PreCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetaiAddOrderCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetailServiceCallBack;
import com.cynenix.equchong.model.callback.business.SubmitOrderCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.presenter.AddressPresenter;
import com.cynenix.equchong.presenter.CandyPresenter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Order confirmation screen for one commodity. It implements four callbacks, and the buy details
 * and fees are requested as soon as it opens.
 */
public class SubmitOrderActivity extends BaseActivity implements SubmitOrderCallBack, ShopDetailServiceCallBack, ShopDetaiAddOrderCallBack, PreCallBack {

    private static final String ENCODED_PARAMS = "~ICAgICAgIA==~MQ==~Mg==~YWRkcklk~YWRkcmVzcw==~YnV5~ZGF0YQ==~ZmVlcw==~bmFtZQ==~b3JkZXJJZA==~cGhvbmU=~dGlwcw==~dHlwZQ==~5LiN6IO95YaN5YeP5LqG~5Y+W5raI~5bey57uP5Yiw5LqG5pyA5aSn5pWw6YeP~5pWw5o2u5byC5bi4~56Gu6K6k~57OW6LGG~6K+35YWI6K6+572u5pS26LSn5Zyw5Z2A~77+l~";

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.yprice)
    TextView yprice;
    @BindView(R.id.im_min)
    ImageView imMin;
    @BindView(R.id.im_add)
    ImageView imAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_zprice)
    TextView tvZprice;
    @BindView(R.id.im_address)
    ImageView imAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.im_shop)
    ImageView imShop;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_addsh)
    TextView tvAddsh;
    @BindView(R.id.tv_btprice)
    TextView tvBtprice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.buy)
    AppCompatTextView buy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.candy)
    TextView candy;

    /**
     * These start as "". commodityId, merchantsId and orderType are later overwritten from intent
     * extras without a null check, so they become null when an extra is missing.
     */
    private String addressId = "";
    private String consignee = "";
    private String contactPhone = "";
    private String remark = "";
    private String commodityId = "";
    private String merchantsId = "";
    private String orderType = "";

    private BusinessModel businessModel;
    AddressPresenter addressPresenter;
    SubmitOrderBean.DataBeanX.DataBean orderData;
    private int selectedAddressIndex = -1;

    public SubmitOrderActivity() {
        // 加固运行时插入的校验
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Order matters. initView creates businessModel and reads commodityId, and initData needs
        // both. bindListeners needs addressPresenter and candyPresenter from initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitorder);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListeners();
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        showLoading("", false, false);
        // Both requests use the same commodityId; nothing here depends on which response arrives
        // first.
        businessModel.immediatelyBuy(commodityId, this, this);
        businessModel.getFeesByUser(commodityId, this, this);
        // quantity is initialised to 1 before onCreate runs, so the counter shows "1" before any
        // response.
        tvNum.setText(quantity + "");
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        adjustStatusBar(tTitleLayout);
        businessModel = new BusinessModeImpl();
        baseTitle.setText("确认订单");
        addressPresenter = new AddressPresenter(this);
        // The extra keys are "commodityId", "merchantsId" and "ordertype"; note that the last one
        // is all lowercase.
        commodityId = getIntent().getStringExtra("commodityId");
        merchantsId = getIntent().getStringExtra("merchantsId");
        orderType = getIntent().getStringExtra("ordertype");

        candyPresenter = new CandyPresenter(this);

        // A missing "ordertype" extra leaves orderType null, and this call then throws a
        // NullPointerException. "0" selects the yellow gradient; any other value selects the
        // orange one.
        if (orderType.equals("0")) {
            buy.setBackgroundResource(R.drawable.gradient_ffd246_f9ab0d_r22);
        } else {
            buy.setBackgroundResource(R.drawable.gradient_orange_r22);
        }

        // preFlag stays "0" unless a "pre" extra is present.
        if (getIntent().getStringExtra("pre") != null) {
            preFlag = getIntent().getStringExtra("pre");
        }
        // The add button starts in the selected state.
        imAdd.setSelected(true);
    }

    private CandyPresenter candyPresenter;
    private String preFlag = "0";

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvNum.setOnClickListener(new OrderNumberClickListener(this));
        addressPresenter.setListener(new AddressPresenterListener(this));
        imAdd.setOnClickListener(new OrderAddClickListener(this));
        imMin.setOnClickListener(new com.cynenix.equchong.activity.business.OrderMinusClickListener(this));
        ivBack.setOnClickListener(new OrderBackClickListener(this));
        rlAddress.setOnClickListener(new OrderAddressClickListener(this));
        buy.setOnClickListener(new OrderBuyClickListener(this));

        // candyPresenter is always set in initView before this runs, so the check only matters if
        // the call order changes.
        if (candyPresenter != null) {
            candyPresenter.setListener(new CandyPresenterListener(this));
        }
    }

    int pendingCount = 0;
    /**
     * The lower quantity bound starts at 0, and quantity starts at 1.
     */
    private int minQuantity = 0;
    private int quantity = 1;

    // 以下方法的实现由 CallDispatcher 在运行时分发
    static int access$4000(SubmitOrderActivity activity) {
        // Static accessors used by the order listener classes in this package.
        return CallDispatcher.invokeInt(50332444, activity);
    }

    static int access$4200(SubmitOrderActivity activity, int i) {
        return CallDispatcher.invokeInt(50332445, activity, i);
    }

    static int access$4300(SubmitOrderActivity activity) {
        return CallDispatcher.invokeInt(50332446, activity);
    }

    static String access$4400(SubmitOrderActivity activity) {
        return (String) CallDispatcher.invokeObject(50332447, activity);
    }

    static String access$4500(SubmitOrderActivity activity) {
        return (String) CallDispatcher.invokeObject(50332448, activity);
    }

    static BusinessModel access$4600(SubmitOrderActivity activity) {
        return (BusinessModel) CallDispatcher.invokeObject(50332449, activity);
    }

    static int access$4700(SubmitOrderActivity activity) {
        return CallDispatcher.invokeInt(50332450, activity);
    }

    static String access$4800(SubmitOrderActivity activity) {
        return (String) CallDispatcher.invokeObject(50332451, activity);
    }

    static String access$4900(SubmitOrderActivity activity) {
        return (String) CallDispatcher.invokeObject(50332452, activity);
    }

    public void onNumberClick(View view) {
        CallDispatcher.invokeVoid(50332453, this, view);
    }

    public void onBuyClick(View view) {
        CallDispatcher.invokeVoid(50332454, this, view);
    }

    public void onMinusClick(View view) {
        CallDispatcher.invokeVoid(50332455, this, view);
    }

    public void onBackClick(View view) {
        CallDispatcher.invokeVoid(50332456, this, view);
    }

    public void onAddClick(View view) {
        CallDispatcher.invokeVoid(50332457, this, view);
    }

    public void onAddressClick(View view) {
        CallDispatcher.invokeVoid(50332458, this, view);
    }

    public void onSubmitClick(View view) {
        CallDispatcher.invokeVoid(50332459, this, view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallDispatcher.invokeVoid(50332460, this, requestCode, resultCode, data);
    }

    @Override
    public void onComment(String address) {
        CallDispatcher.invokeVoid(50332461, this, address);
    }

    /**
     * Callback for the buy details; the type argument carries a status code with the bean.
     */
    @Override
    public void onComment1(SubmitOrderBean orderBean, int type) {
        CallDispatcher.invokeVoid(50332462, this, orderBean, type);
    }

    @Override
    public void onOrder(String orderId, int type) {
        CallDispatcher.invokeVoid(50332463, this, orderId, type);
    }

    @Override
    public void onPre(String result, int type) {
        CallDispatcher.invokeVoid(50332464, this, result, type);
    }
}
