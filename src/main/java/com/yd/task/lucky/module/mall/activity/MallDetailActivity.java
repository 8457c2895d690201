package com.yd.task.lucky.module.mall.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.mall.presenter.MallDetailPresenter;
import com.yd.task.lucky.module.mall.view.MallDetailView;

/**
 * A mall item's page (the item under "A,8ygY.Di7Bb"): its price, explanation and the exchange.
 */
public class MallDetailActivity extends BaseActivity implements MallDetailView {
    private final MallDetailPresenter presenter = new MallDetailPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_mall_detail;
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
    public ImageView picImageView() {
        return findViewById(R.id.mall_detail_pic_iv);
    }

    @Override
    public TextView integralTextView() {
        return findViewById(R.id.mall_detail_integral_tv);
    }

    @Override
    public TextView nativeIntegralTextView() {
        return findViewById(R.id.mall_detail_old_integral_tv);
    }

    @Override
    public TextView nameTextView() {
        return findViewById(R.id.mall_detail_name_tv);
    }

    @Override
    public TextView descTextView() {
        return findViewById(R.id.mall_detail_desc_tv);
    }

    @Override
    public ImageView descImageView() {
        return findViewById(R.id.mall_detail_desc_iv);
    }

    @Override
    public TextView ruleTextView() {
        return findViewById(R.id.mall_detail_rule_tv);
    }

    @Override
    public Button submitButton() {
        return findViewById(R.id.mall_detail_submit_btn);
    }
}
