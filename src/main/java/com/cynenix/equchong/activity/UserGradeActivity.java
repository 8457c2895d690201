/*
 * Shows the user's contribution level with a progress bar. onCreate binds the views and reads the
 * bar's full width from the layout. It then requests contribution info with the token, and
 * ContributionCallback handles the reply. Here AppUtils.buildSignedData returns a plain string,
 * which is paired with the key "data" instead of using ready-made signed params.
 * changeProgressBinaryNum sets the filled part of the bar to level fifths of the full width.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public class UserGradeActivity extends BaseActivity {
    @BindView(R.id.iv_title)
    ImageView titleImg;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    BrandTextView tv_title;
    @BindView(R.id.contribution_level)
    BrandTextView contribution_level;
    @BindView(R.id.contribution)
    BrandTextView contribution;
    @BindView(R.id.contribution_need)
    BrandTextView contribution_need;
    @BindView(R.id.iv_usergradezero)
    ImageView LvZero;
    @BindView(R.id.iv_gradeone)
    ImageView LvOne;
    @BindView(R.id.iv_gradetwo)
    ImageView LvTwo;
    @BindView(R.id.iv_gradethree)
    ImageView LvThree;
    @BindView(R.id.iv_gradefour)
    ImageView LvFour;
    @BindView(R.id.iv_gradefive)
    ImageView LvFive;
    @BindView(R.id.iv_progress)
    ImageView iv_progress;
    @BindView(R.id.iv_progress_ing)
    ImageView iv_progress_ing;
    @BindView(R.id.tv_star_0)
    TextView tv_star_0;
    @BindView(R.id.tv_star_1)
    TextView tv_star_1;
    @BindView(R.id.tv_star_2)
    TextView tv_star_2;
    @BindView(R.id.tv_star_3)
    TextView tv_star_3;
    @BindView(R.id.tv_star_4)
    TextView tv_star_4;
    @BindView(R.id.tv_star_5)
    TextView tv_star_5;

    private Context context;
    private String token;
    /**
     * Full bar length in pixels, taken from iv_progress's layout params; it stays 0 until
     * measureProgressWidth runs.
     */
    private int progressWidth;
    private static final String ENCODED_STRINGS = "dGVzdA==~54K55Ye754K55Ye754K55Ye7~";

    Unbinder unbinder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usergradeactivity_layout);
        ButterKnife.bind(this);

        // This runs right after binding and before any layout pass, so it reads the width declared
        // in the layout, not a measured size.
        measureProgressWidth();
        tv_title.setText("用户等级");

        context = this;
        // Defaults to the empty string when no token is stored; it is sent as arg0.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        loadContributionInfo();
    }
    /**
     * 动态获取进度条的最大长度
     */
    private void measureProgressWidth() {
        // The bar needs a fixed width in the layout. A match_parent or wrap_content width shows up
        // here as a negative constant, and the fill width computed from it would be negative too.
        progressWidth= iv_progress.getLayoutParams().width;
        LogUtil2.e("xyz获取最大长度",progressWidth+"");
    }

    private void loadContributionInfo() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("arg0", token);
        // The same path string is signed here and appended to Check.getURL(), so the two must stay
        // equal.
        String data = AppUtils.buildSignedData(dataMap, "/api/contribution/getContributionInfo");

        f.f.a.j.d_2 params = new f.f.a.j.d_2();
        params.a("data", data, new boolean[0]);
        f.f.a.c_2.f(Check.getURL() + "/api/contribution/getContributionInfo")
                .a((Object) "getContribution").a(params)
                .a(new ContributionCallback(this, UserGradeActivity.this, "正在获取贡献值信息"));
    }

    /**
     * 进度条按等级（0到5）走过的长度：level/5 of the full bar, measured in measureProgressWidth.
     */
    void changeProgressBinaryNum(int level) {
        // Clamps the level to 0..5, so 7 counts as 5 and -2 counts as 0.
        int steps = Math.max(0, Math.min(level, 5));
        ViewGroup.LayoutParams params = iv_progress_ing.getLayoutParams();
        // Multiplying before dividing keeps the fraction: with a 600 px bar, level 3 gives 600 * 3
        // / 5 = 360 px, and level 5 fills all 600.
        params.width = progressWidth * steps / 5;
        iv_progress_ing.setLayoutParams(params);
    }

    /**
     * 根据传过来的等级，把需要显示的图片设置上
     */
    private void updateLevel(int level) {
        switch (level){
            case 0:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.GONE);
                break;

            case 1:
                LvZero.setVisibility(View.VISIBLE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.GONE);

                break;

            case 2:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.VISIBLE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.GONE);
                break;

            case 3:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.VISIBLE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.GONE);

                break;
            case 4:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.VISIBLE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.GONE);
                break;

            case 5:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.VISIBLE);
                LvFive.setVisibility(View.GONE);
                break;

            case 6:
                LvZero.setVisibility(View.GONE);
                LvOne.setVisibility(View.GONE);
                LvTwo.setVisibility(View.GONE);
                LvThree.setVisibility(View.GONE);
                LvFour.setVisibility(View.GONE);
                LvFive.setVisibility(View.VISIBLE);
                break;

            default:
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_detail})
    void ViewClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_detail:

                break;
        }
    }
}
