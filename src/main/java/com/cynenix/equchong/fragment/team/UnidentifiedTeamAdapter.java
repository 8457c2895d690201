/*
 * Binds each team member into an activity_my_team_item row for TeamUnidentificationFragment.
 * onBindViewHolder fills the account, activity, fan activity, fan count and invite ID fields, then
 * loads the avatar or a placeholder. Unlike IdentifiedTeamAdapter it sets no account text color.
 * The item count comes through the host fragment's adapter field, which onViewCreated points at
 * this instance.
 */
package com.cynenix.equchong.fragment.team;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.GlideImageLoader;

import java.util.Collection;

class UnidentifiedTeamAdapter extends BaseRecyclerAdapter<AllFans.UserTeamBean> {
    final TeamUnidentificationFragment fragment;
    UnidentifiedTeamAdapter(TeamUnidentificationFragment fragment, Collection<AllFans.UserTeamBean> datas, int viewResId) {
        super(datas, viewResId);
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AllFans.UserTeamBean teamUser, int position) {
        // A count above zero gates all binding; with no items the row is left blank.
        if (fragment.adapter.getCount()>0) {
            // Gender "0" shows the phone through AppUtils.maskPhoneNumber, "1" shows it unmasked,
            // and any other value leaves the tv_id text untouched.
            if (teamUser.getGender().equals("0")) {
                holder.setText(R.id.tv_id, (CharSequence) ("账号:" + AppUtils.maskPhoneNumber(teamUser.getPhone())));
            } else if (teamUser.getGender().equals("1")) {
                holder.setText(R.id.tv_id, (CharSequence) ("账号:" + teamUser.getPhone()));
            }
            // Basic and addition activity are joined with a plus sign, so 5 and 3 give "活跃度:5+3".
            holder.setText(R.id.tv_vitality,(CharSequence  )("活跃度:"+teamUser.getBasicActivity().toString() +"+"+ teamUser.getAdditionActivity().toString()));
            holder.setText(R.id.tv_vitality_team,(CharSequence)("粉丝活跃度:"+ teamUser.getTeamActivity()));
            holder.setText(R.id.tv_group_size,(CharSequence)("粉丝人数\n"+ teamUser.getFansNum()));
            holder.setText(R.id.tv_invite_code,(CharSequence)("ID:"+ teamUser.getInviteCode()));
            ImageView imageView=(ImageView) holder.findView(R.id.iv_head_portraits);
            String picURL=teamUser.getAvatar();
            // A non-null, non-empty URL goes to GlideImageLoader with the activity. Otherwise the
            // ic_head_portraits placeholder is loaded, so a recycled row never shows an earlier
            // avatar.
            if (picURL!=null && picURL.equals("")==false){
                GlideImageLoader.displayImageSafely(fragment.getActivity(),picURL,imageView);
            }else{
                Glide.with(fragment.getContext()).load(R.mipmap.ic_head_portraits).into(imageView);
            }
        }else{
            //团队为空的时候，列表里面空白
        }
    }
}
