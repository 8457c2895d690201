/*
 * Binds the main task list. loadTask fills each row's title, reward, description, hint and
 * completion count, then picks one of three button modes: sign-in (signInState), type-2 video
 * tasks (initVideo), or buttonManager for the rest. Each mode passes the task's time and a key,
 * made of taskId plus its own suffix, to sendMessage. It then reacts to timer events for that key,
 * showing the remaining seconds until the time reaches zero. Sign-in taps go through
 * requestSubmitTaskSignIn, which posts to HDHttpDataStorage and on success shows the reward
 * dialog. A null row is removed on bind.
 */
package com.yd.activity.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.yd.activity.R;
import com.yd.activity.adapter.task.holder.ListTaskViewHolder;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.base.util.DataUtil;
import com.yd.base.util.image.ImageLoadManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class ListTaskAdapter extends TaskBaseAdapter<ListTaskViewHolder> {

    /**
     * setData assigns the caller's list here, and removeItem removes rows from it in place.
     */
    List<TaskPoJo> taskPoJos;

    public ListTaskAdapter() {

        setOnItemDataListener(new OnItemDataRefresh() {
            @Override
            public void notifyItemChanged(TaskPoJo taskPoJo) {
                // The task is looked up by object, so a refresh for a task no longer in the list
                // does nothing.
                int index = taskPoJos == null ? -1 : taskPoJos.indexOf(taskPoJo);
                if (index >= 0) notifyItemChanged1(index);
            }
        });
    }

    @Override
    public int getMyItemCount() {
        return taskPoJos != null ? taskPoJos.size() : 0;
    }


    private void loadTask(final ListTaskViewHolder listTaskViewHolder, TaskPoJo taskPoJo) {

        //任务标题
        String name = taskPoJo.name;

        //任务金币
        String reward = "+" + taskPoJo.reward;

        //任务描述
        String describe = taskPoJo.description;

        //任务徽标
        String hint = taskPoJo.hint;

        //任务图标
        String listIconUrl = taskPoJo.listIconUrl;

        //任务类型
        int type = taskPoJo.type;

        //显示完成次数
        boolean isShowCompletions = taskPoJo.isShowCompletions;

        //最大完成次数
        int maxCompletionNum = taskPoJo.maxCompletionNum;

        //完成次数
        int completionNum = taskPoJo.completionNum;

        //不限次数
        boolean isInfinite = taskPoJo.isInfinite;

        // Holders are reused, so the hint and the title colour are reset before the branches below
        // decide them again.
        listTaskViewHolder.hintTextView.setVisibility(View.GONE);

        //兼容字符串变色，重置颜色
        WeakReference<Context> contextWeakReference = new WeakReference<>(listTaskViewHolder.titleTextView.getContext().getApplicationContext());
        // The title is reset to black, then switched to the highlight colour only when the task
        // has a hint.
        listTaskViewHolder.titleTextView.setTextColor(contextWeakReference.get().getResources().getColor(R.color.black));

        //任务标签
        if (!TextUtils.isEmpty(hint)) {
            listTaskViewHolder.titleTextView.setTextColor(Color.parseColor("#FE4833"));
            // titleCopyTextView gets the name only when a hint is present; otherwise it keeps its
            // earlier text.
            listTaskViewHolder.titleCopyTextView.setText(name);

            listTaskViewHolder.hintTextView.setVisibility(View.VISIBLE);
            listTaskViewHolder.hintTextView.setText(hint);
        }

        //任务名称
        listTaskViewHolder.titleTextView.setText(name);

        //任务金币
        listTaskViewHolder.goldTextView.setText(reward);

        //任务描述
        listTaskViewHolder.describeTextView.setText(describe);

        //任务次数
        listTaskViewHolder.limitTextView.setVisibility(isShowCompletions ? View.VISIBLE : View.GONE);
        // When counts are shown, numberCopyTextView is INVISIBLE: it keeps its layout space but is
        // not drawn, while limitTextView shows the count.
        listTaskViewHolder.numberCopyTextView.setVisibility(isShowCompletions ? View.INVISIBLE : View.GONE);

        if (isShowCompletions) {
            //文案
            String labelText = "";

            // Infinite tasks and counts above the maximum get an empty label. Example: 2 of 5 ->
            // "(2/5)", 0 of 5 -> "(0/5)", 6 of 5 -> "".
            if (!isInfinite) {

                if (completionNum == 0) {
                    labelText = "(0/" + maxCompletionNum + ")";
                } else if (completionNum <= maxCompletionNum) {
                    labelText = "(" + completionNum + "/" + maxCompletionNum + ")";
                }

            }

            listTaskViewHolder.numberCopyTextView.setText(labelText);
            listTaskViewHolder.limitTextView.setText(labelText);
        }


        //签到
        if (taskPoJo.isSignIn) {
            // isSignIn is checked before type, so a type-2 sign-in task uses the sign-in mode.
            signInState(listTaskViewHolder, taskPoJo);
        } else if (type == 2) {
            initVideo(listTaskViewHolder, taskPoJo);
        } else {
            //按钮管理器
            buttonManager(listTaskViewHolder.itemView, listTaskViewHolder.goDoneButton, taskPoJo);
        }

        //任务图标
        if (!TextUtils.isEmpty(listIconUrl)) {
            // With an empty URL, the icon view keeps whatever image a previous bind left.
            ImageLoadManager.getInstance().loadImage(listIconUrl, listTaskViewHolder.iconImageView);
        }
    }

    final void removeItem(int position) {
        if (null == taskPoJos) return;
        int size = taskPoJos.size();

        // Expects a non-negative position. The item is captured and its removal is posted to run
        // after the current callback. It is looked up again by object, so a row already removed is
        // skipped, and the rows after it are rebound.
        if (size > position) {
            final TaskPoJo item = taskPoJos.get(position);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    int index = taskPoJos.indexOf(item);
                    if (index < 0) return;
                    taskPoJos.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, taskPoJos.size());
                }
            });
        }
    }

    /**
     * 按钮管理器
     */
    private void buttonManager(View v, Button button, TaskPoJo pojo) {

        //检测
        if (null == button || null == pojo) return;

        //任务id
        final String taskId = pojo.taskId;

        //任务状态
        boolean isDone = pojo.isDone;

        //已完成文案
        StringBuilder completeMentText = new StringBuilder();
        completeMentText.append(button.getContext().getApplicationContext().getString(R.string.hd_done));

        //完成文案
        StringBuilder buttonText = new StringBuilder();
        // A done task shows the hd_done string; otherwise the button shows the task's buttonValue.
        // text keeps that choice for restoring after a countdown.
        buttonText.append(!isDone ? pojo.buttonValue : completeMentText);

        //文案
        String text = buttonText.toString();

        //按钮文案更新
        button.setText(text);
        // Both clicks are set before the time check, so a task with no countdown is tappable at
        // once.
        v.setOnClickListener(onClickListener(1, pojo));
        button.setOnClickListener(onClickListener(1, pojo));

        //完成时间
        long completeTime = pojo.time;

        // A zero time means no countdown, and the button keeps the text set above.
        if (completeTime == 0) return;

        //缓存完成时间
        WeakReference<String> timeText = new WeakReference<>(DataUtil.formatTime((int) (completeTime / 1000)));

        //倒计时按钮文案更新
        button.setText(timeText.get());

        //时间key
        final String key = taskId + "_list";

        //TimeManagerHandler回调监听
        timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
            @Override
            public void end(String timerActionKey) {
                // end is handled as an event with time 0.
                next(timerActionKey, "", 0);
            }

            @Override
            public void next(String timerActionKey, String timeText, long time) {
                if (key.equals(timerActionKey)) {

                    // At zero the saved text and both clicks come back. While time remains, each
                    // tick clears both clicks, so the row can't be opened mid-countdown.
                    if (time <= 0) {
                        button.setText(text);
                        v.setOnClickListener(onClickListener(1, pojo));
                        button.setOnClickListener(onClickListener(1, pojo));
                        return;
                    }

                    //按钮文案更新
                    button.setText(DataUtil.formatTime((int) (time / 1000)));
                    v.setOnClickListener(null);
                    button.setOnClickListener(null);

                }
            }
        });

        //发送时间事件
        sendMessage(completeTime, key);

    }

    private void initVideo(ListTaskViewHolder viewHolder, TaskPoJo pojo) {

        //检测
        WeakReference<Context> contextWeakReference = new WeakReference<>(viewHolder.itemView.getContext());
        // pojo is checked before its taskId is read. A context already cleared also ends the bind
        // with no click set.
        if (null == pojo || null == contextWeakReference.get()) {
            return;
        }

        //任务id
        final String taskId = pojo.taskId;

        //素材ID
        String mediaId = pojo.mediaId;

        //广告对象
        AdPoJo adPoJo = pojo.adPoJo;

        //完成时间
        long time = pojo.time;

        //任务视频ID
        if (null != adPoJo) {
            // A blank videoMedia on the ad is filled from the task's mediaId; a value already set
            // is kept.
            if (TextUtils.isEmpty(adPoJo.videoMedia)) {
                adPoJo.videoMedia = mediaId;
            }
        }

        //广告按钮文案
        String buttonValue = pojo.buttonValue;

        viewHolder.goDoneButton.setText(buttonValue);

        //按钮点击事件
        viewHolder.goDoneButton.setOnClickListener(onClickListener(1, pojo));

        //Item点击事件
        viewHolder.itemView.setOnClickListener(onClickListener(1, pojo));

        //检测
        if (time == 0) return;

        //缓存完成时间
        WeakReference<String> timeText = new WeakReference<>(DataUtil.formatTime((int) (time / 1000)));

        //倒计时按钮文案更新
        viewHolder.goDoneButton.setText(timeText.get());

        //时间key
        final String key = taskId + "_list_video";

        //发送时间事件
        sendMessage(time, key);

        //TimeManagerHandler回调监听
        timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
            @Override
            public void end(String timerActionKey) {
                next(timerActionKey, "", 0);
            }

            @Override
            public void next(String timerActionKey, String timeText, long time) {

                if (key.equals(timerActionKey)) {

                    if (time <= 0) {
                        // At zero the button text is restored from buttonValue and both clicks
                        // come back.
                        viewHolder.goDoneButton.setText(pojo.buttonValue);
                        //Item点击事件
                        viewHolder.itemView.setOnClickListener(onClickListener(1, pojo));
                        viewHolder.goDoneButton.setOnClickListener(onClickListener(1, pojo));
                        return;
                    }

                    //按钮文案更新
                    viewHolder.goDoneButton.setText(DataUtil.formatTime((int) (time / 1000)));
                    // While time remains, both clicks stay cleared on every tick.
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.goDoneButton.setOnClickListener(null);

                }
            }
        });
    }

    /**
     * 签到按钮状态
     */
    private void signInState(ListTaskViewHolder listTaskViewHolder, TaskPoJo pojo) {
        //检测
        if (null == timeManagerHandler) return;

        //时间key
        final String key = pojo.taskId + "_list_sign_in";

        // The key uses the same suffix as BannerPageAdapter's sign-in timer, so both adapters
        // build the same key for the same taskId.
        sendMessage(pojo.time, key);

        // The row and button clicks are cleared. They are set again only when a timer event for this key
        // arrives with time <= 0, even if the time is already zero here.
        listTaskViewHolder.itemView.setOnClickListener(null);
        listTaskViewHolder.goDoneButton.setOnClickListener(null);

        // At or below zero the button shows the claim text straight away; otherwise it shows the
        // remaining seconds.
        if (pojo.time <= 0) {
            //立即领取
            listTaskViewHolder.goDoneButton.setText("\u7acb\u5373\u9886\u53d6");
        } else {
            //缓存完成时间
            WeakReference<String> timeText = new WeakReference<>(DataUtil.formatTime((int) (pojo.time / 1000)));

            //倒计时按钮文案更新
            listTaskViewHolder.goDoneButton.setText(timeText.get());
        }


        timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
            @Override
            public void end(String timerActionKey) {
                next(timerActionKey, "", 0);
            }

            @Override
            public void next(String timerActionKey, String timeText, long time) {
                if (key.equals(timerActionKey)) {

                    if (time <= 0) {
                        listTaskViewHolder.goDoneButton.setText(DataSet.me);
                        // The sign-in action goes on both the row and the button.
                        listTaskViewHolder.itemView.setOnClickListener(submitSignIn(pojo));
                        listTaskViewHolder.goDoneButton.setOnClickListener(submitSignIn(pojo));
                    } else {
                        // A positive time only updates the text; the clicks stay cleared.
                        listTaskViewHolder.goDoneButton.setText(DataUtil.formatTime((int) (time / 1000)));
                    }
                }
            }
        });

    }

    /**
     * 签到
     */
    final View.OnClickListener submitSignIn(TaskPoJo pojo) {
        // Acts the same as submitCountdownTime: both delegate to requestSubmitTaskSignIn.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitTaskSignIn(v, pojo);
            }
        };
    }

    /**
     * 签到
     */
    final View.OnClickListener submitCountdownTime(TaskPoJo pojo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitTaskSignIn(v, pojo);
            }
        };
    }

    /**
     * 签到
     */
    final void requestSubmitTaskSignIn(View v, TaskPoJo pojo) {
        //任务id
        String taskId = pojo.taskId;
        final View finalV = v;
        // The tapped view is disabled for the duration of the request. Both outcomes enable it
        // again, and success also hides it.
        finalV.setEnabled(false);
        HDHttpDataStorage hdHttpDataStorage = new HDHttpDataStorage();
        hdHttpDataStorage.requestSubmitTaskSignIn(taskId, new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object result) {
                // A refused claim (no data) is a failure.
                if (result == null) {
                    // A null result takes the error path with a null exception, so the item-click
                    // listener receives null and the view is re-enabled.
                    error(null);
                    return;
                }
                if (null != myOnItemClick) {
                    myOnItemClick.onItemClick(DataSet.cf);
                }

                finalV.setEnabled(true);
                finalV.setVisibility(View.GONE);
                // A non-null result is turned into a string with String.valueOf and parsed as JSON
                // into EventSuccessPoJo.
                EventSuccessPoJo eventSuccessPoJo = JSON.parseObject(String.valueOf(result), EventSuccessPoJo.class);
                showDialog(true, v.getContext(), eventSuccessPoJo);
            }

            @Override
            public void error(Exception exception) {
                if (null != myOnItemClick) {
                    myOnItemClick.onItemClick(exception);
                }
                finalV.setEnabled(true);
            }
        });
    }

    //HDRewardDialogFragment（激励成功提示对话框）
    final void showDialog(boolean oneSelf, Context context, EventSuccessPoJo event) {

        // activity对象，弱引用方式
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>((FragmentActivity) context);

        // 激励成功弹框，弱引用方式
        HDRewardDialogFragment dialogFragment = new HDRewardDialogFragment();
        WeakReference<HDRewardDialogFragment> dialogFragmentWeakReference = new WeakReference<>(dialogFragment);

        //构建Bundle，用于显示HDRewardDialogFragment
        Bundle arguments = new Bundle();

        //传递激励成功数据
        arguments.putSerializable(oneSelf ? "CCyQ8U^#N8qioi" : "%Z(ARCJDrDj8T7", (Serializable) new WeakReference<>(event).get());

        // The context must be a FragmentActivity, or the cast throws ClassCastException. The event
        // goes under one of two bundle keys chosen by oneSelf.
        dialogFragment.showDialog(activityWeakReference.get().getSupportFragmentManager(), arguments);
    }

    //HDRewardDialogFragment（激励成功提示对话框）
    final void showActivityTimeDialog(boolean oneSelf, Context context, EventSuccessPoJo event) {

        // activity对象，弱引用方式
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>((FragmentActivity) context);

        // 激励成功弹框，弱引用方式
        HDRewardDialogFragment dialogFragment = new HDRewardDialogFragment();
        WeakReference<HDRewardDialogFragment> dialogFragmentWeakReference = new WeakReference<>(dialogFragment);

        //构建Bundle，用于显示HDRewardDialogFragment
        Bundle arguments = new Bundle();

        //传递激励成功数据
        arguments.putSerializable(oneSelf ? "CCyQ8U^#N8qioi" : "]7K?{?7nPLCLpU./", (Serializable) new WeakReference<>(event).get());

        // Differs from showDialog only in the bundle key used when oneSelf is false.
        dialogFragment.showDialog(activityWeakReference.get().getSupportFragmentManager(), arguments);
    }

    @NonNull
    @Override
    public ListTaskViewHolder onMyCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListTaskViewHolder listTaskViewHolder = new ListTaskViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_list, viewGroup, false));
        return listTaskViewHolder;
    }

    public void setData(List<TaskPoJo> taskPoJos) {
        this.taskPoJos = taskPoJos;
        // Refreshes through the base class's notifyDataSetChanged1, unlike IconAdapter, which
        // calls notifyDataSetChanged.
        notifyDataSetChanged1();
    }

    @Override
    public void onMyBindViewHolder(@NonNull ListTaskViewHolder listTaskViewHolder, int position) {
        TaskPoJo taskPoJo = taskPoJos.get(position);

        // A null entry is removed from the list instead of being bound, and the holder is left as
        // it was.
        if (null == taskPoJo) {
            removeItem(position);
            return;
        }

        loadTask(listTaskViewHolder, taskPoJo);
    }
}
