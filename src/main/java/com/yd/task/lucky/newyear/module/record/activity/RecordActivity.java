package com.yd.task.lucky.newyear.module.record.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.record.fragment.RecordFragment;
import com.yd.task.lucky.newyear.module.record.view.RecordView;

/**
 * The user's draw records: the points on top, then two tabs, the prizes (with their delivery
 * address, order number or exchange) and the points won.
 */
public class RecordActivity extends BaseActivity implements RecordView, LuckyNewYearHttpDataStorage.OnHttpDataListener<Integer> {

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_new_year_record;
    }

    @Override
    protected void init() {
        viewPager().setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        tabLayout().setupWithViewPager(viewPager());
        LuckyNewYearHttpDataStorage.getInstance().requestUserInfo(this);
    }

    @Override
    public void resort(Integer points) {
        rewardTextView().setText(String.valueOf(points));
    }

    @Override
    public void error(Exception e) {
    }

    static final class RecordPagerAdapter extends FragmentPagerAdapter {
        RecordPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return RecordFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "我的奖品" : "我的积分";
        }
    }

    @Override
    public Button moneyButton() {
        return findViewById(R.id.record_money_btn);
    }

    @Override
    public Button rewardButton() {
        return findViewById(R.id.record_reward_btn);
    }

    @Override
    public TextView moneyTextView() {
        return findViewById(R.id.record_money_tv);
    }

    @Override
    public TextView moneyUnitTextView() {
        return findViewById(R.id.record_money_unit_tv);
    }

    @Override
    public TextView rewardTextView() {
        return findViewById(R.id.record_reward_tv);
    }

    @Override
    public TextView rateTextView() {
        return findViewById(R.id.record_rate_tv);
    }

    @Override
    public TextView fldTextView() {
        return findViewById(R.id.record_fld_tv);
    }

    @Override
    public TextView xjhbTextView() {
        return findViewById(R.id.record_xjhb_tv);
    }

    @Override
    public RelativeLayout rewardRelativeLayout() {
        return findViewById(R.id.record_reward_rl);
    }

    @Override
    public RelativeLayout moneyRelativeLayout() {
        return findViewById(R.id.record_money_rl);
    }

    @Override
    public CollapsingToolbarLayout collapsingToolbarLayout() {
        return findViewById(R.id.record_ctl);
    }

    @Override
    public TabLayout tabLayout() {
        return findViewById(R.id.record_tl);
    }

    @Override
    public ViewPager viewPager() {
        return findViewById(R.id.record_vp);
    }
}
