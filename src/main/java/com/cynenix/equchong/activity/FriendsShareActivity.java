/*
 * Runs the share-to-friends screen: three share cards in a ViewPager, filled with the user's
 * invite data, and a share sheet that sends the card on screen to WeChat as an image. onCreate
 * reads the stored token, builds the pages and the sheet, and requests the user info;
 * FriendsShareCallback receives the reply. shareContent, called with the loaded data, keeps it and
 * pushes it to each card. The initialized flag gates everything that needs this data. Cards get
 * the data only once the flag is set, and the share button refetches instead of opening the sheet
 * while it is false.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.cynenix.equchong.fragment.share.ShareOneFragment;
import com.cynenix.equchong.fragment.share.ShareThreeFragment;
import com.cynenix.equchong.fragment.share.ShareTwoFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class FriendsShareActivity extends BaseActivity implements GameActionView.ShareActionListener{
    private static final String d36f88d0_3f02_40b8_943f_feadf20fa5b3 = "b25BY3Rpdml0eVJlc3VsdA==~emh65YiG5Lqrb25BY3Rpdml0eVJlc3VsdA==~emh65YiG5Lqr5b6u5L+h~emh65YiG5Lqr5b6u5L+hcHlx~";
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) BrandTextView tvTitle;
    @BindView(R.id.content) ViewPager content;

    Context context;
    /**
     * Login token read from shared preferences under "EQuChongToken", or an empty string when none
     * is stored; it is sent as arg0 in the user-info request.
     */
    private String token;
    /**
     * Used as the tag of the user-info request.
     */
    private String TAG = "TeamRecruited";
    /**
     * Set true only by shareContent. onCreate resets it, so a recreated screen waits for fresh
     * data.
     */
    boolean initialized = false;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Indexed by pager position 0..2; createShareImage reads the entry at the current item.
     */
    Fragment[] fragments;

    private GameActionView shareDialog;
    /** The share data of the last reply: invite code, nickname, QR code, avatar URL. */
    private String shareCode;
    private String shareNickName;
    private Bitmap shareQrCode;
    private String shareAvatar;
    /**
     * Passed to every ShareAction built in onShareStart.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    public FriendsShareActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_share);
        initialized = false;
        context = this;
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        // Binding must come before initViews, which uses tvTitle and content.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Sends the token to /api/userInfo/getUserInfo with params built by AppUtils.buildSignedParams
     * for that path, and hands the reply to FriendsShareCallback. Each call sends a new request.
     */
    private void fetchUserInfo(){
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> params = new HashMap<>();
        params.put("arg0",token);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/getUserInfo");
        f_2 templateRequest = c_2.f(Check.getURL() + "/api/userInfo/getUserInfo")
                .a((Object) TAG)
                .a(signedParams);
        templateRequest.a(new FriendsShareCallback(this,this,""));
    }

    /**
     * The pager and the share sheet are built before the fetch, so a reply finds fragments and
     * shareDialog already set.
     */
    private void initViews(){
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvTitle.setText("分享好友");
        fragments = new Fragment[3];
        fragments[0] = new ShareOneFragment();
        fragments[1] = new ShareTwoFragment();
        fragments[2] = new ShareThreeFragment();
        pagerAdapter = new SharePagerAdapter(this,getSupportFragmentManager());
        content.setAdapter(pagerAdapter);
        content.addOnPageChangeListener(new SharePageChangeListener(this));
        // With three pages, a limit of 3 keeps every card alive once it is created. Their views
        // then stay available to showShareData and createShareImage.
        content.setOffscreenPageLimit(3);

        shareDialog = new GameActionView(context);
        shareDialog.setShareActionListener(this);
        shareDialog.offerShareOnly();

        fetchUserInfo();
    }


    /**
     * Keeps the share data (invite code, nickname, QR code, avatar URL) and shows it on the three
     * cards; a card whose view is not made yet gets it when its page is selected.
     */
    void shareContent(String title, String content, Bitmap bitmap, String url){
        shareCode = title;
        shareNickName = content;
        shareQrCode = bitmap;
        shareAvatar = url;
        initialized = true;
        // fragments is set in initViews, so this loop needs initViews to have run.
        for (Fragment fragment : fragments) {
            showShareData(fragment);
        }
    }

    /** Hands the kept share data to one card. */
    void showShareData(Fragment fragment) {
        if (!initialized) {
            return;
        }
        // ShareTwoFragment is a ShareOneFragment on another layout.
        if (fragment instanceof ShareOneFragment) {
            ((ShareOneFragment) fragment).setData(shareCode, shareNickName, shareQrCode, shareAvatar);
        } else if (fragment instanceof ShareThreeFragment) {
            ((ShareThreeFragment) fragment).setData(shareCode, shareNickName, shareQrCode, shareAvatar);
        }
    }

    /**
     * The card on screen drawn into a bitmap; before the card is laid out, the QR code alone. Null
     * while nothing has loaded.
     */
    private UMImage createShareImage(){
        // getView is null until the card's view exists.
        View page = fragments[content.getCurrentItem()].getView();
        // A zero width or height means the card is not laid out yet, and Bitmap.createBitmap
        // throws for sizes that are not positive.
        if (page != null && page.getWidth() > 0 && page.getHeight() > 0) {
            // ARGB_8888 takes 4 bytes per pixel. For example, a 1080 x 1600 card needs 1080 * 1600
            // * 4 = 6,912,000 bytes, about 6.9 MB.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.draw(new Canvas(bitmap));
            return new UMImage(this, bitmap);
        }
        return shareQrCode == null ? null : new UMImage(this, shareQrCode);
    }

    @OnClick(R.id.iv_back)
    void ViewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:{
                finish();
            }
            break;
        }
    }

    /** WeChat was chosen in the share sheet: the card on screen is shared as an image. */
    @Override
    public void onShareStart() {
        UMImage image = createShareImage();
        if (image == null) {
            Toast.makeText(context, "分享信息加载中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onShareFinish() {
        // Dismisses only a sheet that is showing, so a second finish or cancel callback does
        // nothing.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onShareCancel() {
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /** A card's share button: opens the share sheet once the share data has loaded. */
    public void refreshShareState() {
        // Before the data arrives, each tap shows the toast and starts another user-info request.
        if (!initialized) {
            Toast.makeText(context, "分享信息加载中，请稍后", Toast.LENGTH_SHORT).show();
            fetchUserInfo();
            return;
        }
        // The sheet is shown against the pager view.
        shareDialog.show(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the platform's reply can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /** Back closes the share sheet first, then the screen. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // shareDialog is set in initViews; the null check covers key events before that.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
