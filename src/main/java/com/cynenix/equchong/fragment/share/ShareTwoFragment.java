package com.cynenix.equchong.fragment.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.FriendsShareActivity;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.GlideImageLoader;
import com.cynenix.equchong.util.LogUtil2;

import de.hdodenhof.circleimageview.CircleImageView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The second share card (fragment_share_two), with the same data and share button as
 * ShareOneFragment.
 */
public class ShareTwoFragment extends Fragment {


    @BindView(R.id.tv_invite_code)
    BrandTextView tvInviteCode;
    @BindView(R.id.tv_nickname)
    BrandTextView tvNickname;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_head_portraits)
    CircleImageView ivHeadPortraits;
    @BindView(R.id.tv_share)
    BrandTextView tvShare;


    /**
     * Set to true in onDestroy and back to false in onViewCreated. setData reads it so that calls
     * after destruction change nothing.
     */
    private boolean isFinish=false;

    public ShareTwoFragment() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @OnClick({R.id.tv_share})
    void ViewClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The cast assumes the host is FriendsShareActivity. Under any other host, tapping share
        // throws ClassCastException.
        switch (v.getId()) {
            case R.id.tv_share:
                ((FriendsShareActivity) getActivity()).refreshShareState();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        View view=inflater.inflate(R.layout.fragment_share_two,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onViewCreated(view, savedInstanceState);
        // A freshly created view makes the card writable again after an earlier destroy.
        isFinish=false;


    }

    public void setData(String invitecode, String nickname, Bitmap qrcode, String headUrl){
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("设置数据:isFinish--"+isFinish+"\ntvInviteCode:"+tvInviteCode);
        // tvInviteCode stays null until ButterKnife binds in onCreateView. A call made before then
        // is dropped and its values are not kept for later.
        if(isFinish||tvInviteCode==null){
            return;
        }
        tvInviteCode.setText(invitecode);
        tvNickname.setText(AppUtils.maskPhoneNumber(nickname));
        // A null bitmap leaves whatever QR image is already shown.
        if(qrcode!=null) {
            ivQrCode.setImageBitmap(qrcode);
        }
        // A null or empty headUrl keeps the current avatar.
        if(headUrl!=null&&!headUrl.equals("")) {
            GlideImageLoader.displayImageSafely(getActivity(),headUrl, ivHeadPortraits);
        }
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onDestroy();
        // From here on, setData returns early even if the views are still bound.
        isFinish=true;
    }
}
