package com.cynenix.equchong.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.PromoterShareInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.QrCodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广员: the promoter's card (earnings, level, promoter code with its QR code, shops brought in,
 * points to spend, exchanges) with the entries to the earnings list and the shops list.
 */
public class PromoterShareActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;
    @BindView(R.id.tv_points_all)
    TextView tv_points_all;
    @BindView(R.id.tv_change1)
    TextView tvChange1;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private PromoterShareInfo promoterInfo;
    private String promoterCode = "";
    private String TAG = "Promoter";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoter_share);
        ButterKnife.bind(this);
        tvTitle.setText("推广员");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        loadPromoterInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPromoterInfo();
    }

    /** The card's figures: /api/promoter/getPromoterInfo (arg0 token) → PromoterShareCallback. */
    private void loadPromoterInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params, "/api/promoter/getPromoterInfo");
        f.f.a.c_2.f(Check.getURL() + "/api/promoter/getPromoterInfo").a((Object) TAG)
                .a(signedParams).a(new PromoterShareCallback(this, this, ""));
    }

    static PromoterShareInfo getPromoterInfo(PromoterShareActivity activity) {
        return activity.promoterInfo;
    }

    static void setPromoterInfo(PromoterShareActivity activity, PromoterShareInfo info) {
        activity.promoterInfo = info;
    }

    /** The promoter code, shown as a QR code that a new shop scans. */
    static void showPromoterCode(PromoterShareActivity activity, String code) {
        activity.promoterCode = code == null ? "" : code;
        Bitmap qr = QrCodeUtils.createQrCode(activity.promoterCode, 400, 400);
        if (qr != null) {
            activity.ivQrCode.setImageBitmap(qr);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_code, R.id.layout_points, R.id.layout_shops})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_code:
                if (promoterCode.isEmpty()) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, promoterCode));
                Toast.makeText(this, "推广码已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_points:
                startPage(PromoterPointDetalisActivity.class);
                break;
            case R.id.layout_shops:
                startPage(PromoterShopActivity.class);
                break;
        }
    }
}
