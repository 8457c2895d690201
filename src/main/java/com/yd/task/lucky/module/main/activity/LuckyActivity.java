package com.yd.task.lucky.module.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.R;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.dialog.LuckyDialogFragment;
import com.yd.task.lucky.module.dialog.LuckyGuideDialogFragment;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.module.main.adapter.RewardExhibitionAdapter;
import com.yd.task.lucky.module.mall.activity.MallActivity;
import com.yd.task.lucky.module.notice.adapter.NoticeAdapter;
import com.yd.task.lucky.pojo.main.MainResultPoJo;
import com.yd.task.lucky.pojo.notice.NoticePoJo;

import java.util.List;

/**
 * The first lucky draw's wheel, as the task centre opens it: a draw shows its prize
 * (LuckyDialogFragment); when the dialog closes the points refresh. Also the prizes on show, the
 * points mall and the draw records.
 */
public class LuckyActivity extends BaseActivity implements View.OnClickListener {
    private TextView pointsTextView;
    private Button drawButton;

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_main;
    }

    @Override
    protected void init() {
        pointsTextView = findViewById(R.id.lucky_points_tv);
        drawButton = findViewById(R.id.lucky_draw_btn);
        drawButton.setOnClickListener(this);
        findViewById(R.id.lucky_mall_tv).setOnClickListener(this);
        findViewById(R.id.lucky_record_tv).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.lucky_notice_rv)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.lucky_reward_exhibition_rv)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LuckyHttpDataStorage.getInstance().requestHomePage(new HomeListener(this));
        refreshPoints();
    }

    final void refreshPoints() {
        LuckyHttpDataStorage.getInstance().requestUserInfo(new PointsListener(this));
        LuckyHttpDataStorage.getInstance().requestNotices(1, new NoticesListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == drawButton) {
            drawButton.setEnabled(false);
            LuckyHttpDataStorage.getInstance().requestRotate(new DrawListener(this));
        } else if (v.getId() == R.id.lucky_record_tv) {
            Navigator.getInstance().navigateToRecordActivity(v.getContext());
        } else {
            v.getContext().startActivity(new Intent(v.getContext(), MallActivity.class));
        }
    }

    /** The prizes on show, and the first visit's guide. */
    static final class HomeListener implements LuckyHttpDataStorage.OnHttpDataListener<MainResultPoJo> {
        private final LuckyActivity activity;

        HomeListener(LuckyActivity activity) {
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

    static final class NoticesListener implements LuckyHttpDataStorage.OnHttpDataListener<List<NoticePoJo>> {
        private final LuckyActivity activity;

        NoticesListener(LuckyActivity activity) {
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

    static final class PointsListener implements LuckyHttpDataStorage.OnHttpDataListener<Integer> {
        private final LuckyActivity activity;

        PointsListener(LuckyActivity activity) {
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

    /** The prize's dialog; its close refreshes the points. */
    static final class DrawListener implements LuckyHttpDataStorage.OnHttpDataListener<LuckyDialogPoJo>, LuckyDialogFragment.OnDismissListener {
        private final LuckyActivity activity;

        DrawListener(LuckyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(LuckyDialogPoJo pojo) {
            activity.drawButton.setEnabled(true);
            activity.refreshPoints();
            LuckyDialogFragment dialog = new LuckyDialogFragment();
            dialog.setDismissListener(this);
            dialog.showDialog(activity.getSupportFragmentManager(), pojo);
        }

        @Override
        public void dismiss() {
            activity.refreshPoints();
        }

        @Override
        public void error(Exception e) {
            activity.drawButton.setEnabled(true);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
