/*
 * Renders a share card from fragment_share_three: an invite code, a nickname masked by
 * AppUtils.maskPhoneNumber, a QR bitmap and an avatar fetched from a URL. FriendsShareActivity
 * pushes values in with setData and receives tv_share taps through refreshShareState. Writes to
 * the views in setData depend on isFinish and on whether ButterKnife has bound the views yet.
 */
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

public class ShareThreeFragment extends Fragment {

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
     * False from each onViewCreated until onDestroy; while it is true, setData returns without
     * touching any view.
     */
    private boolean isFinish=false;

    public ShareThreeFragment() {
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
        // Relies on the host being FriendsShareActivity. A different host fails the cast, and a
        // detached fragment gets null from getActivity(), so the call throws NullPointerException.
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
        View view=inflater.inflate(R.layout.fragment_share_three,container,false);
        // Binds the annotated fields; before this, tvInviteCode is null and setData does nothing.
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
        // Lets a freshly created view accept data even if this instance was destroyed earlier.
        isFinish=false;


    }

    public void setData(String invitecode, String nickname, Bitmap qrcode, String headUrl){
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        LogUtil2.e("设置数据:isFinish--"+isFinish+"\ntvInviteCode:"+tvInviteCode);

        // Anything passed before the views exist or after destruction is lost rather than stored
        // for later.
        if(isFinish||tvInviteCode==null){
            return;
        }

        tvInviteCode.setText(invitecode);
        tvNickname.setText(AppUtils.maskPhoneNumber(nickname));
        // With a null bitmap the QR view keeps its previous content.
        if(qrcode!=null) {
            ivQrCode.setImageBitmap(qrcode);
        }
        // Skips the avatar load for a null or empty URL.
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
        isFinish=true;
    }
}
