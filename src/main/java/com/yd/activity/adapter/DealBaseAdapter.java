/*
 * Base for the adapters of a withdrawal screen. It keeps one shared DealResultPoJo, set through
 * setDealResultData, and records the chosen draw-money option and its agreement flag in it. Its
 * RecyclerView callbacks are final and forward to the onMy* and getMyItemCount methods that
 * subclasses supply. It also runs a rewarded-video flow. showVideo loads a video through the
 * activity's HDADManager, plays it once prepared, and reports the outcome through OnVideo.
 * requestVideoReport tells the server a video was watched, raises that task's draw count, and asks
 * the owner to refresh through OnNoticeUpdateData.
 */
package com.yd.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.activity.BaseCustomActivity;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.ad.TaskListAdPoJo;
import com.yd.base.pojo.deal.DealDrawMoneyInfoPoJo;
import com.yd.base.pojo.deal.DealResultPoJo;
import com.yd.base.third.HDADManager;
import com.yd.base.util.log.LogUtil;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class DealBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private DealResultPoJo dealResultPoJo;
    Map<String, TaskListAdPoJo> ydVideoMap = new HashMap<>();
    /**
     * Read once when the adapter is constructed, not on each bind.
     */
    public String currency = HDDataStorage.getInstance().getCurrency();
    private DealDrawMoneyInfoPoJo selectedPoJo;
    long lastTime = 0;
    private OnNoticeUpdateData onNoticeUpdateData;

    /**
     * Reports with type 0 and "video". On success it sets the task's draw to videoThePlayed + 1 as
     * text, with a null count treated as 0; for example, 2 becomes "3". It then refreshes through
     * the owner and toasts the prize. On error it only toasts "奖励领取失败" (reward claim failed).
     */
    final void requestVideoReport(BaseCustomActivity baseCustomActivity, final String taskId) {
        new HDHttpDataStorage().requestVideoReport(0, taskId, "video", new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object object) {
                if (baseCustomActivity != null) {
                    DealResultPoJo.UserReward userReward = dealResultPoJo.userRewards.get(taskId);
                    // A task with no entry in userRewards gets no update, refresh or toast.
                    if (userReward == null) return;

                    int draw = dealResultPoJo.videoThePlayed == null ? 0 : dealResultPoJo.videoThePlayed;

                    userReward.draw = draw + 1 + "";
                    // The refresh goes through the owner's listener, not this adapter's own
                    // notify.
                    notifyMasterDataSetChanged();

                    String rewardText = "恭喜完成任务，获得" + userReward.prize;
                    Toast.makeText(baseCustomActivity, rewardText, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(Exception e) {
                Toast.makeText(baseCustomActivity, "奖励领取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    HDADManager adManager;
    OnVideo onVideo;

    void setVideoListener(OnVideo onVideo) {
        this.onVideo = onVideo;
    }

    /**
     * The ad manager is taken from the first activity passed in and reused on later calls. The
     * progress bar stays on until the ad fails, rewards or closes.
     */
    void showVideo(BaseCustomActivity baseCustomActivity, String taskId, AdPoJo poJo) {
        if (adManager == null) {
            adManager = baseCustomActivity.getAdManager();
        }
        if (baseCustomActivity == null) return;
        WeakReference<BaseCustomActivity> baseCustomActivityWeakReference = new WeakReference<>(baseCustomActivity);
        baseCustomActivity.showProgressBar(true);
        adManager.requestVideo(baseCustomActivityWeakReference.get(), poJo.videoMedia);
        adManager.setOnVideoListener(new HDADManager.OnVideoListener() {
            @Override
            public void onVideoPrepared() {
                // Plays the video as soon as it is prepared; there is no extra user step.
                adManager.showVideo();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                // On failure only the progress bar is hidden; onVideo is not called.
                if (baseCustomActivityWeakReference.get() != null) {
                    baseCustomActivityWeakReference.get().showProgressBar(false);
                }
            }

            @Override
            public void onVideoReward() {
                // onVideo is called before any check, so setVideoListener must be called before a
                // video can reward. The activity is then finished, not just unblocked.
                onVideo.onSuccess();
                if (baseCustomActivityWeakReference == null) return;
                if (baseCustomActivityWeakReference.get() == null) return;
                baseCustomActivityWeakReference.get().showProgressBar(false);
                baseCustomActivityWeakReference.get().finish();
            }

            @Override
            public void onAdClose() {
                // Closing tells onVideo and hides the progress bar, but leaves the activity open.
                onVideo.onAdClose();
                if (baseCustomActivityWeakReference == null) return;
                if (baseCustomActivityWeakReference.get() == null) return;
                baseCustomActivityWeakReference.get().showProgressBar(false);
            }
        });
    }

    /**
     * Releases the ad manager only if showVideo ever fetched one.
     */
    public void onDestroy() {
        if (adManager != null)
            adManager.destroy();
    }

    public String getSelectedId() {
        // Returns "" both when no result data is set and when the id is null or empty.
        if (getDealResultPoJo() == null) return "";
        String drawMoneyId = getDealResultPoJo().drawMoneyId;
        return TextUtils.isEmpty(drawMoneyId) ? "" : drawMoneyId;
    }

    public void setSelectedId(DealDrawMoneyInfoPoJo selectedPoJo) {
        // Needs setDealResultData called first. It copies the amount, the id and the option object
        // itself into the shared result.
        getDealResultPoJo().drawMoney = selectedPoJo.num;
        getDealResultPoJo().drawMoneyId = selectedPoJo.id;
        getDealResultPoJo().dealDrawMoneyInfoPoJo = selectedPoJo;
    }

    public void setSelectedAgreement() {
        // Does nothing until an option has been chosen through setSelectedId.
        if (getDealResultPoJo() == null) return;
        if (getDealResultPoJo().dealDrawMoneyInfoPoJo == null) return;
        getDealResultPoJo().dealDrawMoneyInfoPoJo.isAgreement = true;
    }

    public void setDealResultData(DealResultPoJo dealResultPoJo) {
        this.dealResultPoJo = dealResultPoJo;
    }

    public void setNoticeUpdateDataListener(OnNoticeUpdateData onNoticeUpdateData) {
        this.onNoticeUpdateData = onNoticeUpdateData;
    }

    public DealResultPoJo getDealResultPoJo() {
        if (dealResultPoJo == null) {
            // Logs the class name with "未赋值" (not assigned), but still returns null, so callers
            // must check.
            LogUtil.e(getClass().getName() + ": 未赋值");
        }
        return dealResultPoJo;
    }

    /**
     * Final, so subclasses size the list only through getMyItemCount.
     */
    public final int getItemCount() {
        return getMyItemCount();
    }

    public abstract int getMyItemCount();

    public final void onBindViewHolder(@NonNull T holder, int position) {
        onMyBindViewHolder(holder, position);
    }

    public abstract void onMyBindViewHolder(@NonNull T holder, int position);

    @NonNull
    @Override
    public final T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    public abstract T onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public void notifyMasterDataSetChanged() {
        // Does nothing until setNoticeUpdateDataListener has been called.
        if (onNoticeUpdateData == null) return;
        onNoticeUpdateData.notifyDataSetChanged();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** A tap on an option (it becomes the chosen one), or on its condition's button (type 1 sign-in, 2 video). */
    public interface OnItemClickListener {
        void onClick(View view, DealDrawMoneyInfoPoJo item);

        void onClickSpecial(View view, int type);
    }

    /**
     * Result of a video started by showVideo: onSuccess when the reward is earned, onAdClose when
     * the ad closes.
     */
    interface OnVideo {
        void onSuccess();

        void onAdClose();
    }

    /**
     * Lets the owner refresh its own list after requestVideoReport changes the data.
     */
    interface OnNoticeUpdateData {
        void notifyDataSetChanged();
    }
}
