/*
 * Feeds a RecyclerView with notice rows. The rows come from lists appended through addAllData.
 * Each bind colours the row's rounded background and its two text views from the row data, then
 * fills in the time and description. Rows further down than any position animated so far slide in
 * from the bottom.
 */
package com.yd.task.lucky.newyear.module.notice.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.notice.adapter.holer.NoticeViewHolder;
import com.yd.task.lucky.newyear.pojo.notice.NoticePoJo;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    /**
     * The first non-null call keeps the caller's list itself, and later calls append into that
     * same list.
     */
    private List<NoticePoJo> noticePoJos;
    /**
     * This is the highest position animated so far. Starting at 6 means positions 0 to 6 never
     * animate.
     */
    private int lastPosition = 6;

    public void addAllData(List<NoticePoJo> noticePoJos) {
        // A null batch is ignored, so getItemCount stays 0 until real data arrives.
        if (noticePoJos == null) {
            return;
        }
        if (this.noticePoJos == null) {
            this.noticePoJos = noticePoJos;
        } else {
            this.noticePoJos.addAll(noticePoJos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return noticePoJos == null ? 0 : noticePoJos.size();
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lucky_new_year_item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        NoticePoJo noticePoJo = noticePoJos.get(position);
        // The cast and both parses share one try. If the background colour fails to parse, the
        // text colours are not set either, and a recycled holder keeps its previous colours.
        try {
            //设置背景色
            ((GradientDrawable) holder.noticeContainerView.getBackground())
                    .setColor(Color.parseColor(noticePoJo.backgroundColor));
            //设置文本色
            String textColor = noticePoJo.textColor;
            if (TextUtils.isEmpty(textColor)) {
                textColor = "#000000";
            }
            holder.timeTextView.setTextColor(Color.parseColor(textColor));
            holder.descTextView.setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {
        }

        holder.timeTextView.setText("" + noticePoJo.createTime);
        holder.descTextView.setText("" + noticePoJo.desc);

        setAnimation(holder.itemView, position);
    }

    /**
     * 设置RecyclerView的Item的出现动画
     */
    private void setAnimation(View view, int position) {
        LogUtil.printE(position + " : " + lastPosition);
        // Each position animates at most once, on the way down. For example, binding 7 animates
        // and sets lastPosition to 7, and scrolling back to 5 then does nothing.
        if (position > lastPosition) {
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.lucky_list_item_bottom_in);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
}
