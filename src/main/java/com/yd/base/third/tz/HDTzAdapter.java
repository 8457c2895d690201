/*
 * Shows a RecyclerView list of ad entries, each with an icon, titles, a reward label and a button,
 * and turns a click on an app-type entry into a TaskSingleAdDialog. When that dialog calls
 * hadInstall, the adapter stores the entry and reports the install to the server from a background
 * thread after a three-second pause. If the click came from an Activity, it also submits a batch
 * task whose reward callback marks the Activity result as OK. setData, setReward and setAppManager
 * supply the list, the reward label and the manager that the rows and dialogs use.
 */
package com.yd.base.third.tz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.btmsdk.sdk.tzsdklite.ad.TzAppManage;
import com.tmsdk.module.ad.StyleAdEntity;
import com.yd.activity.R;
import com.yd.activity.adapter.task.TaskBaseAdapter;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.util.image.ImageLoadManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class HDTzAdapter extends TaskBaseAdapter implements Runnable {

    /**
     * Holds the caller's list itself, because setData assigns it without copying, so addData
     * appends into that same list.
     */
    List<StyleAdEntity> datas;
    private TzAppManage appManage;
    //奖励的金币数
    private int reward;
    //当前点击的位置
    int currentClickPosition;
    //当前的广告位实体
    StyleAdEntity styleAdEntity;
    Thread thread = new Thread(this);


    /**
     * Each bind creates a fresh listener that captures that row's entity, so a recycled view acts
     * on the entry it currently shows.
     */
    private View.OnClickListener onClickListener(final StyleAdEntity tmAdInfo) {
        //返回点击的事件
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processTMAdClickItem(v.getContext(), tmAdInfo);
            }
        };
    }

    /**
     * 拉新广告位点击类广告处理
     *
     * @param context
     * @param tmAdInfo
     */
    final void processTMAdClickItem(final Context context, StyleAdEntity tmAdInfo) {
        // Null entries are ignored, and only AD_TYPE.APP entries get a dialog; every other ad type
        // does nothing on click.
        if (tmAdInfo == null) return;
        // get() runs at once while the parameter still holds the context, so here it returns that
        // same context.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        if (tmAdInfo.mAdType == StyleAdEntity.AD_TYPE.APP) {
            //app下载的广告位在此处进行弹窗确认
            TaskSingleAdDialog siteAdDialog = new TaskSingleAdDialog(contextWeakReference.get(), appManage, tmAdInfo, reward, new TaskSingleAdDialog.APPResult() {
                @Override
                public void hadInstall(StyleAdEntity adEntity) {
                    //记录当前的广告位，延时上报安装信息并提交任务
                    styleAdEntity = adEntity;
                    // Copied into a final local so the Runnable reports this entry even if a later
                    // click overwrites the styleAdEntity field.
                    final StyleAdEntity installEntity = adEntity;
                    // The three-second sleep in reportInstall would otherwise block the dialog's
                    // click handler that invoked hadInstall.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            reportInstall(installEntity);
                        }
                    }).start();
                    // submitTask needs an Activity to set a result on, so with a plain context
                    // only the install report goes out.
                    if (context instanceof Activity) {
                        submitTask((Activity) context, adEntity);
                    }
                }
            });
            siteAdDialog.show();
        }
    }

    /**
     * 提交批量任务
     *
     * @param activity
     * @param tmAdInfo
     */
    final void submitTask(final Activity activity, StyleAdEntity tmAdInfo) {
        // Without setAppManager, no task is submitted and no result is set.
        if (appManage != null) {
            // The batch task is keyed by the stored virtual user id and the fixed tag "yqlogin";
            // the result is set only when the manager calls tzReward.
            appManage.submitBatchTask(HDDataStorage.getInstance().getTzVirtualUserId(), "yqlogin", new TzAppManage.TzResult() {
                @Override
                public void tzReward(StyleAdEntity adInfo) {
                    activity.setResult(Activity.RESULT_OK);
                }
            });
        }
    }

    public void addData(List<StyleAdEntity> xDatas) {
        // Both lists must exist: items given before setData are dropped, and a null argument is
        // ignored.
        if (xDatas != null && datas != null) {
            datas.addAll(xDatas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getMyItemCount() {
        // Reports zero rows until setData supplies a list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onMyBindViewHolder(@NonNull RecyclerView.ViewHolder xholder, final int xposition) {
        // The cast holds because onMyCreateViewHolder only ever creates HDTzViewHolder instances.
        onMyBindViewHolder((HDTzViewHolder) xholder, xposition);
    }

    public void onMyBindViewHolder(@NonNull HDTzViewHolder holder, final int xposition) {
        final StyleAdEntity styleAdEntity = datas.get(xposition);
        // Appending "" turns a null field into the text "null" instead of passing null to setText.
        final String title = styleAdEntity.mSubTitle + "";
        // With reward 50 this reads "+50" followed by the inherited currency text.
        final String rewardNum = "+" + reward + currency;
        final String desc = styleAdEntity.mMainTitle + "";
        final String submitBtnText = styleAdEntity.mBtnText + "";
        ImageLoadManager.getInstance().loadImage(styleAdEntity.mIconUrl, holder.iconImageView);
        holder.titleTextView.setText(title);
        holder.rewardTextView.setText(rewardNum);
        holder.descTextView.setText(desc);
        holder.submitButton.setText(submitBtnText);
        // The button and the whole row behave the same, each with its own listener instance.
        holder.submitButton.setOnClickListener(onClickListener(styleAdEntity));
        holder.itemView.setOnClickListener(onClickListener(styleAdEntity));
    }

    @NonNull
    @Override
    public HDTzViewHolder onMyCreateViewHolder(@NonNull ViewGroup xviewGroup, int xi) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(xviewGroup.getContext()).inflate(R.layout.item_task_tz_download, xviewGroup, false);
        HDTzViewHolder holder = new HDTzViewHolder(view);
        return holder;
    }

    public void setAppManager(TzAppManage xtMAppManage) {
        appManage = xtMAppManage;
    }

    public void setData(List<StyleAdEntity> xTmAbstractAds) {
        // Replaces the list wholesale and redraws every row.
        this.datas = xTmAbstractAds;
        notifyDataSetChanged();
    }

    /**
     * 设置激励的金币数
     *
     * @param xreward
     */
    public void setReward(int xreward) {
        this.reward = xreward;
    }

    @Override
    public void run() {
        // Reads the shared styleAdEntity field, which hadInstall sets; the click path reports
        // through its own thread rather than through this method.
        reportInstall(styleAdEntity);
    }

    private void reportInstall(StyleAdEntity entity) {
        try {
            // An interrupt only cuts the wait short and is swallowed; the report below is still
            // sent.
            Thread.sleep(3 * 1000);
        } catch (InterruptedException e) {
        }
        //上报安装信息
        HDHttpDataStorage.getInstance().requestReportInstall(String.valueOf(entity.mStyleId), entity.mPkgName, null);
    }
}
