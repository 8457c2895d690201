/*
 * Shows the user's code as text and as a QR image. initView fills the nickname and invite-code
 * labels from locally held values when these are non-empty. loadMaxTradeCount then requests the
 * p2p max trade count with the token, signed for its path, and TradeInfoCallback handles the
 * reply. wv_eqc reads tradeInfo, so tradeInfo must be set before wv_eqc is called. The update
 * button copies the cached QR drawable back into codeImage.
 */
package com.cynenix.equchong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.common.Session;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.TradeInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.QrCodeUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCodeActivity extends BaseActivity {

    @BindView(R.id.imgaeCache)
    ImageView imageCache;
    @BindView(R.id.codeImage)
    ImageView codeImage;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Null until assigned from outside this class; wv_eqc dereferences it.
     */
    TradeInfo tradeInfo;
    private static final String ENCODED_STRINGS = "~P3gtb3NzLXByb2Nlc3M9c3R5bGUvdG9TY2Fu~bnVsbA==~cDJwLQ==~emh6~emh6MjAyMC42LjE3~";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercode);
        ButterKnife.bind(this);
        initView();
        loadMaxTradeCount();
    }

    private void initView() {
        // AppConfig.nickname must not be null here, because isEmpty is called on it directly.
        String ca = AppConfig.nickname;
        if (!ca.isEmpty()) {
            tv_nickname.setVisibility(View.VISIBLE);
            tv_nickname.setText("昵称：" + ca);
        }

        if (!getInviteCode().isEmpty()) {
            tv_yaoqingma.setVisibility(View.VISIBLE);
            tv_yaoqingma.setText("邀请码：" + getInviteCode());
        }
    }

    private void refresh() {
        // Shows whatever imageCache holds; before wv_eqc runs, that is the layout's drawable or
        // nothing.
        codeImage.setImageDrawable(imageCache.getDrawable());
    }

    private void loadMaxTradeCount() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("arg0", getToken());
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(dataMap, "/api/trade/getp2pMaxTradeCount");

        f.f.a.c_2.f(Check.getURL() + "/api/trade/getp2pMaxTradeCount")
            .a((Object) "getp2pMaxTradeCount").a(params)
            .a(new TradeInfoCallback(this, UserCodeActivity.this, "正在获取用户基础信息"));
    }


    /**
     * Shows the loaded trade info: the nickname and the QR code of the user's code, which a
     * scanning user reads to transfer beans here. imageCache keeps it for refresh.
     */
    void wv_eqc() {
        // Falls back to the local invite code only when the server value is null; an empty server
        // value is used as it is.
        String code = tradeInfo.getInviteCode() == null ? getInviteCode() : tradeInfo.getInviteCode();
        // Stored on Session so that code outside this screen can read the current code.
        Session.userCode = code;
        if (tradeInfo.getNickName() != null && !tradeInfo.getNickName().isEmpty()) {
            tv_nickname.setVisibility(View.VISIBLE);
            tv_nickname.setText("昵称：" + tradeInfo.getNickName());
        }
        tv_yaoqingma.setVisibility(View.VISIBLE);
        tv_yaoqingma.setText("邀请码：" + code);
        // Draws an 800 by 800 QR bitmap of the code; the same bitmap goes to the cache and to the
        // visible view.
        Bitmap bitmap = QrCodeUtils.createQrCode(code, 800, 800);
        imageCache.setImageBitmap(bitmap);
        codeImage.setImageBitmap(bitmap);
    }

    @OnClick({R.id.btn_back, R.id.btn_update})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                refresh();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
