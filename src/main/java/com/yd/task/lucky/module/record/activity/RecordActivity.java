package com.yd.task.lucky.module.record.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.R;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.record.fragment.RecordFragment;

/**
 * The user's draw records: the points on top, then two tabs, the prizes (with their delivery
 * address, order number or exchange) and the points won.
 */
public class RecordActivity extends BaseActivity implements LuckyHttpDataStorage.OnHttpDataListener<Integer> {

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_record;
    }

    @Override
    protected void init() {
        viewPager().setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        tabLayout().setupWithViewPager(viewPager());
        LuckyHttpDataStorage.getInstance().requestUserInfo(this);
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

    TextView rewardTextView() {
        return findViewById(R.id.record_reward_tv);
    }

    TabLayout tabLayout() {
        return findViewById(R.id.record_tl);
    }

    ViewPager viewPager() {
        return findViewById(R.id.record_vp);
    }
}
