package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.fragment.MapDeviceFragment;

/**
 * 共享充电宝 (the Home tab's power-bank row): the charging devices near the located point, listed
 * as the Map tab lists them.
 */
public class CdbActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_devices);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvTitle.setText(title());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_devices, new MapDeviceFragment()).commit();
        }
    }

    /** The row's name, shown as the title. */
    protected int title() {
        return R.string.home_cdb;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
