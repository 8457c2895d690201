package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.security.inner.enhance.x;
import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.DividendInfo;
import com.cynenix.equchong.model.DividendUpdataInfo;
import com.cynenix.equchong.model.GameBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.ScreenUtil;
import com.yd.ydsdk.YdVideo;
import com.yd.ydsdk.YdVideoContent;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * Screen that shows the total and today's vigour values and rows for the video, share and question
 * tasks. Building it loads the energy info once.
 */
public class DividendActivity extends BaseActivity {
    private static final String STRING_TABLE = "~KA==~KQ==~Lw==~L2FwaS9lbmVyZ3kvZW5lcmd5U2F2aW5n~L2FwaS9lbmVyZ3kvcWFz~L2FwaS9lbmVyZ3kvc2hhcmU=~L2FwaS9zd2l0Y2gvZ2xvYmFs~MA==~RVF1Q2hvbmdUb2tlbg==~TUVOVQ==~YW5kcm9pZA==~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~ZGFpbHlMb3R0ZXJ5U3dpdGNo~Z2FtZVN3aXRjaA==~bG9nb3V0~bm92ZWxTd2l0Y2g=~cWMtYW5kcm9pZA==~cWNf~cWNfYW5kcm9pZF9UZHN0aW11bGF0ZXZpZGVv~cWNfYW5kcm9pZF9hY2hpZXZlX3RlbXBsYXRl~c2hvcnRWaWRlb1N3aXRjaA==~emh6cGFyYW1z~emh6dnVpZA==~emh65o+Q5Lqk5YiG5Lqr5L+h5oGv~emh65o+Q5Lqk562U6aKY5L+h5oGv~";

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.tv_vigour_all)
    TextView tv_vigour_all;
    @BindView(R.id.tv_vigour_today)
    TextView tv_vigour_today;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_question)
    RelativeLayout rl_question;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_video_count)
    TextView tv_video_count;
    @BindView(R.id.tv_video_description)
    TextView tv_video_description;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_share_count)
    TextView tv_share_count;
    @BindView(R.id.tv_share_description)
    TextView tv_share_description;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_question_count)
    TextView tv_question_count;
    @BindView(R.id.tv_question_description)
    TextView tv_question_description;
    private DividendInfo dividendInfo;
    private DividendUpdataInfo dividendUpdataInfo;
    private GameBean gameBean;

    private long lastActionTime;

    private String videoTitle;
    private YdVideo ydVideo;
    private YdVideoContent videoContent;
    private String pendingMessage;

    public DividendActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Pushes the title bar below the status bar. This relies on rl_top already being bound, so
        // it must run after ButterKnife.bind.
        adjustTopPadding(rl_top);
        baseTitle.setText("天天分糖豆");
        baseRightTv.setText("活力值说明");
        baseRightTv.setTextColor(getResources().getColor(R.color.text_color_keynote_version_two));

    }
    /**
     * Sends the stored token as "arg0". When no token is stored, an empty string is sent rather
     * than null.
     */
    private void loadEnergyInfo() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));

        // The same path string is passed to the signing helper and appended to the base URL. If
        // the endpoint changes, change both to match.
        d_2 postParams = AppUtils.buildSignedParams(map, "/api/energy/infoList");
        ((f_2) c_2.f(Check.getURL() + "/api/energy/infoList").a(postParams))
                .a(new DividendInfoCallback(this, this, ""));
    }

    @Override
    protected void adjustTopPadding(View titleView) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // On versions below KitKat the padding is left untouched. On KitKat and later, left, right
        // and bottom padding are reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleView.setPadding(0, ScreenUtil.getStatusBarHeight(MyApp.getContext()), 0, 0);
        }
    }

    /**
     * Order matters here. setContentView must come before bind, and bind before initView and
     * loadEnergyInfo, because those touch bound views. The response callback may also write to
     * them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend);
        ButterKnife.bind(this);
        initView();
        loadEnergyInfo();
    }

    // The bodies below run inside the protection runtime, selected by method id.
    private void applyVigourDelta(int totalDelta, int firstDelta, int todayDelta) {
        x.v(50331950, this, totalDelta, firstDelta, todayDelta);
    }

    private void applyDividendInfo(DividendInfo info) {
        x.v(50331953, this, info);
    }

    private void showMessage(String message) {
        x.v(50331959, this, message);
    }

    private void showError(String tips) {
        x.v(50331961, this, tips);
    }

    private void setTodayVigour(int total) {
        x.v(50331962, this, total);
    }

    private void setAllVigour(int total) {
        x.v(50331964, this, total);
    }


    @Override
    protected void startPage(Class clazz) {
        x.v(50331965, this, clazz);
    }

    public void openRewardDialog(final Activity activity, int count) {
        x.v(50331966, this, activity, count);
    }

    public void updateTimes(int mTimes) {
        x.v(50331967, this, mTimes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        x.v(50331968, this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        x.v(50331969, this);
    }

    /**
     * These are raw resource id integers, not R.id references. They must equal the ids generated
     * for this build, or a click is simply not handled.
     */
    @OnClick({2131232750, 2131232289, 2131232282, 2131232285, 2131232284, 2131231000, 2131233572, 2131233671,
            2131233448, 2131231527})
    void viewClick(View view) {
        x.v(50331970, this, view);
    }

    @Override
    public void onDataChanged() {
        x.v(50331971, this);
    }
}
