package com.cynenix.equchong.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.fragment.task.TaskAllFragment;
import com.cynenix.equchong.fragment.task.TaskFinishFragment;
import com.cynenix.equchong.fragment.task.TaskUnderwayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心: the tasks to exchange beans for, the underway ones (with their count on the tab) and
 * the finished ones, one list a page.
 */
public class TaskActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_underway)
    TextView tvTabUnderway;
    @BindView(R.id.tv_tab_finish)
    TextView tvTabFinish;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TaskUnderwayFragment underwayFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        tvTitle.setText("任务中心");
        underwayFragment = new TaskUnderwayFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TaskAllFragment());
        fragments.add(underwayFragment);
        fragments.add(new TaskFinishFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(2);
    }

    /** The underway tab shows how many tasks are underway. */
    public void setUnderwayCount(int count) {
        tvTabUnderway.setText("进行中(" + count + ")");
    }

    /** After an exchange the underway list loads again. */
    public void reloadUnderway() {
        if (underwayFragment.getView() != null) {
            underwayFragment.loadUserKuList();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tab_all, R.id.tv_tab_underway, R.id.tv_tab_finish})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_underway:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tab_finish:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
