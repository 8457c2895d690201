/*
 * Shows the details of one frozen-points bill entry passed in by the starting intent. onCreate
 * binds the views. initView then copies the entry's description, commodity name, frozen time,
 * number and signed bean count into them. A missing entry leaves the views as the layout sets
 * them.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.FreezePointNumBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class FreezePointItemActivity extends BaseActivity {
    private static final String deb6cbd8_5976_4026_8778_56a92fa1c85d = "b3JkZXJJZA==~";
    @BindView(R.id.tv_title) BrandTextView tv_title;
    @BindView(R.id.tv_name) TextView tv_name;//账单名称
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_time) TextView tv_time;//时间
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tv_point) TextView tv_point;//积分
    /**
     * Read from the intent extra "FreezeBean" in initView; it is null when the extra is absent.
     */
    private FreezePointNumBean.ListBean freezeBean;

    public FreezePointItemActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeze_point_item);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tv_title.setText("账单详情");
        freezeBean = (FreezePointNumBean.ListBean) getIntent().getSerializableExtra("FreezeBean");
        if(freezeBean !=null){
            tv_name.setText(freezeBean.getDescription());
            tv_content.setText(freezeBean.getCommodityName());
            tv_time.setText(freezeBean.getFrozenTime());
            tv_num.setText(freezeBean.getNum());
            // Flag 0 is shown as a gain with "+" and flag 1 as a deduction with "-". For example,
            // flag 1 with a bean count of 20 shows "-20". Any other flag leaves tv_point as the
            // layout has it.
            if(freezeBean.getFlag() == 0){
                tv_point.setText("+" + freezeBean.getBeanCount());
            }else if(freezeBean.getFlag() == 1){
                tv_point.setText("-" + freezeBean.getBeanCount());
            }
        }
    }
    @OnClick({R.id.iv_back,R.id.rl_fixation})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
