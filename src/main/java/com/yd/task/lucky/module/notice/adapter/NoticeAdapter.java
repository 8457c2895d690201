/*
 * Shows a list of notice entries that grows over time. Each row gets a background chosen by its
 * type, plus its time and description text. Callers pass in pages of data through addAllData,
 * which appends them and refreshes the whole list. When rows are bound, a row slides in only if
 * its position is past the furthest row animated so far.
 */
package com.yd.task.lucky.module.notice.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.notice.adapter.holer.NoticeViewHolder;
import com.yd.task.lucky.pojo.notice.NoticePoJo;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {
    /**
     * Highest position that has played the slide-in animation so far. Because it starts at 6,
     * positions 0 to 6 never animate.
     */
    private int lastPosition = 6;

    /**
     * Animates only in the forward direction. With lastPosition at 6, binding position 7 animates
     * and raises it to 7. Rebinding position 3 after scrolling back does nothing.
     */
    private void setAnimation(View view, int position) {
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            if (position > lastPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.lucky_list_item_bottom_in));
                lastPosition = position;
            }
        }
    }

    private List<NoticePoJo> noticePoJos;

    public void addAllData(List<NoticePoJo> data) {
        if (data == null) {
            return;
        }
        // The first non-null list is kept by reference, so later calls append into that same list
        // object.
        if (noticePoJos == null) {
            noticePoJos = data;
        } else {
            noticePoJos.addAll(data);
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
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_item_notice, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {

        NoticePoJo noticePoJo = noticePoJos.get(position);
        int bgRes;
        // Types 1 to 4 each map to their own background. Any other value falls back to the type 1
        // background.
        switch (noticePoJo.type) {
            case 1:
                bgRes = R.drawable.lucky_item_notice_integral;
                break;
            case 2:
                bgRes = R.drawable.lucky_item_notice_debris;
                break;
            case 3:
                bgRes = R.drawable.lucky_item_notice_gold;
                break;
            case 4:
                bgRes = R.drawable.lucky_item_notice_product;
                break;
            default:
                bgRes = R.drawable.lucky_item_notice_integral;
                break;
        }
        holder.noticeContainerView.setBackgroundResource(bgRes);
        // Appending an empty string turns each value into its string form, so a null shows as the
        // text "null".
        holder.timeTextView.setText(noticePoJo.createTime + "");
        holder.descTextView.setText(noticePoJo.desc + "");

        setAnimation(holder.itemView,position);
    }
}
