/*
 * Lists a user's past reward records in a RecyclerView. Data arrives in batches through
 * addAllData, and the adapter reports its size through getSimpleItemCount. Each row shows the
 * record's time and its reward description, with the colorText part drawn in bold red. The generic
 * create and bind hooks delegate to typed overloads, so every row is an
 * AcceptanceHistoryViewHolder. A list item entrance animation plays only the first time a position
 * beyond all earlier ones is bound.
 */
package com.yd.task.simple.luck.module.history.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.module.history.holder.AcceptanceHistoryViewHolder;
import com.yd.task.simple.luck.module.history.pojo.acceptance.AcceptanceHistoryPoJo;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class AcceptanceHistoryAdapterAbstract extends AbstractLuckBaseAdapter{
    /**
     * Stays null until the first non-null addAllData call. That first list is kept as the backing
     * list itself, and later batches are appended to it, so the caller's list grows too.
     */
    private List<AcceptanceHistoryPoJo> acceptanceHistoryPoJos;
    /**
     * Holds the highest position animated so far, starting at 0, so position 0 never animates. For
     * example, binding positions 0, 1 and 2 animates 1 and 2, and scrolling back to 1 animates
     * nothing.
     */
    private int lastPosition;

    public AcceptanceHistoryAdapterAbstract() {
        if (this == null) Guard.access$0();
        Exist.started();
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The check and the update of lastPosition happen together under this adapter's lock.
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.luck_list_item_bottom_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    public void addAllData(List<AcceptanceHistoryPoJo> jos) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null batch is ignored without any refresh, so the list and the screen stay unchanged.
        if (jos == null)
            return;
        if (acceptanceHistoryPoJos == null)
            acceptanceHistoryPoJos = jos;
        else
            acceptanceHistoryPoJos.addAll(jos);
        notifyDataSetChanged();
    }


    @Override
    public int getSimpleItemCount() {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns zero before any data arrives, so an empty adapter binds no rows.
        return acceptanceHistoryPoJos != null ? acceptanceHistoryPoJos.size() : 0;
    }

    @Override
    public void onSimpleBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this == null) Guard.access$0();
        Exist.started();
        // The cast holds because onSimpleCreateViewHolder only ever builds
        // AcceptanceHistoryViewHolder instances.
        onSimpleBindViewHolder((AcceptanceHistoryViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onSimpleCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this == null) Guard.access$0();
        Exist.started();
        return onSimpleCreateViewHolder_2(parent, viewType);
    }

    public void onSimpleBindViewHolder(@NonNull AcceptanceHistoryViewHolder holder, int position) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // position must be below getSimpleItemCount. The list is non-null whenever that count is
        // positive.
        AcceptanceHistoryPoJo acceptanceHistoryPoJo = acceptanceHistoryPoJos.get(position);
        holder.timeTextView.setText(acceptanceHistoryPoJo.createTime);

        String message = acceptanceHistoryPoJo.rewardDesc;
        String content = acceptanceHistoryPoJo.colorText;

        SpannableStringBuilder textBuilder = new SpannableStringBuilder(message);
        // Only the first occurrence of colorText is styled. For example, rewardDesc "Won 5 coins"
        // with colorText "5" gives start 4 and end 5. If indexOf returns -1, no spans are added.
        if (!TextUtils.isEmpty(content)) {
            int start = message.indexOf(content);
            int end = start + content.length();
            if (start != -1 && end != -1) {
                textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF371C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.messageTextView.setText(textBuilder);

        setAnimation(holder.itemView, position);
    }

    @NonNull
    public AcceptanceHistoryViewHolder onSimpleCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        if (this == null) Guard.access$0();
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new AcceptanceHistoryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.luck_history_acceptance_item, parent, false));
    }
}
