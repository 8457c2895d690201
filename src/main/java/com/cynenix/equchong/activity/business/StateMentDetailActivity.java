/*
 * Shows one record handed over in the launching intent: its name, signed bean count, time and
 * order number. The "type" extra decides which model the "bean" extra is cast to: "1" means a
 * merchant detail entry from StateMentListBean, any other value a PromoterPointAllBean.RootBean.
 * onCreate binds the views, then initView sets the title and title bar and initData fills the
 * fields and the back listener.
 */
package com.cynenix.equchong.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.PromoterPointAllBean;
import com.cynenix.equchong.model.StateMentListBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class StateMentDetailActivity extends BaseActivity
{

    /**
     * Set only when the type extra is "1"; pointBean is set otherwise, so one of the two stays
     * null.
     */
    StateMentListBean.DataBean.ListBean.MerchantBeanDetailsListBean merchantBean;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseTitleLayout)
    RelativeLayout baseTitleLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    PromoterPointAllBean.RootBean pointBean;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public StateMentDetailActivity()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    private void initData()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The intent must carry a "type" string, and the "bean" extra must be of the class
        // matching that type, or the cast fails.
        if(getIntent().getStringExtra("type").equals("1"))
        {
            merchantBean = (StateMentListBean.DataBean.ListBean.MerchantBeanDetailsListBean)getIntent().getSerializableExtra("bean");
            tvName.setText(merchantBean.getTradeName());
            // An add value of 0 means a deduction: a bean count of 12 shows "-12", and any other
            // value shows "+12".
            if(merchantBean.getAdd() == 0)
                tvPrice.setText((new StringBuilder()).append("-").append(merchantBean.getBeanCount()).toString());
            else
                tvPrice.setText((new StringBuilder()).append("+").append(merchantBean.getBeanCount()).toString());
            tvTime.setText(merchantBean.getAddtime());
            tvOrdernum.setText(merchantBean.getOrderNumber());
        } else
        {
            pointBean = (PromoterPointAllBean.RootBean)getIntent().getSerializableExtra("bean");
            tvName.setText(pointBean.getName());
            // Same sign rule as the merchant branch, read from the point record.
            if(pointBean.getAdd() == 0)
                tvPrice.setText((new StringBuilder()).append("-").append(pointBean.getBeanCount()).toString());
            else
                tvPrice.setText((new StringBuilder()).append("+").append(pointBean.getBeanCount()).toString());
            tvTime.setText(pointBean.getAddTime());
            tvOrdernum.setText(pointBean.getOrderNumber());
        }
        ivBack.setOnClickListener(new StateMentBackListener(this));
    }

    private void initView()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        baseTitle.setText("\u6536\u76CA\u8BE6\u60C5");
        initTitleLayout(tTitleLayout);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(bundle);
        setContentView(R.layout.activity_state_ment_detail);
        ButterKnife.bind(this);
        // initView runs before initData, both after ButterKnife.bind, since each writes to bound
        // views.
        initView();
        initData();
    }

    public void onBackClick(View view)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        finish();
    }
}
