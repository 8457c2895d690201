/*
 * Confirms a candy (bean) exchange order for one goods. onCreate reads the commodityId,
 * merchantsId, ordertype and pre extras, then requests the goods' order data and its fee. The
 * order-data reply sets the quantity limit and whether a delivery address is needed. Each quantity
 * change goes through CandyPresenter, and its result comes back in showCount. Buying checks the
 * address, disables the button and opens the password dialog; the order and pre-order replies
 * close the page on success.
 */
package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.dialog.InputDialog;
import com.cynenix.equchong.dialog.newYearNumberEditor;
import com.cynenix.equchong.model.SubmitOrderBean;
import com.cynenix.equchong.model.callback.business.PreCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetaiAddOrderCallBack;
import com.cynenix.equchong.model.callback.business.ShopDetailServiceCallBack;
import com.cynenix.equchong.model.callback.business.SubmitOrderCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.presenter.AddressPresenter;
import com.cynenix.equchong.presenter.CandyPresenter;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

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
     * Empty until an address is picked; onBuyClick refuses shipped goods while it is empty.
     */
    private String addressId = "";
    private String consignee = "";
    private String contactPhone = "";
    String remark = "";
    private String commodityId = "";
    private String merchantsId = "";
    private String orderType = "";

    BusinessModel businessModel;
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
        // Their replies arrive through onComment1 and onComment(String); only onComment1 dismisses
        // the loading overlay.
        businessModel.immediatelyBuy(commodityId, this, this);
        businessModel.getFeesByUser(commodityId, this, this);
        // quantity starts at 1, so the count shows 1 before any reply.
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
        commodityId = getIntent().getStringExtra("commodityId");
        merchantsId = getIntent().getStringExtra("merchantsId");
        orderType = getIntent().getStringExtra("ordertype");

        candyPresenter = new CandyPresenter(this);

        // The ordertype extra must be present, because equals is called on it. "0" picks the
        // yellow gradient and any other value the orange one.
        if (orderType.equals("0")) {
            buy.setBackgroundResource(R.drawable.gradient_ffd246_f9ab0d_r22);
        } else {
            buy.setBackgroundResource(R.drawable.gradient_orange_r22);
        }

        if (getIntent().getStringExtra("pre") != null) {
            preFlag = getIntent().getStringExtra("pre");
        }
        // The add button starts active; showCount sets its state again once the goods' maxNum is
        // known.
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

        if (candyPresenter != null) {
            candyPresenter.setListener(new CandyPresenterListener(this));
        }
    }

    int pendingCount = 0;
    private int minQuantity = 0;
    private int quantity = 1;
    /** The most one order may take (the goods' maxNum, at least 1). */
    int maxNum = 1;
    /** The quantity and its total in candy (beans), as shown. */
    int grNumber = 1;
    int ptcount = 0;
    /** "1" places a pre-order (the "pre" extra), else an order. */
    String ordertag = "0";
    String orderid = "";
    int gradorderType = 0;
    /** 1 when the goods is shipped, so the order carries the delivery address (remark). */
    int grzt = 0;

    /** The password dialog closed: the buy button takes taps again. */
    void onInputFinished() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        buy.setEnabled(true);
    }

    /** The picked delivery address (AddressPresenterListener). */
    void setAddress(String addrId, String name, String phone, String text) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // A null id becomes "" so the empty check in onBuyClick still works; the same id is stored
        // as the order's remark.
        addressId = addrId == null ? "" : addrId;
        consignee = name;
        contactPhone = phone;
        remark = addressId;
        address.setText(text);
        namePhone.setText(name + "  " + phone);
        tvAddsh.setVisibility(View.GONE);
    }

    /** The quantity and total after a change (CandyPresenterListener). */
    void showCount(int count, int total) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        quantity = count;
        grNumber = count;
        ptcount = total;
        tvNum.setText("" + count);
        tvZprice.setText(total + "糖豆");
        tvBtprice.setText("" + total);
        // Example: count 3 with maxNum 3 and total 30 shows "30糖豆", leaves minus active and makes
        // plus inactive.
        imMin.setSelected(count > 1);
        imAdd.setSelected(count < maxNum);
    }

    static int getQuantity(SubmitOrderActivity activity) {
        return activity.quantity;
    }

    static int setQuantity(SubmitOrderActivity activity, int i) {
        activity.quantity = i;
        // Returns the value it set, so a caller can assign and use it in one expression.
        return i;
    }

    static int getMaxNum(SubmitOrderActivity activity) {
        return activity.maxNum;
    }

    static String getCommodityId(SubmitOrderActivity activity) {
        return activity.commodityId;
    }

    static String getPreFlag(SubmitOrderActivity activity) {
        return activity.preFlag;
    }

    static BusinessModel getBusinessModel(SubmitOrderActivity activity) {
        return activity.businessModel;
    }

    static int getGradorderType(SubmitOrderActivity activity) {
        return activity.gradorderType;
    }

    static String getAddressId(SubmitOrderActivity activity) {
        return activity.addressId;
    }

    static String getRemark(SubmitOrderActivity activity) {
        return activity.remark;
    }

    public void onNumberClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        new newYearNumberEditor(this, grNumber, new OrderNumberListener(this)).show();
    }

    public void onBuyClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (orderData == null) {
            return;
        }
        // A shipped goods needs a delivery address first.
        if (grzt == 1 && addressId.isEmpty()) {
            ToastUtils.showToast("请先添加收货地址");
            return;
        }
        onSubmitClick(view);
    }

    public void onMinusClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (orderData == null) {
            return;
        }
        if (quantity <= 1) {
            ToastUtils.showToast("至少兑换1件");
            return;
        }
        // quantity is not changed here; showCount sets it when the presenter's result comes back.
        candyPresenter.count(quantity - 1, maxNum, orderData.getCandy());
    }

    public void onBackClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        finish();
    }

    public void onAddClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (orderData == null) {
            return;
        }
        // The bound is maxNum, which onComment1 keeps at 1 or more.
        if (quantity >= maxNum) {
            ToastUtils.showToast("不能超过最大数量");
            return;
        }
        candyPresenter.count(quantity + 1, maxNum, orderData.getCandy());
    }

    public void onAddressClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        addressPresenter.pick();
    }

    public void onSubmitClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The exchange password is asked for; OrderSubmitListener places the order with it.
        buy.setEnabled(false);
        new InputDialog(this).setSubmitCallback(new OrderSubmitListener(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to addressPresenter so it can handle the address picked after
        // pick().
        addressPresenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onComment(String address) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The reply's data: the fee in candy (beans) that an order of this goods costs on top.
        if (address == null) {
            candy.setText("");
            return;
        }
        try {
            // optInt gives 0 when fees is absent or not a number. For example, {"fees":5} shows
            // "手续费 5糖豆", and text that is not JSON blanks the field.
            candy.setText("手续费 " + new JSONObject(address).optInt("fees") + "糖豆");
        } catch (JSONException e) {
            candy.setText("");
        }
    }

    @Override
    public void onComment1(SubmitOrderBean orderBean, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        dismissLoading();
        // Only type 1 with full data goes on. Otherwise the overlay is gone but orderData stays
        // null, so taps on buy, add and minus do nothing.
        if (type != 1 || orderBean == null || orderBean.getData() == null || orderBean.getData().getData() == null) {
            return;
        }
        orderData = orderBean.getData().getData();
        orderid = commodityId;
        ordertag = preFlag;
        gradorderType = "0".equals(orderType) ? 0 : 1;
        // A maxNum of 0 or below becomes 1, so at least one unit can be ordered.
        maxNum = Math.max(1, orderData.getMaxNum());
        // Any non-zero commodityKind counts as shipped goods.
        grzt = orderData.getCommodityKind() != 0 ? 1 : 0;
        shopname.setText(orderData.getMerchantName());
        tvName.setText(orderData.getName());
        tvContent.setText(orderData.getCommodityDescribe() == null ? "" : orderData.getCommodityDescribe());
        // OR-ing in the flag keeps the paint's other flags and strikes through the unit price.
        yprice.getPaint().setFlags(yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        yprice.setText("￥" + orderData.getUnitPrice());
        if (orderData.getPicture1() != null) {
            ImageLoader.loadRoundedImage(this, orderData.getPicture1(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), imShop, DensityUtil.dp2px(5));
        }
        if (orderData.getMerchantImg() != null) {
            ImageLoader.loadRoundedImage(this, orderData.getMerchantImg(), DensityUtil.dp2px(30), DensityUtil.dp2px(30), imHead, DensityUtil.dp2px(30));
        }
        // A shipped goods asks for the delivery address; one used at the store shows the phone.
        rlAddress.setVisibility(grzt == 1 ? View.VISIBLE : View.GONE);
        llPhone.setVisibility(grzt == 1 ? View.GONE : View.VISIBLE);
        // The phone shown for in-store use is the one saved under "Phone", or empty when none is
        // stored.
        edPhone.setText(MyApp.sharedPreferences.getString("Phone", ""));
        // The first count runs with the current quantity, so the total and button states match the
        // goods' candy price before any tap.
        candyPresenter.count(quantity, maxNum, orderData.getCandy());
    }

    @Override
    public void onOrder(String orderId, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        dismissLoading();
        // Any other type keeps the page open with the overlay dismissed.
        if (type == 1) {
            ToastUtils.showToast("兑换成功");
            finish();
        }
    }

    @Override
    public void onPre(String result, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        dismissLoading();
        // Only type 1 confirms the pre-order and closes the page.
        if (type == 1) {
            ToastUtils.showToast("预订成功");
            finish();
        }
    }
}
