package com.cynenix.equchong.activity;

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
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.fragment.team.TeamAllFragment;
import com.cynenix.equchong.fragment.team.TeamIdentificationFragment;
import com.cynenix.equchong.fragment.team.TeamUnidentificationFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.MyFansBean;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的团队: the team's counts (fans, activity, identified and unidentified fans) over a pager of
 * three lists (all, identified, unidentified); the recruit button opens the recruit card.
 */
public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_team_activity)
    TextView tvTeamActivity;
    @BindView(R.id.tv_hero_activity)
    TextView tvHeroActivity;
    @BindView(R.id.tv_union_activity)
    TextView tvUnionActivity;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_identified)
    TextView tvTabIdentified;
    @BindView(R.id.tv_tab_unidentified)
    TextView tvTabUnidentified;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /** Set by MyTeamCallback from the team request's reply. */
    MyFansBean fansBean;
    int fansNum;
    int teamActivity;
    int heroActivity;
    int unionActivity;
    int confirmNum;
    int fansTotalNum;
    int unconfirmedNum;

    private String TAG = "Team";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        tvTitle.setText("我的团队");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TeamAllFragment());
        fragments.add(new TeamIdentificationFragment());
        fragments.add(new TeamUnidentificationFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // All three lists load at once, so each tab shows its list without waiting.
        viewPager.setOffscreenPageLimit(2);

        loadTeamInfo();
    }

    /** The team's counts: /api/team/getTeamInfo (arg0 token) → MyTeamCallback. */
    private void loadTeamInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params, "/api/team/getTeamInfo");
        f.f.a.c_2.f(Check.getURL() + "/api/team/getTeamInfo").a((Object) TAG)
                .a(signedParams).a(new MyTeamCallback(this, this, ""));
    }

    /** Shows the counts that MyTeamCallback set. */
    static void showCounts(MyTeamActivity activity) {
        activity.tvFansNum.setText(String.valueOf(activity.fansNum));
        activity.tvTeamActivity.setText(String.valueOf(activity.teamActivity));
        activity.tvHeroActivity.setText(String.valueOf(activity.heroActivity));
        activity.tvUnionActivity.setText(String.valueOf(activity.unionActivity));
        activity.tvTabAll.setText("全部(" + activity.fansTotalNum + ")");
        activity.tvTabIdentified.setText("已认证(" + activity.confirmNum + ")");
        activity.tvTabUnidentified.setText("未认证(" + activity.unconfirmedNum + ")");
    }

    @OnClick({R.id.iv_back, R.id.btn_recruit, R.id.tv_tab_all, R.id.tv_tab_identified, R.id.tv_tab_unidentified})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_recruit:
                startPage(TeamRecruitedActivity.class);
                break;
            case R.id.tv_tab_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_identified:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tab_unidentified:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
