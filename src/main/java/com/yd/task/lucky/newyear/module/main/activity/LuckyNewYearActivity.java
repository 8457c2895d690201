package com.yd.task.lucky.newyear.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.newyear.module.main.adapter.RewardExhibitionAdapter;
import com.yd.task.lucky.newyear.module.notice.adapter.NoticeAdapter;
import com.yd.task.lucky.newyear.pojo.notice.NoticePoJo;

import java.util.List;
import com.yd.task.lucky.newyear.LuckyApplication;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.dialog.LuckyDialogFragment;
import com.yd.task.lucky.newyear.module.dialog.LuckyGuideDialogFragment;
import com.yd.task.lucky.newyear.pojo.main.MainResultPoJo;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.module.mall.activity.MallActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The new-year draw's wheel, as the task centre opens it: a draw shows its prize
 * (LuckyDialogFragment), whose video multiplies it (the multiplied prize comes back on the bus and
 * is claimed); the day's check-in, the prizes on show, the points, the points mall and the draw
 * records.
 */
public class LuckyNewYearActivity extends BaseActivity implements View.OnClickListener {
    private TextView pointsTextView;
    private Button drawButton;

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_new_year_main;
    }

    @Override
    protected void init() {
        pointsTextView = findViewById(R.id.lucky_points_tv);
        drawButton = findViewById(R.id.lucky_draw_btn);
        drawButton.setOnClickListener(this);
        findViewById(R.id.lucky_mall_tv).setOnClickListener(this);
        findViewById(R.id.lucky_record_tv).setOnClickListener(this);
        findViewById(R.id.lucky_check_in_tv).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.lucky_reward_exhibition_rv)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.lucky_notice_rv)).setLayoutManager(new LinearLayoutManager(this));
        LuckyApplication.getEventBus().register(this);
        LuckyNewYearHttpDataStorage.getInstance().requestHomePage(new HomeListener(this));
        refreshPoints();
    }

    @Override
    protected void onDestroy() {
        LuckyApplication.getEventBus().unregister(this);
        super.onDestroy();
    }

    final void refreshPoints() {
        LuckyNewYearHttpDataStorage.getInstance().requestUserInfo(new PointsListener(this));
        LuckyNewYearHttpDataStorage.getInstance().requestNotices(1, new NoticesListener(this));
    }

    /** The prizes on show, and the first visit's guide. */
    static final class HomeListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<MainResultPoJo> {
        private final LuckyNewYearActivity activity;

        HomeListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(MainResultPoJo home) {
            RewardExhibitionAdapter adapter = new RewardExhibitionAdapter();
            adapter.addAllData(home.productPoJos);
            ((RecyclerView) activity.findViewById(R.id.lucky_reward_exhibition_rv)).setAdapter(adapter);
            if (home.guides != null && home.guides.size() >= 2 && !activity.isFinishing()) {
                new LuckyGuideDialogFragment().showDialog(activity.getSupportFragmentManager(), home);
            }
        }

        @Override
        public void error(Exception e) {
        }
    }

    static final class NoticesListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<List<NoticePoJo>> {
        private final LuckyNewYearActivity activity;

        NoticesListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(List<NoticePoJo> notices) {
            NoticeAdapter adapter = new NoticeAdapter();
            adapter.addAllData(notices);
            ((RecyclerView) activity.findViewById(R.id.lucky_notice_rv)).setAdapter(adapter);
        }

        @Override
        public void error(Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v == drawButton) {
            drawButton.setEnabled(false);
            LuckyNewYearHttpDataStorage.getInstance().requestRotate(new DrawListener(this));
        } else if (v.getId() == R.id.lucky_check_in_tv) {
            LuckyNewYearHttpDataStorage.getInstance().requestCheckIn(new CheckInListener(this));
        } else if (v.getId() == R.id.lucky_record_tv) {
            com.yd.task.lucky.newyear.Navigator.getInstance().navigateToRecordActivity(v.getContext());
        } else {
            v.getContext().startActivity(new android.content.Intent(v.getContext(), MallActivity.class));
        }
    }

    /** A prize multiplied by its video: the multiple is claimed, then the points refresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReward(LuckyDialogPoJo pojo) {
        LuckyNewYearHttpDataStorage.getInstance().requestMultiple(pojo.uuid, new MultipleListener(this));
    }

    static final class PointsListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<Integer> {
        private final LuckyNewYearActivity activity;

        PointsListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Integer points) {
            activity.pointsTextView.setText(String.valueOf(points));
        }

        @Override
        public void error(Exception e) {
        }
    }

    static final class DrawListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<LuckyDialogPoJo> {
        private final LuckyNewYearActivity activity;

        DrawListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(LuckyDialogPoJo pojo) {
            activity.drawButton.setEnabled(true);
            activity.refreshPoints();
            new LuckyDialogFragment().showDialog(activity.getSupportFragmentManager(), pojo);
        }

        @Override
        public void error(Exception e) {
            activity.drawButton.setEnabled(true);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The day's check-in: its tip, then the points refresh; a refusal (already checked in) is told. */
    static final class CheckInListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<String> {
        private final LuckyNewYearActivity activity;

        CheckInListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(String tip) {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
            activity.refreshPoints();
        }

        @Override
        public void error(Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    static final class MultipleListener implements LuckyNewYearHttpDataStorage.OnHttpDataListener<String> {
        private final LuckyNewYearActivity activity;

        MultipleListener(LuckyNewYearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(String result) {
            activity.refreshPoints();
        }

        @Override
        public void error(Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
