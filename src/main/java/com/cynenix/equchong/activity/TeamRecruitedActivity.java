/*
 * Builds the invite-sharing screen and handles the actions of its share sheet. onCreate reads the
 * stored token, creates a GameActionView with this activity as its listener and no save option,
 * and requests the user info signed for the getUserInfo path, with TeamRecruitedCallback handling
 * the reply. The create button opens the sheet. A share choice turns the picture in iv into a
 * UMImage and shares it with TeamShareListener as the callback, while a copy choice puts the
 * invite-code text on the clipboard. onActivityResult passes results on to UMShareAPI so the share
 * library can finish its flow.
 */
package com.cynenix.equchong.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.GameActionView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Share page. GameActionView calls back into this activity for WeChat sharing and copying the
 * code; its sheet offers no image save, which this screen does not handle.
 */
public class TeamRecruitedActivity extends BaseActivity implements GameActionView.ShareActionListener {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    @BindView(R.id.iv_head_portraits)
    CircleImageView ivHeadPortraits;
    @BindView(R.id.tv_nickname)
    BrandTextView tvNickname;
    @BindView(R.id.tv_invite_code)
    BrandTextView tvInviteCode;

    private Context context;
    private String token;
    private GameActionView sharePopup;
    /**
     * Passed along with the getUserInfo request in loadUserInfo.
     */
    private String TAG = "TeamRecruited";

    private static final String ENCODED_STRINGS = "5YiG5Lqr5YiwUVE=~";

    /**
     * Gets the outcome of each share started in onShareWeChat; it is built with this activity when
     * the instance is created.
     */
    private UMShareListener shareListener = new TeamShareListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_recruited);
        ButterKnife.bind(this);

        context = this;
        // Defaults to the empty string when no token is stored.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        // The sheet needs the context set on the line above, and it must exist before the create
        // button can call show on it.
        sharePopup = new GameActionView(context);
        sharePopup.setShareActionListener(this);
        sharePopup.offerNoSave();

        tvTitle.setText("分享好友");

        loadUserInfo();
    }

    private void loadUserInfo() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("arg0", token);
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(dataMap, "/api/userInfo/getUserInfo");

        f.f.a.c_2.f(Check.getURL() + "/api/userInfo/getUserInfo").a((Object) TAG).a(params)
                .a(new TeamRecruitedCallback(this, this, ""));
    }

    @OnClick({R.id.btn_back, R.id.btn_create})
    void ViewClick(View view) {

        handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_create:
                sharePopup.show(view);
                break;
        }
    }

    /**
     * Returns the picture in iv as a UMImage, or null when iv or its drawable is missing, or when
     * a drawable that is not a usable bitmap reports a non-positive size, as a ColorDrawable does
     * with -1.
     */
    private UMImage buildShareImage() {
        if (iv != null && iv.getDrawable() != null) {
            // 1) 直接尝试 BitmapDrawable
            if (iv.getDrawable() instanceof BitmapDrawable) {
                BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null) {
                    return new UMImage(this, bitmap);
                }
            }
            // 2) 通用 Drawable 转 Bitmap
            Drawable drawable = iv.getDrawable();
            // For example, a drawable reporting 300 by 400 is drawn into a new 300 by 400
            // ARGB_8888 bitmap.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds are set to the bitmap size so the drawable fills the whole bitmap
                // instead of using whatever bounds it had in the ImageView.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return new UMImage(this, bitmap);
            }
        }
        return null;
    }

    @Override
    public void onShareWeChat() {
        UMImage image = buildShareImage();
        // With no image, nothing is shared and the user gets no message.
        if (image == null) {
            return;
        }
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onSaveImage() {
    }

    @Override
    public void onCopyCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Copies the text the invite-code view shows at the moment of the tap, with a null
            // clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, tvInviteCode.getText()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding only happens once onCreate has created the sheet; super is called afterwards
        // in every case.
        if (sharePopup != null) {
            UMShareAPI umShareAPI = UMShareAPI.get(this);
            if (umShareAPI != null) {
                umShareAPI.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessor for the private context field, which onCreate sets to the activity itself;
     * it is null before that.
     */
    static Context getContext(TeamRecruitedActivity activity) {
        return activity.context;
    }
}
