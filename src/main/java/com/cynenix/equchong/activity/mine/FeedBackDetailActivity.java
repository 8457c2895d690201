package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.ReportPhotoAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.FeedBackListBean;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * One feedback (extra "id", from the feedback list): its text, kind, time and photos, and the
 * messages under it, the service's answers and the user's replies; "回复" writes one more.
 */
public class FeedBackDetailActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout tTitleLayout;
    TextView baseTitle;
    TextView tvContent;
    TextView tvType;
    TextView tvTime;
    TextView tvReplies;
    TextView tvReply;
    RecyclerView rPhotoList;
    ReportPhotoAdapter photoAdapter;
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackdetail);
        tTitleLayout = findViewById(R.id.t_titleLayout);
        baseTitle = findViewById(R.id.baseTitle);
        tvContent = findViewById(R.id.tv_content);
        tvType = findViewById(R.id.tv_type);
        tvTime = findViewById(R.id.tv_time);
        tvReplies = findViewById(R.id.tv_replies);
        tvReply = findViewById(R.id.tv_reply);
        rPhotoList = findViewById(R.id.r_photoList);
        initTitleLayout(tTitleLayout);
        baseTitle.setText("反馈详情");
        rPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ReportPhotoAdapter(this, new ArrayList<>());
        rPhotoList.setAdapter(photoAdapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvReply.setOnClickListener(this);
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
    }

    /** Asked again on each return, so a reply written shows. */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", id);
        f.f.a.j.d_2 paramsNet = AppUtils.buildSignedParams(params, "/api/opinion/detail");
        f.f.a.c_2.f(Check.URL + "/api/opinion/detail")
                .a(paramsNet)
                .a(new FeedBackDetailCallback(this, this, ""));
    }

    /** Fills the screen with one feedback and its messages. */
    void show(FeedBackListBean.ListBean bean) {
        tvContent.setText(bean.getContent());
        tvType.setText(bean.getTypeName());
        tvTime.setText(bean.getCreateTime());
        photoAdapter.setItems(bean.getImages() == null ? new ArrayList<>() : bean.getImages());
        StringBuilder text = new StringBuilder();
        if (bean.getReplies() != null) {
            for (FeedBackListBean.ReplyBean reply : bean.getReplies()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(reply.isFromUser() ? "我：" : "客服：").append(reply.getContent());
            }
        }
        tvReplies.setText(text.length() == 0 ? "暂无回复" : text.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_reply) {
            startActivity(new Intent(this, ReplyActivity.class).putExtra("id", id));
        }
    }
}
