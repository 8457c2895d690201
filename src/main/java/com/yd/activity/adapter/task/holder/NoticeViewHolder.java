package com.yd.activity.adapter.task.holder;

import android.view.View;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;
import com.yd.base.widget.HDNoticeView;

/**
 * The task centre home's notice strip.
 */
public class NoticeViewHolder extends BaseViewHolder {
    private final HDNoticeView noticeView;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        noticeView = itemView.findViewById(R.id.hd_task_notice);
    }

    public HDNoticeView getNoticeItemInstance() {
        return noticeView;
    }
}
