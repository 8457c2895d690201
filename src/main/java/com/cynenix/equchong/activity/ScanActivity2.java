/*
 * Shows the user's own merchant receiving code. initView takes the invite code, sets the title
 * texts and calls loadQrCode when the code is non-empty. loadQrCode loads an image into imageCache
 * with Glide and draws a locally generated QR bitmap of the invite code into codeImage. The shop
 * name and invite code lines are shown only when their values are non-empty; the help icon repeats
 * the caption as a toast.
 */
package com.cynenix.equchong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.common.Session;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.QrCodeUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class ScanActivity2 extends BaseActivity {

    public ScanActivity2() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercode);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // The invite code also serves as the base of the image address that loadQrCode loads.
        this.qrImageUrl = getInviteCode();
        this.userCode = Session.userCode;
        this.tv_title.setText("认证商家收豆码");
        this.tv_code_title.setText("认证商家收豆码");
        this.tv_code_content.setText("扫一扫，向商家(已认证)转豆");

        // An empty code skips both the image load and the QR generation, so codeImage keeps what
        // the layout gave it.
        if (!qrImageUrl.isEmpty()) {
            loadQrCode();
        }

        if (!AppConfig.merchantName.isEmpty()) {
            tv_shopname.setVisibility(View.VISIBLE);
            tv_shopname.setText("商家店名：" + AppConfig.merchantName);
        }

        // The layout is assumed to hide these lines by default; they become visible only when the
        // value exists.
        if (!getInviteCode().isEmpty()) {
            tv_yaoqingma.setVisibility(View.VISIBLE);
            tv_yaoqingma.setText("邀请码：" + getInviteCode());
        }


    }

    private String qrImageUrl;
    private String userCode;


    private void loadQrCode() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //加载图片
        try {
            // The query string selects a "toScan" style on the image server; a failure here is
            // only logged, and the QR bitmap is still drawn.
            Glide
                    .with(this).load(qrImageUrl + "?x-oss-process=style/toScan")
                    .into(imageCache);
        } catch (Exception e) {
            LogUtil2.e("dev2020.6.17", e.toString());
        }
        //生成二维码
        Bitmap bitmap = QrCodeUtils.createQrCode(getInviteCode() + "", 800, 800);
        codeImage.setImageBitmap(bitmap);
    }

    @BindView(R.id.imgaeCache)
    ImageView imageCache;
    @BindView(R.id.codeImage)
    ImageView codeImage;
    @BindView(R.id.tv_code_title)
    TextView tv_code_title;
    @BindView(R.id.tv_code_content)
    TextView tv_code_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;


    @OnClick({R.id.iv_back, R.id.iv_help})
    void viewClick(View view) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                // The toast repeats the caption set in initView.
                Toast.makeText(this, tv_code_content.getText(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
