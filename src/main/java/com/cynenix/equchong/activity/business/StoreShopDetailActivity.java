package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.StoreShopDetailBean;
import com.cynenix.equchong.model.callback.business.CollectionCallBack;
import com.cynenix.equchong.model.callback.business.CollectionDelCallBack;
import com.cynenix.equchong.model.callback.business.StoreShopDetailCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * One goods: its pictures (a pager with "n/m"), name, prices, stock and description; the heart adds
 * it to or removes it from the favourites; buy opens the order confirmation (SubmitOrderActivity)
 * with the goods, its store, the order type (1 for a seckill) and "pre" for a pre-order goods.
 */
public class StoreShopDetailActivity extends BaseActivity
        implements StoreShopDetailCallBack, CollectionCallBack, CollectionDelCallBack, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_pictures)
    ViewPager vpPictures;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.currency)
    TextView currency;
    @BindView(R.id.yprice)
    TextView yprice;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private String commodityId = "";
    private String hot = "-1";
    /** The goods' pictures, shown in the pager. */
    final List<String> pageList = new ArrayList<>();
    private BusinessModel businessModel;
    StoreShopDetailBean.DataBeanX.DataBean detail;

    public StoreShopDetailActivity() {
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
        setContentView(R.layout.activity_store_shop_detail);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("commodityId") != null) {
            commodityId = getIntent().getStringExtra("commodityId");
        }
        if (getIntent().getStringExtra("hot") != null) {
            hot = getIntent().getStringExtra("hot");
        }
        businessModel = new BusinessModeImpl();
        vpPictures.addOnPageChangeListener(new ShopDetailPageListener(this));
        ivBack.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        showLoading("", false, false);
        businessModel.getOneCommodity(commodityId, hot, this, this);
    }

    @Override
    public void onComment(StoreShopDetailBean bean) {
        dismissLoading();
        if (bean == null || bean.getData() == null || bean.getData().getData() == null) {
            return;
        }
        detail = bean.getData().getData();
        pageList.clear();
        if (detail.getPictures() != null) {
            pageList.addAll(detail.getPictures());
        }
        vpPictures.setAdapter(new ShopPicturePagerAdapter(pageList));
        tvPageIndex.setText(pageList.isEmpty() ? "" : "1/" + pageList.size());
        tvName.setText(detail.getName());
        currency.setText(detail.getCandy() + "糖豆");
        yprice.getPaint().setFlags(yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        yprice.setText("￥" + detail.getUnitPrice());
        tvSurplus.setText("已售" + detail.getSold() + " 剩余" + detail.getSurplus());
        tvContent.setText(detail.getCommodityDescribe() == null ? "" : detail.getCommodityDescribe());
        tvShopname.setText(detail.getMerchantName());
        ivCollect.setSelected(detail.getCollectFlag() == 1);
        if (detail.getSurplus() == 0) {
            tvBuy.setText("已抢完");
            tvBuy.setBackgroundResource(R.drawable.round_99999f_r22);
            tvBuy.setEnabled(false);
        } else {
            tvBuy.setText(detail.getPreOrderFlag() == 1 ? "立即预订" : "立即兑换");
            tvBuy.setBackgroundResource(R.drawable.gradient_orange_r22);
            tvBuy.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (detail == null) {
            return;
        } else if (id == R.id.iv_collect) {
            showLoading("", false, false);
            if (detail.getCollectFlag() == 1) {
                businessModel.delCollectCommodity(commodityId, "", this, this);
            } else {
                businessModel.addCollectCommodity(commodityId, "" + detail.getMerchantId(), this, this);
            }
        } else if (id == R.id.tv_buy) {
            Intent intent = new Intent(this, SubmitOrderActivity.class);
            intent.putExtra("commodityId", commodityId);
            intent.putExtra("merchantsId", "" + detail.getMerchantId());
            intent.putExtra("ordertype", detail.getType() == 1 ? "1" : "0");
            if (detail.getPreOrderFlag() == 1) {
                intent.putExtra("pre", "1");
            }
            startActivity(intent);
        }
    }

    /** The favourite was added (1) or not (0). */
    @Override
    public void onComment(int status) {
        dismissLoading();
        if (status == 1) {
            detail.setCollectFlag(1);
            ivCollect.setSelected(true);
            ToastUtils.showToast("收藏成功");
        }
    }

    /** The favourite was removed (1) or not (0). */
    @Override
    public void onComment1(int status) {
        dismissLoading();
        if (status == 1) {
            detail.setCollectFlag(0);
            ivCollect.setSelected(false);
            ToastUtils.showToast("已取消收藏");
        }
    }
}
