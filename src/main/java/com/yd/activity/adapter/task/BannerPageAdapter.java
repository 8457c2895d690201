/*
 * Feeds a pager of task banners, where each TaskPoJo is either a type-19 ad slot or an image
 * banner. Ad slots are filled by a per-position HDADManager native template. Image banners open
 * their task on click. When an image banner has a positive time, signInState passes that time and
 * a per-task key to sendMessage and listens for timer events with that key. Once the time reaches
 * zero, the banner's click becomes submitSignIn. A successful sign-in is parsed into an
 * EventSuccessPoJo and shown in an HDRewardDialogFragment through showDialog.
 */
package com.yd.activity.adapter.task;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.yd.activity.R;
import com.yd.activity.adapter.task.holder.BannerHolder;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.base.third.HDADManager;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.config.exception.YdError;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerPageAdapter extends BasePagerAdapter<BannerHolder> {

    /**
     * Banner 集合
     */
    private List<TaskPoJo> bannerTasks = new ArrayList<>();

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

        dialogFragment.showDialog(activityWeakReference.get().getSupportFragmentManager(), arguments);
    }

    /**
     * 签到按钮状态
     */
    private void signInState(BannerHolder holder, TaskPoJo pojo) {
        //检测
        if (null == timeManagerHandler) return;

        //时间key
        final String key = pojo.taskId + "_list_sign_in";

        // The method returns early when timeManagerHandler is null, so the banner keeps the
        // open-task click set in onMyBindViewHolder. The key joins taskId with a fixed suffix, so
        // the listener below ignores events from other tasks' timers.
        sendMessage(pojo.time, key);

        // While the countdown runs, the banner has no click. Only a timer event for this key with
        // time <= 0 installs the sign-in click. Example: pojo.time 5000 gives no click until an
        // event reports 0.
        holder.itemView.setOnClickListener(null);

        timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
            @Override
            public void end(String timerActionKey) {
                // end is routed through next with time 0, so a finished timer unlocks the banner
                // the same way as a countdown reaching zero.
                next(timerActionKey, "", 0);
            }

            @Override
            public void next(String timerActionKey, String timeText, long time) {
                if (key.equals(timerActionKey)) {

                    if (time <= 0) {
                        // From here a tap submits the sign-in instead of opening the task.
                        holder.itemView.setOnClickListener(submitSignIn(pojo));
                    }

                }
            }
        });

    }

    /**
     * 签到
     */
    final View.OnClickListener submitSignIn(TaskPoJo pojo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is hidden at once, so it can't be tapped again while the request
                // runs. error makes it visible again; success leaves it gone.
                v.setVisibility(View.GONE);

                //任务id
                String taskId = pojo.taskId;

                HDHttpDataStorage hdHttpDataStorage = new HDHttpDataStorage();
                hdHttpDataStorage.requestSubmitTaskSignIn(taskId, new HDHttpDataStorage.OnHttpDataListener() {
                    @Override
                    public void resort(Object result) {
                        if (null != myOnItemClick) {
                            // On success the item-click listener is told first, with DataSet.cf.
                            // Then the result, turned into a string with String.valueOf, is parsed
                            // as JSON and shown in the reward dialog with oneSelf true.
                            myOnItemClick.onItemClick(DataSet.cf);
                        }

                        EventSuccessPoJo eventSuccessPoJo = JSON.parseObject(String.valueOf(result), EventSuccessPoJo.class);

                        showDialog(true, v.getContext(), eventSuccessPoJo);
                    }

                    @Override
                    public void error(Exception exception) {
                        if (null != myOnItemClick) {
                            // On failure the exception itself is handed to the item-click
                            // listener.
                            myOnItemClick.onItemClick(exception);
                        }
                        v.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
    }

    @Override
    public int getMyItemCount() {

        // upBanner may store null, so a null list counts as zero pages.
        if (null == bannerTasks) {
            return 0;
        }

        return bannerTasks.size();
    }

    @Override
    public BannerHolder onMyCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BannerHolder bannerHolder = new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_head_banner, viewGroup, false));
        return bannerHolder;
    }

    /**
     * 更新Banner
     */
    public void upBanner(List<TaskPoJo> bannerTasks) {
        // Keeps the caller's list itself, not a copy. hdAdManagers is not cleared, so cached ad
        // managers stay tied to their old positions after the list changes.
        this.bannerTasks = bannerTasks;
        notifyDataSetChanged1();
    }

    /**
     * 广告位缓存
     */
    private Map<String, HDADManager> hdAdManagers = new HashMap<>();

    @Override
    public void onMyBindViewHolder(@NonNull BannerHolder holder, int position) {
        // Type 19 marks an ad task; any other type is drawn as an image banner.
        TaskPoJo pojo = bannerTasks.get(position);

        //广告任务
        if (pojo.type == 19) {
            AdPoJo taskAdData = pojo.adPoJo;

            if (null == taskAdData) {
                // An ad task with no adPoJo leaves the holder untouched.
                return;
            }

            //信息流素材ID
            String adId = taskAdData.nativeTemplateMedia;

            //广告key
            String key = "" + position;

            HDADManager hdadManager;

            //广告位缓存管理
            if (!hdAdManagers.containsKey(key)) {
                hdadManager = new HDADManager();
                // One HDADManager exists per position. It is created on first bind and reused
                // after that, keyed by the position as a string (position 2 -> "2").
                hdAdManagers.put(key, hdadManager);
            } else {
                hdadManager = hdAdManagers.get(key);
            }

            //广告View容器
            RelativeLayout adContainer = holder.bannerRelativeLayout;

            //1.78 16：9的分辨率(视频比例)
            if (adContainer.getChildCount() <= 1 && null != hdadManager) {

                // A request is made only while the container holds at most one child, so a rebind
                // does not request again once an ad view was added. px is 13dp in pixels, doubled,
                // and 1.78 is the 16:9 ratio passed with it.
                int px = DensityUtils.dip2px(13.0f) * 2;

                hdadManager.requestNativeTemplate(adContainer, adId, px, 1.78f);

                hdadManager.setOnNativeTemplateListener(new HDADManager.OnNativeTemplateListener() {
                    @Override
                    public void onAdDisplay(List<View> data) {
                        for (View adView : data) {
                            holder.bannerRelativeLayout.addView(adView);
                        }
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        // On failure the container is hidden only if no ad view was added beyond
                        // its first child.
                        if (holder.bannerRelativeLayout.getChildCount() <= 1) {
                            holder.bannerRelativeLayout.setVisibility(View.GONE);
                        }
                    }
                });

            }


        } else {
            //Banner图片地址
            String bannerUrl = pojo.bannerUrl;

            //加载Banner图片
            ImageLoadManager.getInstance().loadImage(bannerUrl, holder.imageView);

            //Banner点击事件
            holder.itemView.setOnClickListener(onClickListener(3, pojo));

            //签到状态
            if (pojo.time > 0) {
                // Only a positive time starts the sign-in countdown. It then clears the open-task
                // click set just above.
                signInState(holder, pojo);
            }

        }
    }
}
