/*
 * Drives the lucky-draw home screen. It wires views and adapters in init, loads the task list and
 * recent-reward notices, and routes every click through one debounced handler. A spin follows a
 * fixed path: the submit button calls requestRotateTurntable, a successful response reaches
 * startRotate, the result dialog opens when the rotation starts, and when it ends the button is
 * re-enabled and tasks reload. Shared state is the click timestamp, a one-shot tips flag, and the
 * running spin animation, which destroy cancels. The package-private loaders fill the prize and
 * turntable views from their data objects.
 */
package com.yd.task.simple.luck.module.home.presenter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yd.base.base.BaseActivity;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.Presenter;
import com.yd.base.interfaces.OnAdListener;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.pojo.TaskPoJo;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.simple.luck.Navigator;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;
import com.yd.task.simple.luck.helper.LuckRequestCallback;
import com.yd.task.simple.luck.module.dialog.LuckDialogFragment;
import com.yd.task.simple.luck.module.dialog.pojo.HelpPoJo;
import com.yd.task.simple.luck.module.history.activity.AcceptanceHistoryActivity;
import com.yd.task.simple.luck.module.history.activity.HistoryActivity;
import com.yd.task.simple.luck.module.home.adapter.NoticeAdapter;
import com.yd.task.simple.luck.module.home.adapter.TaskAdapterAbstract;
import com.yd.task.simple.luck.module.home.pojo.LuckPoJo;
import com.yd.task.simple.luck.module.home.pojo.NoticePoJo;
import com.yd.task.simple.luck.module.home.pojo.PrizePoJo;
import com.yd.task.simple.luck.module.home.pojo.RotateTurntablePoJo;
import com.yd.task.simple.luck.module.home.pojo.TurntableInfoPoJo;
import com.yd.task.simple.luck.module.home.view.HomeView;
import com.yd.task.simple.luck.module.rule.activity.RuleActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:  首页的presenter
 */
public class HomePresenter extends Presenter<HomeView> implements View.OnClickListener, AbstractLuckBaseAdapter.OnHomeRefresh {

    /**
     * Time of the last accepted click, in milliseconds; onClick compares against it to drop rapid
     * repeat taps.
     */
    private long lastTime;
    /**
     * Animation of the current spin; kept so destroy can cancel it.
     */
    private RotateAnimation awardObjectAnimator;
    private TaskAdapterAbstract taskAdapter;
    NoticeAdapter noticeAdapter;
    /**
     * Starts true and is cleared the first time tips are shown, so the tips dialog appears at most
     * once per presenter.
     */
    private boolean isShowTips = true;

