package com.yd.task.lucky.module.order.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.order.presenter.OrderPresenter;
import com.yd.task.lucky.module.order.view.OrderView;

/**
 * The delivery address of a won product (the product under "6tq}yLRG9MY)"): name, phone, region
 * from the picker, street; sent, the screen closes.
 */
public class OrderActivity extends BaseActivity implements OrderView {
    private final OrderPresenter presenter = new OrderPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_order;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public EditText nameFixedEditText() {
        return findViewById(R.id.order_name_et);
    }

    @Override
    public EditText phoneFixedEditText() {
        return findViewById(R.id.order_phone_et);
    }

    @Override
    public EditText cityFixedEditText() {
        return findViewById(R.id.order_city_et);
    }

    @Override
    public EditText addressFixedEditText() {
        return findViewById(R.id.order_address_et);
    }

    @Override
    public TextView titleTextView() {
        return findViewById(R.id.order_title_tv);
    }

    @Override
    public ImageView picImageView() {
        return findViewById(R.id.order_pic_iv);
    }

    @Override
    public Button submitButton() {
        return findViewById(R.id.order_submit_btn);
    }
}
