/*
 * Shows a list of cash amounts, each with its condition text and an optional tag. The row whose id
 * matches the base adapter's selected id is highlighted, and its submit area is disabled. Rows
 * with a non-zero type also get an extra panel with a rule and a submit button. For type 1 the
 * panel's state comes from the check-in counts. For type 2 a video listener is registered that, on
 * success, re-enables submit and slides the panel away. Selection is shared through getSelectedId
 * and setSelectedId. Row taps and panel taps are reported through onItemClickListener.
 */
package com.yd.activity.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.DrawMoneyInfoViewHolder;
import com.yd.base.pojo.deal.DealDrawMoneyInfoPoJo;
import com.yd.base.util.MyLayoutAnimationHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 现金
 */
public class DrawMoneyInfoAdapter extends DealBaseAdapter {
    /**
     * Starts empty, so the count is 0 until setData is called.
     */
    private List<DealDrawMoneyInfoPoJo> drawMoneyInfoPoJos = new ArrayList<>();

    @Override
    public int getMyItemCount() {
        return drawMoneyInfoPoJos.size();
    }

    @Override
    public void onMyBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder((DrawMoneyInfoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder_2(parent, viewType);
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(List<DealDrawMoneyInfoPoJo> drawMoneyInfoPoJos) {
        this.drawMoneyInfoPoJos = drawMoneyInfoPoJos;
        notifyDataSetChanged();
    }

    /**
     * Holders are reused, so each visual property is set for both the selected and the unselected
     * case.
     */
    public void onMyBindViewHolder(@NonNull DrawMoneyInfoViewHolder holder, int position) {
        DealDrawMoneyInfoPoJo item = drawMoneyInfoPoJos.get(position);
        String id = item.id;
        String tag = item.tag;

        String num = item.num;
        boolean isSelected = item.isSelected;

        String money = num + "元";

        int goldNum = item.goldNum;
        // The pattern groups thousands, so a goldNum of 12000 formats as 12,000 in a locale that
        // uses commas.
        DecimalFormat df = new DecimalFormat("#,###");
        String desc = "售价:" + df.format(goldNum) + currency;

        // Concatenating with an empty string turns the value into text, and a null value becomes
        // the word null.
        String des = "" + item.conditionRule;
        // Submit is enabled for every row except the currently selected one.
        holder.submitRelativeLayout.setEnabled(!(id.equals(getSelectedId())));

        // Hidden first so that a recycled holder does not keep an earlier row's tag; shown again
        // only when this row has one.
        holder.tagTextView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            holder.tagTextView.setVisibility(View.VISIBLE);
            holder.tagTextView.setText(tag);
        }

        // Unselected rows get the normal colours back, because a recycled holder may still show
        // the highlight from another row.
        if (!(getSelectedId()).equals(id)) {
            holder.moneyTextView.setTextColor(Color.parseColor("#010101"));
            holder.desTextView.setTextColor(Color.parseColor("#808080"));

        } else {
            holder.submitRelativeLayout.setEnabled(false);
            holder.moneyTextView.setTextColor(Color.parseColor("#FF7A1A"));
            holder.desTextView.setTextColor(Color.parseColor("#FF7A1A"));
        }

        holder.moneyTextView.setText(money);
        holder.desTextView.setText(des);
        // Tapping the already selected row does nothing. Otherwise the tapped row is highlighted
        // in place, recorded as selected, and reported with its item. Other rows keep their old
        // look until they are bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id.equals(getSelectedId())) {
                    return;
                }

                WeakReference<DrawMoneyInfoViewHolder> webHolder = new WeakReference<>(holder);
                if (webHolder.get() == null) {
                    return;
                }

                webHolder.get().submitRelativeLayout.setEnabled(false);
                webHolder.get().moneyTextView.setTextColor(Color.parseColor("#FF7A1A"));
                webHolder.get().desTextView.setTextColor(Color.parseColor("#FF7A1A"));

                setSelectedId(item);

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, item);
                }
            }
        });

        // type selects the panel behaviour: 0 has no panel content, 1 uses check-in counts, and 2
        // waits for a video.
        int type = item.type;
        int checkInDays = item.checkInDays;
        int days = item.days;

        // The panel is visible for a selected row of non-zero type, or for any row flagged
        // isSelected. For example, type 2 and selected is visible, while type 0 and not flagged is
        // hidden.
        boolean specialIsShow = (type != 0 && (getSelectedId().equals(id))) || isSelected;
        holder.specialRelativeLayout.setVisibility(specialIsShow ? View.VISIBLE : View.GONE);
        // The isSelected flag is used once: the row becomes the selection, and the flag is cleared
        // so later binds do not select it again.
        if (isSelected) {
            WeakReference<DrawMoneyInfoViewHolder> webHolder = new WeakReference<>(holder);
            webHolder.get().submitRelativeLayout.setEnabled(false);
            holder.moneyTextView.setTextColor(Color.parseColor("#FF7A1A"));
            holder.desTextView.setTextColor(Color.parseColor("#FF7A1A"));
            setSelectedId(item);
            item.isSelected = false;
        }

        // Type 0 rows stop here, with no panel text or submit listener set.
        if (type == 0) {
            return;
        }

        String des2 = "" + item.rule;
        String submitValue = "" + item.buttonValue;

        // The video listener captures this holder. When the video completes while the holder still
        // shows this row, it re-enables submit and slides the panel up, hiding it when the
        // animation ends.
        DealBaseAdapter.OnVideo videoListener = new DealBaseAdapter.OnVideo() {
                @Override
                public void onSuccess() {
                    WeakReference<DrawMoneyInfoViewHolder> webHolder = new WeakReference<>(holder);
                    if (webHolder.get() == null) {
                        return;
                    }
                    // Acts only if the holder still shows this same item. A recycled or detached
                    // holder returns NO_POSITION or holds a different item, and the size check
                    // keeps get from going out of range.
                    int boundPosition = webHolder.get().getAdapterPosition();
                    if (boundPosition == RecyclerView.NO_POSITION || boundPosition >= drawMoneyInfoPoJos.size()
                            || drawMoneyInfoPoJos.get(boundPosition) != item) {
                        return;
                    }

                    webHolder.get().submitRelativeLayout.setEnabled(true);
                    webHolder.get().moneyTextView.setTextColor(Color.parseColor("#FF7A1A"));
                    webHolder.get().desTextView.setTextColor(Color.parseColor("#FF7A1A"));

                    // Any running animation is cleared first, so the slide-up does not overlap the
                    // slide-in started at bind.
                    if (webHolder.get().specialRelativeLayout.getVisibility() == View.VISIBLE) {
                        if (webHolder.get().specialRelativeLayout.getAnimation() != null) {
                            webHolder.get().specialRelativeLayout.clearAnimation();
                        }
                        AnimationSet shrinkToTop = MyLayoutAnimationHelper.getInstance().getAnimationSetFromTop();
                        shrinkToTop.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The panel is hidden only after the slide finishes, so the
                                // animation stays visible.
                                webHolder.get().specialRelativeLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        webHolder.get().specialRelativeLayout.startAnimation(shrinkToTop);
                    }
                }

                @Override
                public void onAdClose() {

                }
            };
        // For type 1, the agreement is reached when checkInDays >= days: 7 of 7 gives true, 5 of 7
        // gives false. For type 2, this row's listener is passed on at bind time.
        if (type == 1) {
            item.isAgreement = !(checkInDays < days);
        } else if (type == 2) {
            setVideoListener(videoListener);
        }

        holder.specialDescTextView.setText(des2);
        holder.submitTextView.setText(submitValue);

        // Once the agreement is reached, the panel is hidden even if specialIsShow made it
        // visible.
        if (item.isAgreement) {
            holder.specialRelativeLayout.setVisibility(View.GONE);
        }

        // Type 1 reports a tap only after the agreement is reached. Type 2 passes this row's
        // listener again before reporting, so the video result reaches the tapped row and not the
        // last one bound.
        holder.submitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                item.id = id;

                boolean isCheckIn = type == 1 && item.isAgreement;
                boolean isVideo = type == 2;

                if (isCheckIn) {
                    // 判断签到的
                    onItemClickListener.onClickSpecial(v, type);
                } else if (isVideo) {
                    // 视频的进入到条件
                    setVideoListener(videoListener);
                    onItemClickListener.onClickSpecial(v, type);
                }
            }
        });

        // A visible panel slides in from the bottom, after any animation left on the recycled view
        // is cleared.
        if (holder.specialRelativeLayout.getVisibility() == View.VISIBLE) {
            if (holder.specialRelativeLayout.getAnimation() != null) {
                holder.specialRelativeLayout.clearAnimation();
            }
            AnimationSet animationSet = MyLayoutAnimationHelper.getInstance().getAnimationSetFromBottom();
            holder.specialRelativeLayout.startAnimation(animationSet);
        }

    }

    /**
     * Inflated without attaching to parent, because RecyclerView adds the view itself.
     */
    @NonNull
    public DrawMoneyInfoViewHolder onMyCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.hd_activity_deal_draw_money_info_item, parent, false);
        DrawMoneyInfoViewHolder viewHolder = new DrawMoneyInfoViewHolder(view);
        return viewHolder;
    }
}