    /**
     * Sets up the notice flipper with slide-and-fade animations, the task list, click listeners
     * and gradient text, then starts the task and recent-reward requests.
     */
    @Override
    public void init() {
        // The progress bar is hidden again by the task request callbacks.
        showProgressBar(true);

        noticeAdapter = new NoticeAdapter();

        mActivity.initHeadBar(getView().slideScrollView(), getView().titleBarTextView());
        ObjectAnimator inAnimator = ObjectAnimator.ofPropertyValuesHolder(this
                , PropertyValuesHolder.ofFloat("translationY", 100, 0)
                , PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f))
                .setDuration(300);
        inAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        getView().adapterViewFlipper().setInAnimation(inAnimator);
        ObjectAnimator outAnimator = ObjectAnimator.ofPropertyValuesHolder(this
                , PropertyValuesHolder.ofFloat("translationY", 0, -100)
                , PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f))
                .setDuration(300);
        outAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        getView().adapterViewFlipper().setOutAnimation(outAnimator);
        getView().adapterViewFlipper().setAdapter(noticeAdapter);

        // The task adapter reports refreshes back through onTaskRefresh, which reloads the task
        // list.
        taskAdapter = new TaskAdapterAbstract();
        taskAdapter.setOnHomeRefresh(this);

        getView().recordImageView().setOnClickListener(this);
        getView().ruleImageView().setOnClickListener(this);
        getView().taskImageView().setOnClickListener(this);
        getView().noticeRelativeLayout().setOnClickListener(this);
        getView().rewardTextView().setTextColorGradient(Color.parseColor("#fffdc9"), Color.parseColor("#ffdb6d"), 0.6f, 1.0f);
        getView().unitTextView().setTextColorGradient(Color.parseColor("#fffdc9"), Color.parseColor("#ffdb6d"), 0.6f, 1.0f);
        getView().taskRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
        getView().taskRecyclerView().setAdapter(taskAdapter);

        BaseTopBarView.backImageView(mActivity, getView().backFrameLayout());

        // Both requests run at once; the notice flipper fills from requestGetRecentReward, and the
        // task list fills from requestTasks.
        requestTasks();

        requestGetRecentReward();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 217 reloads the task list; other codes are ignored.
        if (requestCode == 217) {
            requestTasks();
        }
    }

    /**
     * Shared handler for every clickable view set up here and in loadTurntableInfo, told apart by
     * identity against the view's getters.
     */
    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        // Only a click more than 1000 ms after the last accepted one goes through. For example,
        // clicks at 5000 and 5800 ms: the second gives 800, which is not above 1000, so it
        // returns. Ignored clicks do not move lastTime.
        if (time - lastTime > 1000) {
            lastTime = time;
        } else {
            return;
        }

        if (v == getView().ruleImageView()) {//规则
            Intent intent = new Intent(mActivity, RuleActivity.class);
            mActivity.startActivity(intent);
        } else if (v == getView().recordImageView()) {//记录
            Intent intent = new Intent(mActivity, HistoryActivity.class);
            mActivity.startActivity(intent);
        } else if (v == getView().taskImageView()) {//任务
            goTask();
        } else if (v == getView().drawGetCountButton()) {//增加转盘次数

            // The ad data was stored as this button's tag by loadTurntableInfo.
            requestVideo((AdPoJo) v.getTag());
        } else if (v == getView().dialSubmitButton()) {

            // The button itself is passed so the request can read its task-id tag and disable it.
            requestRotateTurntable(v);
        } else if (v == getView().noticeRelativeLayout()) {

            Intent intent = new Intent(v.getContext(), AcceptanceHistoryActivity.class);
            v.getContext().startActivity(intent);
        }
    }

    private void goTask() {
        Navigator.getInstance().launchTaskByAction(context);
    }

    /**
     * Fills the prize header and description. It may open the tips dialog once, when the data
     * carries tips.
     */
    final void loadPrizeData(LuckPoJo luckPoJo) {
        PrizePoJo prizePoJo = luckPoJo.prizePoJo;
        // Appending "" turns each field into a String, so a null field becomes the text "null" and
        // the emptiness check below never sees null.
        String title = prizePoJo.title + "";
        String reward = prizePoJo.reward + "";
        String unit = prizePoJo.unit + "";
        String descStr = prizePoJo.desc + "";
        String tips = luckPoJo.tips;
        SpannableStringBuilder desc = new SpannableStringBuilder(descStr);
        if (!TextUtils.isEmpty(descStr)) {
            // Every run of digits in the description is coloured red and made bold; in "Spin 3
            // times for 50 coins", "3" and "50" are highlighted.
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(descStr);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                int startTmp = matcher.start();
                int endTmp = matcher.end();
                if (startTmp == -1 && endTmp == -1) {
                    continue;
                }
                desc.setSpan(new ForegroundColorSpan(Color.parseColor("#FF371C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                desc.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The task entry button is hidden when the data asks for it.
        getView().taskImageView().setVisibility(luckPoJo.isGoneTask ? View.GONE : View.VISIBLE);
        getView().descTextView().setText(desc);
        getView().titleTextView().setText(title);
        getView().titleBarTextView().setText(title);
        getView().rewardTextView().setText(reward);
        getView().unitTextView().setText(unit);

        // Tips show only when non-empty and not yet shown; the flag is cleared before the dialog
        // opens.
        if (!TextUtils.isEmpty(tips) && isShowTips) {
            isShowTips = false;
            LuckDialogFragment luckDialogFragment = new LuckDialogFragment();
            Bundle bundle = new Bundle();
            HelpPoJo helpPoJo = new HelpPoJo();
            helpPoJo.desc = tips;
            helpPoJo.adPoJo = luckPoJo.adPoJo;
            // The same bundle key carries the spin result in startRotate.
            bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
            FragmentActivity fragmentActivity = new WeakReference<>(mActivity).get();
            luckDialogFragment.showDialog(((BaseActivity) fragmentActivity).getSupportFragmentManager(), bundle);
        }
    }

    /**
     * 任务
     */
    final void requestTasks() {
        synchronized (this) {
            // Every outcome hides the progress bar and updates the task list. Failure and no-data
            // pass null.
            LuckHttpDataStorage.getInstance().requestTasks(new LuckRequestCallback<List<TaskPoJo>>() {
                @Override
                protected void onRequestStart(int resultCode, String msg) {
                    showProgressBar(true);
                }

                @Override
                protected final void onRequestFailure(int resultCode, String msg) {
                    hideProgressBar();
                    // On failure the notice flipper is cleared as well, while success leaves it
                    // untouched.
                    noticeAdapter.setData(null);
                    loadTasks(null);
                }

                @Override
                protected final void onRequestSuccess(List<TaskPoJo> taskPoJos, String msg) {
                    hideProgressBar();
                    loadTasks(taskPoJos);
                }

                @Override
                protected void onRequestNoData(int resultCode, String msg) {
                    hideProgressBar();
                    noticeAdapter.setData(null);
                    loadTasks(null);
                }
            });
        }
    }

    /**
     * Called by the task adapter; reloads the whole task list.
     */
    @Override
    public void onTaskRefresh() {
        requestTasks();
    }

    final void loadTasks(List<TaskPoJo> taskPoJos) {
        taskAdapter.setData(getView().taskRecyclerView(), taskPoJos);
    }

    /**
     * Updates the turntable section and stores the ad data and task id on the two buttons for the
     * click handler to read.
     */
    final void loadTurntableInfo(TurntableInfoPoJo turntableInfoPoJo) {
        boolean isCompletion = turntableInfoPoJo.isCompletion;
        int completionNumber = turntableInfoPoJo.completionNumber;
        int totalNumber = turntableInfoPoJo.totalNumber;
        int remainNumber = turntableInfoPoJo.remainNumber;
        AdPoJo adPoJo = turntableInfoPoJo.adPoJo;
        String icon = turntableInfoPoJo.icon;
        String drawCountDesc = turntableInfoPoJo.drawCountDesc + "";
        String buttonValue = turntableInfoPoJo.buttonValue;
        String remainNumberStr = "剩余次数：" + remainNumber;
        // The draw section is shown only when an icon URL is present.
        getView().luckDrawLinearLayout().setVisibility(TextUtils.isEmpty(icon) ? View.GONE : View.VISIBLE);
        ImageLoadManager.getInstance().loadImage(icon, getView().dialImageView());
        getView().drawCountTextView().setText(remainNumberStr);
        getView().drawCountDescTextView().setText(drawCountDesc);
        // Extra draws are offered only after completion, with draws still available and none left.
        // Example: isCompletion true, completionNumber 2, totalNumber 3, remainNumber 0 enables
        // it; remainNumber 1 disables it.
        getView().drawGetCountButton().setEnabled(isCompletion && completionNumber < totalNumber && remainNumber == 0);
        // Tag is true only when the task is complete and spins remain.
        getView().dialSubmitButton().setTag(R.id.tag_is_completion, isCompletion && remainNumber != 0);
        // Read back by requestRotateTurntable as the id sent with the spin request.
        getView().dialSubmitButton().setTag(R.id.tag_task_id, turntableInfoPoJo.taskId);
        getView().dialSubmitButton().setOnClickListener(this);
        getView().drawGetCountButton().setTag(adPoJo);
        getView().drawGetCountButton().setOnClickListener(this);
        getView().drawGetCountButton().setText(turntableInfoPoJo.buttonValue);
    }

    /**
     * 广告
     */
    private void requestVideo(final AdPoJo adPoJo) {
        // Without a context no ad can be requested, so it returns before showing progress.
        if (context == null) {
            return;
        }
        showProgressBar(true);
        String adId = adPoJo.videoMedia;
        // With no video id there is nothing to play, so the progress bar is hidden right away.
        if (TextUtils.isEmpty(adId)) {
            hideProgressBar();
        } else {

            getAdManager().requestVideo(context, adId);
            // Open errors and completion both hide the progress bar.
            getAdManager().setOnVideoListener(new OnAdListener() {
                @Override
                public final void onVideoCountdown(String msg, long count) {

                }

                @Override
                public final void onVideoOpenError(String msg) {
                    hideProgressBar();
                }

                @Override
                public final void onVideoComplete(int statusCode, String msg) {
                    hideProgressBar();
                    // Status codes of 1 or more reload tasks so the updated counts show; 0 or
                    // below only hides the progress bar.
                    if (statusCode >= 1) {
                        requestTasks();
                    }
                }
            });
        }
    }

    /**
     * 最近的记录
     */
    private void requestGetRecentReward() {
        // Feeds the notice flipper; failure clears it. No progress bar is involved.
        synchronized (this) {
            LuckHttpDataStorage.getInstance().requestRecentReward(new LuckRequestCallback<List<NoticePoJo>>() {
                @Override
                protected void onRequestStart(int resultCode, String msg) {

                }

                @Override
                protected void onRequestSuccess(List<NoticePoJo> o, String msg) {
                    noticeAdapter.setData(o);
                }

                @Override
                protected void onRequestFailure(int resultCode, String msg) {
                    noticeAdapter.setData(null);
                }
            });
        }
    }

    /**
     * Cancels a spin still running and drops the reference.
     */
    public void destroy() {
        if (awardObjectAnimator != null) {
            awardObjectAnimator.cancel();
            awardObjectAnimator = null;
        }
    }

    /**
     * 转动转盘
     */
    private void requestRotateTurntable(View v) {
        // Blocks repeat spins while the request is in flight. The failure and no-data callbacks
        // below, or the end of the spin, re-enable the button.
        v.setEnabled(false);

        // The task id comes from the tag set in loadTurntableInfo; a success starts the spin
        // animation.
        LuckHttpDataStorage.getInstance().requestRotateTurntable((String) v.getTag(R.id.tag_task_id), new LuckRequestCallback<RotateTurntablePoJo>() {

            @Override
            protected final void onRequestStart(int resultCode, String msg) {
            }

            @Override
            protected final void onRequestSuccess(RotateTurntablePoJo rotateTurntablePoJo, String msg) {
                // The button stays disabled here; onAnimationEnd in startRotate re-enables it.
                startRotate(rotateTurntablePoJo);

            }

            @Override
            protected final void onRequestFailure(int resultCode, String msg) {
                v.setEnabled(true);
            }

            @Override
            protected void onRequestNoData(int resultCode, String msg) {
                v.setEnabled(true);
            }
        });
    }

    /**
     * Rotates the dial about its centre, from 0 to the result angle plus 2160 degrees, over 3000
     * ms.
     */
    final void startRotate(final RotateTurntablePoJo rotateTurntablePoJo) {
        // The pivot is taken from the dial's current size, so it is computed at spin time rather
        // than in init.
        final float pivotX = getView().dialImageView().getWidth() / 2f;
        final float pivotY = getView().dialImageView().getHeight() / 2f;
        // 2160 degrees is six full turns, so the dial always spins six times before stopping at
        // the result angle; an angle of 45 gives an end rotation of 2205.
        awardObjectAnimator = new RotateAnimation(0, rotateTurntablePoJo.angle + 2160, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        awardObjectAnimator.setDuration(3000);
        awardObjectAnimator.setRepeatMode(Animation.REVERSE);
        // Keeps the dial at its final angle after the animation ends, instead of snapping back to
        // 0.
        awardObjectAnimator.setFillAfter(true);
        awardObjectAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The result dialog opens as soon as the rotation begins, not after it stops.
                LuckDialogFragment luckDialogFragment = new LuckDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("xzDJ82iMCrP&]H", rotateTurntablePoJo);
                FragmentActivity fragmentActivity = new WeakReference<>(mActivity).get();
                luckDialogFragment.showDialog(((BaseActivity) fragmentActivity).getSupportFragmentManager(), bundle);
                rotateTurntablePoJo.setUrl("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Re-enables the submit button disabled in requestRotateTurntable, then reloads
                // tasks so remaining counts refresh.
                getView().dialSubmitButton().setEnabled(true);
                requestTasks();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        getView().dialImageView().startAnimation(awardObjectAnimator);
    }
}
