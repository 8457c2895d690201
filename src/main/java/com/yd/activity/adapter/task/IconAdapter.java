/*
 * Shows task icons in a list; each icon opens its task on click. When an icon's time is nonzero it
 * also shows a countdown: the time and a taskId-based key go to sendMessage, and the listener
 * updates the text on each event carrying that key. When the time reaches zero the task is taken
 * out of taskPoJos through removeItem, which posts the removal to a Handler and notifies the
 * adapter. The constructor's listener lets the base class ask for a single task, found by object,
 * to be redrawn.
 */
package com.yd.activity.adapter.task;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yd.activity.R;
import com.yd.activity.adapter.task.holder.IconItemViewHolder;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.util.DataUtil;
import com.yd.base.util.image.ImageLoadManager;

import java.util.List;

public class IconAdapter extends TaskBaseAdapter<IconItemViewHolder> {

    /**
     * setData assigns the caller's list here, and removeItem removes entries from it in place.
     */
    List<TaskPoJo> taskPoJos;

    public IconAdapter() {
        setOnItemDataListener(new OnItemDataRefresh() {
            @Override
            public void notifyItemChanged(TaskPoJo taskPoJo) {
                // A task the base class refreshed is redrawn in place.
                int index = taskPoJos == null ? -1 : taskPoJos.indexOf(taskPoJo);
                if (index >= 0) notifyItemChanged1(index);
            }
        });
    }

    @Override
    public int getMyItemCount() {
        return taskPoJos != null ? taskPoJos.size() : 0;
    }

    @Override
    public IconItemViewHolder onMyCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        IconItemViewHolder iconItemViewHolder = new IconItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_icon_item, viewGroup, false));
        return iconItemViewHolder;
    }

    public void setData(List<TaskPoJo> taskPoJos) {
        this.taskPoJos = taskPoJos;
        notifyDataSetChanged();
    }

    @Override
    public void onMyBindViewHolder(@NonNull IconItemViewHolder iconItemViewHolder, int position) {
        TaskPoJo taskPoJo = taskPoJos.get(position);
        //图标
        String iconUrl = taskPoJo.iconUrl;

        String mediaId = taskPoJo.mediaId;

        String taskId = taskPoJo.taskId;

        //完成时间
        long time = taskPoJo.time;

        //任务广告类型
        if (TextUtils.isEmpty(mediaId) && null != taskPoJo.adPoJo) {
            // When the task has no mediaId of its own, the ad's videoMedia is used instead.
            mediaId = taskPoJo.adPoJo.videoMedia;
        }

        AdPoJo adPoJo = taskPoJo.adPoJo;

        if (null == adPoJo) {
            // A fresh AdPoJo made here is not stored on the task, so the assignment below reaches
            // the task only when it already had an adPoJo.
            adPoJo = new AdPoJo();
        }

        adPoJo.videoMedia = mediaId;

        //加载Icon图片
        ImageLoadManager.getInstance().loadImage(iconUrl, iconItemViewHolder.imageView);

        //点击事件
        iconItemViewHolder.itemView.setOnClickListener(onClickListener(2, taskPoJo));

        // Only a time of exactly zero hides the timer text and skips the countdown. A negative
        // time still registers a listener, which removes the task on its first event.
        if (time == 0) {
            iconItemViewHolder.timeTextView.setVisibility(View.GONE);
            return;
        }

        //时间
        iconItemViewHolder.timeTextView.setVisibility(View.VISIBLE);

        //时间key
        final String key = taskId + "_icon";

        sendMessage(time, key);

        timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
            @Override
            public void end(String timerActionKey) {
                next(timerActionKey, "", 0);
            }

            @Override
            public void next(String timerActionKey, String timeText, long time) {
                if (key.equals(timerActionKey)) {

                    // At or below zero, the task is looked up again by object, because its
                    // position may have shifted since this bind. end routes here with time 0 as
                    // well.
                    if (time <= 0) {
                        int index = taskPoJos.indexOf(taskPoJo);
                        if (index >= 0) {
                            removeItem(index);
                        }
                        return;
                    }

                    // Time is in milliseconds and is shown as whole seconds: 65500 ms ->
                    // formatTime(65).
                    iconItemViewHolder.timeTextView.setText(DataUtil.formatTime((int) (time / 1000)));
                }
            }
        });
    }

    /**
     * Expects a non-negative position. The item is captured now and its removal is posted, so it
     * runs after the current callback. Inside the runnable the item is looked up again by object,
     * so an item already gone is skipped.
     */
    final void removeItem(int position) {
        if (null == taskPoJos) return;
        int size = taskPoJos.size();

        if (size > position) {
            final TaskPoJo item = taskPoJos.get(position);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    int index = taskPoJos == null ? -1 : taskPoJos.indexOf(item);
                    if (index < 0) return;
                    taskPoJos.remove(index);
                    notifyItemRemoved(index);
                    // Rows from the removed index onward are rebound, so their positions match the
                    // shrunk list.
                    notifyItemRangeChanged(index, taskPoJos.size());
                }
            });
        }
    }

}
