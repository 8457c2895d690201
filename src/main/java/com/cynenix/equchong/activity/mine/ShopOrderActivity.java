package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.fragment.PageChangeListener;
import com.cynenix.equchong.fragment.mine.ShopOrderFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The shop's orders (the Mine tab's "订单管理"), by status tabs over a pager of order pages: all,
 * to ship, shipped, done, not redeemed, redeemed.
 */
public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {
    /** The pages' modes, in tab order ("all" or an order type, see ShopOrderBean). */
    static final String[] MODES = {"all", "3", "4", "5", "0", "1"};
    static final String[] TITLES = {"全部", "待发货", "已发货", "已完成", "待核销", "已核销"};

    MagicIndicator tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        initTitleLayout((RelativeLayout) findViewById(R.id.t_titleLayout));
        ((TextView) findViewById(R.id.baseTitle)).setText("订单管理");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        List<Fragment> pages = new ArrayList<>();
        for (String mode : MODES) {
            pages.add(ShopOrderFragment.newInstance(mode));
        }
        viewPager.setOffscreenPageLimit(MODES.length);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabTitleAdapter(viewPager, TITLES));
        tabLayout.setNavigator(navigator);
        viewPager.addOnPageChangeListener(new PageChangeListener(tabLayout));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
