package com.yd.task.lucky.module.mall.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.mall.presenter.MallPresenter;
import com.yd.task.lucky.module.mall.view.MallView;

/**
 * The points mall: the user's points, the items to exchange, the records and points details.
 */
public class MallActivity extends BaseActivity implements MallView {
    private final MallPresenter presenter = new MallPresenter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_mall;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public TextView coinsTextView() {
        return findViewById(R.id.mall_coins_tv);
    }

    @Override
    public TextView currencyTextView() {
        return findViewById(R.id.mall_currency_tv);
    }

    @Override
    public TextView titleTextView() {
        return findViewById(R.id.mall_title_tv);
    }

    @Override
    public TextView recordTextView() {
        return findViewById(R.id.mall_record_tv);
    }

    @Override
    public TextView detailTextView() {
        return findViewById(R.id.mall_detail_tv);
    }

    @Override
    public RecyclerView listRecyclerView() {
        return findViewById(R.id.mall_list_rv);
    }

    @Override
    public ImageView imageView() {
        return findViewById(R.id.mall_empty_iv);
    }

    @Override
    public SwipeRefreshLayout swipeRefreshLayout() {
        return findViewById(R.id.mall_refresh);
    }
}
