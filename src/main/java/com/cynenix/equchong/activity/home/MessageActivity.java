package com.cynenix.equchong.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.announcement.AnnounceListActivity;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.MessageBean;
import com.cynenix.equchong.model.callback.home.MessageCallBack;
import com.cynenix.equchong.model.impl.HomeModelmpl;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The message centre: the newest logistics message and the newest announcement, each opening its
 * list (MessageListActivity, AnnounceListActivity). The newest of each is asked for whenever the
 * screen shows.
 */
public class MessageActivity extends BaseActivity implements MessageCallBack, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.rl_express)
    View rlExpress;
    @BindView(R.id.tv_express_title)
    TextView tvExpressTitle;
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;
    @BindView(R.id.rl_notice)
    View rlNotice;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;

    public MessageActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tvTitle.setText("消息");
        ivBack.setOnClickListener(this);
        rlExpress.setOnClickListener(this);
        rlNotice.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new HomeModelmpl().getUpToDate(this, this);
    }

    @Override
    public void onBanner(MessageBean bean, int status) {
        if (status != 1 || bean == null || bean.getData() == null) {
            return;
        }
        MessageBean.DataBean data = bean.getData();
        tvExpressTitle.setText(isEmpty(data.getExpressTitle()) ? "暂无物流消息" : data.getExpressTitle());
        tvExpressTime.setText(isEmpty(data.getExpressTime()) ? "" : data.getExpressTime());
        tvNoticeTitle.setText(isEmpty(data.getNoticeTitle()) ? "暂无公告" : data.getNoticeTitle());
        tvNoticeTime.setText(isEmpty(data.getNoticeTime()) ? "" : data.getNoticeTime());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_express) {
            startActivity(new Intent(this, MessageListActivity.class));
        } else if (id == R.id.rl_notice) {
            startActivity(new Intent(this, AnnounceListActivity.class));
        } else {
            finish();
        }
    }
}
