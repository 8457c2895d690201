package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.mine.ReportPhotoAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A reply to one feedback (extra "id"): text and up to six photos (ImagePickThread adds the picked
 * ones ahead of the add cell). The text is needed.
 */
public class ReplyActivity extends BaseActivity implements View.OnClickListener, RecyclerBaseAdapter.OnItemClickListener {
    static final int PICK_PHOTOS = 1002;
    RelativeLayout tTitleLayout;
    TextView baseTitle;
    EditText edReply;
    RecyclerView rPhotoList;
    private ReportPhotoAdapter photoAdapter;
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        tTitleLayout = findViewById(R.id.t_titleLayout);
        baseTitle = findViewById(R.id.baseTitle);
        edReply = findViewById(R.id.ed_reply);
        rPhotoList = findViewById(R.id.r_photoList);
        initTitleLayout(tTitleLayout);
        baseTitle.setText("回复");
        rPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ReportPhotoAdapter(this, new ArrayList<>());
        rPhotoList.setAdapter(photoAdapter);
        photoAdapter.addItem("");
        photoAdapter.setOnItemClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
    }

    static ReportPhotoAdapter getPhotoAdapter(ReplyActivity activity) {
        return activity.photoAdapter;
    }

    /** A picked photo (path) at its grid position (key); the picked file is sent as it is. */
    static void logPhoto(ReplyActivity activity, String path, String key) {
        com.cynenix.equchong.util.LogUtil2.e("回复图片" + key, path);
    }

    /** The photos in the grid, the add cell left out. */
    static int countPhotos(ReplyActivity activity) {
        int count = 0;
        for (String path : activity.photoAdapter.getData()) {
            if (!path.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /** The picked image as a file (the picker hands files that need no compression here). */
    File compressImage(String path) {
        return new File(path);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (((String) photoAdapter.getItem(position)).isEmpty()) {
            Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(6 - countPhotos(this)).forResult(PICK_PHOTOS);
        } else {
            photoAdapter.removeItem(position);
            if (!photoAdapter.getData().contains("")) {
                photoAdapter.addItem("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK && data != null) {
            new ImagePickThread(this, data).start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String text = edReply.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showToast("请输入回复内容");
            return;
        }
        List<Object> param = new ArrayList<>();
        param.add(MyApp.sharedPreferences.getString("EQuChongToken", ""));
        param.add(id);
        param.add(text);
        Map<String, Object> files = new HashMap<>();
        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            if (!photoAdapter.getData().get(i).isEmpty()) {
                files.put("data" + i, new File(photoAdapter.getData().get(i)));
            }
        }
        f.f.a.j.d_2 paramsNet;
        try {
            paramsNet = AppUtils.buildSignedParams(param, files, "/api/opinion/reply");
        } catch (java.io.UncheckedIOException e) {
            // A chosen picture that can't be read is not left out silently.
            ToastUtils.showToast("图片读取失败");
            return;
        }
        f.f.a.c_2.f(Check.URL + "/api/opinion/reply")
                .a(paramsNet)
                .a(new ReplyCallback(this, this, ""));
    }
}
