/*
 * Drives a lucky-wheel home screen: requestTasks fetches one JSON reply, parses it into LuckPoJo
 * and hands its parts to loadPrizeData, loadTasks and loadTurntableInfo, which fill the header
 * text, the task list and the wheel area. Taps go through onClick, which drops taps that come too
 * close together and then opens other screens, plays a rewarded video or asks the server for a
 * spin. A spin reply drives startRotate, whose animation end updates the stored bonus and calls
 * requestTasks again. The video reward and dismissal, the task adapter's refresh callback and
 * activity result 217 also reload through requestTasks. One lazily created YdAdManager serves both
 * the video and interstitial paths and is destroyed in onDestroy.
 */
package com.yd.task.simple.luck.module.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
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
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.yd.base.base.BaseCustomFragment;
import com.yd.base.dialog.NativeDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.interfaces.OnYdInterstitialListener;
import com.yd.base.interfaces.OnYdVideoListener;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.pojo.TaskPoJo;
import com.yd.base.rest.IResponse;
import com.yd.base.rest.OnResponseCallback;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.simple.luck.Navigator;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;
import com.yd.task.simple.luck.module.dialog.LuckDialogFragment;
import com.yd.task.simple.luck.module.dialog.pojo.HelpPoJo;
import com.yd.task.simple.luck.module.history.activity.AcceptanceHistoryActivity;
import com.yd.task.simple.luck.module.history.activity.HistoryActivity;
import com.yd.task.simple.luck.module.home.adapter.NoticeAdapter;
import com.yd.task.simple.luck.module.home.adapter.TaskAdapterAbstract;
import com.yd.task.simple.luck.module.home.pojo.LuckPoJo;
import com.yd.task.simple.luck.module.home.pojo.PrizePoJo;
import com.yd.task.simple.luck.module.home.pojo.RecentRewardPoJo;
import com.yd.task.simple.luck.module.home.pojo.RotateTurntablePoJo;
import com.yd.task.simple.luck.module.home.pojo.TurntableInfoPoJo;
import com.yd.task.simple.luck.module.rule.activity.RuleActivity;
import com.yd.task.simple.luck.weight.GradientTextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself with the task adapter as its OnHomeRefresh listener, so changes the adapter
 * reports reload the whole page.
 */
public class HomePageFragment extends BaseCustomFragment implements View.OnClickListener, AbstractLuckBaseAdapter.OnHomeRefresh {

    /**
     * Spin button; loadTurntableInfo stores on it whether a spin is allowed and the task id, and
     * onClick and requestRotateTurntable read them back.
     */
    ImageView dialSubmitButton;

    NoticeAdapter noticeAdapter;
    /**
     * Set once showAd has shown an interstitial or native dialog; after that showAd returns at
     * once, so this fragment instance shows at most one such ad.
     */
    private boolean isFirst;
    /**
     * Starts true and is cleared the first time loadPrizeData opens the tips dialog, so later
     * reloads with the same tips do not open it again.
     */
    private boolean isShowTips = true;

    private RecyclerView taskRecyclerView;
    private TaskAdapterAbstract taskAdapter;
    private TextView titleTextView;
    private ImageView ruleImageView;
    private ImageView recordImageView;
    private ImageView taskImageView;
    private AdapterViewFlipper adapterViewFlipper;
    RelativeLayout noticeRelativeLayout;
    private GradientTextView rewardTextView;
    private GradientTextView unitTextView;
    private ImageView dialImageView;
    private LinearLayout luckDrawLinearLayout;
    private TextView drawCountTextView;
    private Button drawGetCountButton;
    private TextView descTextView;
    /**
     * Replaced on every spin and kept so onDestroy can cancel a running rotation.
     */
    private RotateAnimation awardObjectAnimator;
    /**
     * Time in milliseconds of the last tap onClick accepted, used for its one-second gap.
     */
    private long lastTime;
    /**
     * Created on first use by getAdManager and set back to null in onDestroy, so a later call
     * would build a new instance.
     */
    private YdAdManager ydADManager;

    /**
     * Returns the single shared instance, creating it on first use; both requestVideo and
     * loadInsertAd go through here.
     */
    final YdAdManager getAdManager() {
        if (ydADManager == null) {
            ydADManager = new YdAdManager();
        }
        return ydADManager;
    }

    private void goTask() {
        Navigator.getInstance().launchTaskByAction(getActivity());
    }

    /**
     * Must run before any load method, since they all write to these views; init calls it first.
     */
    private void initView() {
        titleTextView = findViewById(R.id.title_tv);

        recordImageView = findViewById(R.id.record_iv);
        ruleImageView = findViewById(R.id.rule_iv);
        taskImageView = findViewById(R.id.task_iv);

        rewardTextView = findViewById(R.id.reward_tv);
        unitTextView = findViewById(R.id.unit_tv);
        descTextView = findViewById(R.id.desc_tv);

        taskRecyclerView = findViewById(R.id.task_rv);

        adapterViewFlipper = findViewById(R.id.adapter_view_flipper);
        noticeRelativeLayout = findViewById(R.id.notice_rl);

        drawCountTextView = findViewById(R.id.draw_count_tv);
        drawGetCountButton = findViewById(R.id.draw_get_count_btn);

        luckDrawLinearLayout = findViewById(R.id.luck_draw_ll);
        dialImageView = findViewById(R.id.dial_iv);
        dialSubmitButton = findViewById(R.id.dial_submit_btn);

    }

    /**
     * Requests a square interstitial one third of the screen width; the listener is attached after
     * the request and its callbacks do nothing.
     */
    private void loadInsertAd(String media) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
        if (activityWeakReference.get() == null) {
            return;
        }
        // Example: a 1080 px wide screen gives width and height of 360 px.
        int widthPixel = HDBaseDataStorage.getInstance().getWidthPixel();
        int width = widthPixel / 3;
        int height = width;

        getAdManager().requestInterstitial(activityWeakReference.get(), width, height, media);

        getAdManager().setOnInterstitialListener(new OnYdInterstitialListener() {
            @Override
            public void onYdAdExposure() {

            }

            @Override
            public void onYdAdDismiss() {

            }

            @Override
            public void onYdAdClick() {

            }

            @Override
            public void onYdAdFailed(String s) {

            }
        });
    }

    /**
     * Turns "" + value into text, so a null title, reward, unit or desc shows as the word null
     * rather than failing.
     */
    final void loadPrizeData(LuckPoJo data) {
        final PrizePoJo prizePoJo = data.prizePoJo;

        String title = "" + prizePoJo.title;
        String reward = "" + prizePoJo.reward;
        String unit = "" + prizePoJo.unit;
        String desc = "" + prizePoJo.desc;
        String tips = data.tips;

        // Every run of digits in desc is coloured and made bold; for "Spin 3 times to win 50" both
        // "3" and "50" are highlighted, and an empty desc gives an empty builder with no spans.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        if (!TextUtils.isEmpty(desc)) {
            String regEx = "\\d+";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(desc);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (matcher.start() != -1 || matcher.end() != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF371C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // isGoneTask removes the task entry from layout entirely rather than just hiding it.
        taskImageView.setVisibility(data.isGoneTask ? View.GONE : View.VISIBLE);
        descTextView.setText(spannableString);
        titleTextView.setText(title);
        rewardTextView.setText(reward);
        unitTextView.setText(unit);

        // Needs non-empty tips, the one-time flag and an attached activity; the flag is cleared
        // before the dialog is built, so only the first qualifying reply shows it.
        if (!TextUtils.isEmpty(tips) && isShowTips && getActivity() != null) {
            isShowTips = false;

            final LuckDialogFragment luckDialogFragment = new LuckDialogFragment();

            Bundle bundle = new Bundle();
            HelpPoJo helpPoJo = new HelpPoJo();
            helpPoJo.desc =  tips;
            // The dialog receives the tips text together with the reply's ad data, packed into one
            // serializable HelpPoJo.
            helpPoJo.adPoJo = data.adPoJo;
            bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);

            luckDialogFragment.showDialog((new WeakReference<>(getActivity()).get()).getSupportFragmentManager(), bundle);
        }
    }


    /**
     * 加载数据列表
     */
    final void loadTasks(List<TaskPoJo> taskLinkedList) {
        taskAdapter.setData(taskRecyclerView, taskLinkedList);
    }

    /**
     * Fills the wheel area from the turntable section of the reply and sets both buttons' states
     * and tags from the counters.
     */
    final void loadTurntableInfo(TurntableInfoPoJo data) {
        boolean isCompletion = data.isCompletion;// 是否完成任务
        int completionNumber = data.completionNumber;// 完成次数
        int totalNumber = data.totalNumber;// 总次数
        int remainNumber = data.remainNumber;// 剩余次数
        final AdPoJo adPoJo = data.adPoJo;
        String icon = data.icon;// 转盘icon
        String drawCountStr = "剩余次数：" + remainNumber;

        // With no icon URL the whole wheel block is removed from layout.
        luckDrawLinearLayout.setVisibility(TextUtils.isEmpty(icon) ? View.GONE : View.VISIBLE);
        ImageLoadManager.getInstance().loadImage(icon, dialImageView);
        drawCountTextView.setText(drawCountStr);

        // Enabled only when the task is done, no spins remain and completions are below the daily
        // total; e.g. 2 of 3 completions with 0 remaining enables it, while 3 of 3 leaves it
        // disabled.
        drawGetCountButton.setEnabled(isCompletion && completionNumber < totalNumber && remainNumber == 0);

        // True only for a completed task with spins left; onClick reads this flag before asking
        // for a spin.
        dialSubmitButton.setTag(R.id.tag_is_completion, isCompletion && remainNumber != 0);
        dialSubmitButton.setTag(R.id.tag_task_id, data.taskId);
        dialSubmitButton.setOnClickListener(this);

        // The ad data rides on the button as its tag so onClick can pass it to requestVideo.
        drawGetCountButton.setTag(adPoJo);
        drawGetCountButton.setOnClickListener(this);

        // The label stays "获取次数" unless the completion count has reached the total; e.g. total 5
        // with 5 completions shows "每日最多 5 次".
        String taskText;
        if (!isCompletion) {
            taskText = "获取次数";
        } else {
            if (completionNumber < totalNumber) {
                taskText = "获取次数";
            } else {
                taskText = "每日最多 " + totalNumber + " 次";
            }
        }
        drawGetCountButton.setText(taskText);
    }

    /**
     * Fills the notice flipper; an empty or missing list leaves the current notices in place.
     */
    private void requestGetRecentReward() {
        LuckHttpDataStorage.getInstance().requestRecentReward(new OnResponseCallback<String>() {

            @Override
            public void onResponseSuccess(IResponse<String> response) {
                List<String> data = null;
                RecentRewardPoJo pojo = JSON.parseObject(response.getData(), RecentRewardPoJo.class);

                if (pojo != null) {
                    data = pojo.begForHelp;
                }

                if (data != null && !data.isEmpty()) {
                    noticeAdapter.setDatas(data);
                }
            }
        });
    }

    private void requestRotateTurntable(final View view) {
        // Disabled before the request so repeated taps cannot send several spins. Success
        // re-enables it only when the animation ends, and failure or an empty reply re-enables it
        // at once.
        view.setEnabled(false);
        // Task id tagged on the button by the last loadTurntableInfo.
        final String taskId = (String) view.getTag(R.id.tag_task_id);

        LuckHttpDataStorage.getInstance().requestRotateTurntable(taskId, new OnResponseCallback<String>() {

            @Override
            public void onResponseSuccess(IResponse<String> response) {
                RotateTurntablePoJo pojo = JSON.parseObject(response.getData(), RotateTurntablePoJo.class);
                // An empty or unparsable reply gives no spin, so the button is enabled again here.
                if (pojo == null) {
                    view.setEnabled(true);
                    return;
                }
                startRotate(pojo);
            }

            @Override
            public void onResponseFail(IResponse<String> response) {
                view.setEnabled(true);
            }


        });
    }

    /**
     * Central reload, called from init, after a spin, after a video reward or dismissal, from
     * onTaskRefresh and on activity result 217; the three load calls run in this order on each
     * success.
     */
    final void requestTasks() {
        LuckHttpDataStorage.getInstance().requestTasks(new OnResponseCallback<String>() {
            @Override
            public void onResponseSuccess(IResponse<String> response) {
                LuckPoJo luckPoJo = JSON.parseObject(response.getData(), LuckPoJo.class);
                List<TaskPoJo> data = luckPoJo.taskPoJos;
                loadPrizeData(luckPoJo);
                loadTasks(data);
                loadTurntableInfo(luckPoJo.turntableInfoPoJo);
            }
        });
    }

    /**
     * Plays the rewarded video named by the ad data; a missing activity, missing ad or empty video
     * media does nothing.
     */
    private void requestVideo(AdPoJo adPoJo) {
        // The button's tag is the wheel's ad, which a reply may leave out.
        if (getActivity() == null || adPoJo == null) {
            return;
        }

        String videoMedia = adPoJo.videoMedia;

        if (TextUtils.isEmpty(videoMedia)) {
            return;
        }

        // The listener is attached after the request.
        getAdManager().requestVideo(getActivity(), videoMedia);

        getAdManager().setOnVideoListener(new OnYdVideoListener() {
            @Override
            public void onYdAdExposure() {

            }

            @Override
            public void onYdVideoReward(String extData) {
                // The watched video is reported, which gives the spin; the home reloads after it.
                LuckHttpDataStorage.getInstance().requestReportChance(new OnResponseCallback<String>() {
                    @Override
                    public void onResponseSuccess(IResponse<String> response) {
                        requestTasks();
                    }
                });
            }

            // Dismissal reloads as well, so the page refreshes even when no reward report is sent;
            // the check only needs the spin button to have been bound by initView.
            @Override
            public void onYdAdDismiss() {
                if (dialSubmitButton != null) {
                    requestTasks();
                }
            }

            @Override
            public void onYdAdClick() {

            }

            @Override
            public void onYdAdFailed(String s) {

            }

            @Override
            public void onYdVideoComplete() {

            }
        });
    }

    /**
     * Spins the dial six full turns plus the server's angle over three seconds; e.g. angle 45
     * rotates 2205 degrees and, with fill-after, leaves the dial 45 degrees from its rest
     * position.
     */
    final void startRotate(final RotateTurntablePoJo data) {
        float angle = data.angle;
        // 转 6 圈后停在目标角度
        int frequency = 360 * 6;
        // Pivot is given in absolute pixels from the image's current size, so the dial turns about
        // its own centre.
        float centerWidth = dialImageView.getWidth() / 2f;
        float centerHeight = dialImageView.getHeight() / 2f;

        // Each spin starts again from 0 degrees, so the target angle is always measured from the
        // dial's rest position.
        awardObjectAnimator = new RotateAnimation(0, frequency + angle, Animation.ABSOLUTE, centerWidth,
                Animation.ABSOLUTE, centerHeight);
        awardObjectAnimator.setDuration(3 * 1000);
        awardObjectAnimator.setRepeatMode(Animation.REVERSE);
        awardObjectAnimator.setFillAfter(true);

        awardObjectAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Updates the stored balance locally: old bonus minus the spin's cost plus the
                // award, e.g. 100 − 10 + 30 = 120; then the spin button is enabled again and the
                // page reloads.
                float oldBonus = HDBaseDataStorage.getInstance().getBonus();
                float newTotalAmount = oldBonus - data.cost + data.awardCount;

                HDBaseDataStorage.getInstance().setBonus(newTotalAmount);

                dialSubmitButton.setEnabled(true);
                requestTasks();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dialImageView.startAnimation(awardObjectAnimator);

    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.luck_home;
    }


    /**
     * Binds views first, then sets up the flipper, the adapters and the listeners, and only then
     * starts the two requests that fill them.
     */
    @Override
    public void init() {
        super.init();

        initView();

        noticeAdapter = new NoticeAdapter();

        // Notices come in by sliding up from 100 while fading in, and leave by sliding up to −100
        // while fading out, each over 300 ms.
        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("translationY", 100.0f, 0.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)).setDuration(300);
        in.setInterpolator(new AccelerateDecelerateInterpolator());
        adapterViewFlipper.setInAnimation(in);

        ObjectAnimator out = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("translationY", 0.0f, -100.0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)).setDuration(300);
        out.setInterpolator(new AccelerateDecelerateInterpolator());

        adapterViewFlipper.setOutAnimation(out);
        adapterViewFlipper.setAdapter(noticeAdapter);

        taskAdapter = new TaskAdapterAbstract();
        taskAdapter.setOnHomeRefresh(this);

        recordImageView.setOnClickListener(this);
        ruleImageView.setOnClickListener(this);
        taskImageView.setOnClickListener(this);

        noticeRelativeLayout.setOnClickListener(this);

        // Reward and unit text share the same two-colour gradient.
        rewardTextView.setTextColorGradient(Color.parseColor("#fffdc9"), Color.parseColor("#ffdb6d"), 0.6f, 1f);
        unitTextView.setTextColorGradient(Color.parseColor("#fffdc9"), Color.parseColor("#ffdb6d"), 0.6f, 1f);

        taskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskRecyclerView.setAdapter(taskAdapter);

        requestTasks();
        requestGetRecentReward();
    }

    /**
     * Only request code 217 reloads; resultCode is not checked, so the reload happens whatever the
     * launched screen returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 217:
                requestTasks();
                break;
            default:
                break;
        }
    }

    /**
     * Accepts a tap only more than 1000 ms after the last accepted one, for all views together;
     * taps at 0, 600 and 1200 ms give the first and third. lastTime moves only on accepted taps.
     */
    @Override
    public final void onClick(View v) {
        if (getActivity() == null) {
            return;
        }

        long newTime = System.currentTimeMillis();
        if (newTime - lastTime > 1000) {
            lastTime = newTime;

            if (v == ruleImageView) {
                Intent intent = new Intent(getActivity(), RuleActivity.class);
                getActivity().startActivity(intent);
            } else if (v == recordImageView) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                getActivity().startActivity(intent);
            } else if (v == taskImageView) {
                goTask();
            } else if (v == drawGetCountButton) {
                // 广告-看视频
                AdPoJo adPoJo = (AdPoJo) v.getTag();
                requestVideo(adPoJo);
            } else if (v == dialSubmitButton) {
                // Boolean.TRUE.equals treats a missing tag as false, so the dial cannot spin
                // before loadTurntableInfo has run.
                if (Boolean.TRUE.equals(v.getTag(R.id.tag_is_completion))) {
                    requestRotateTurntable(v);
                }
            } else if (v == noticeRelativeLayout) {
                // Starts the screen from the tapped view's context rather than through the
                // fragment's activity.
                Intent intent = new Intent(v.getContext(), AcceptanceHistoryActivity.class);
                v.getContext().startActivity(intent);
            }
        }
    }

    /**
     * Releases the ad manager and stops any running spin so neither outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ydADManager != null) {
            ydADManager.destroy();
            ydADManager = null;
        }

        if (awardObjectAnimator != null) {
            awardObjectAnimator.cancel();
            awardObjectAnimator = null;
        }
    }

    @Override
    public void onTaskRefresh() {
        requestTasks();
    }

    /**
     * Shows at most one ad for this fragment, preferring the interstitial over the native
     * template; isFirst is set only when one is shown, so an ad with both media empty leaves later
     * calls free to try again.
     */
    protected void showAd(AdPoJo adPoJo) {
        if (adPoJo == null) {
            return;
        }

        if (isFirst) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        final String insertMedia = adPoJo.insertMedia;
        final String nativeTemplateMedia = adPoJo.nativeTemplateMedia;

        if(!TextUtils.isEmpty(insertMedia)) {
            loadInsertAd(insertMedia);
            isFirst = true;
        } else if (!TextUtils.isEmpty(nativeTemplateMedia)) {

            final NativeDialogFragment nativeDialogFragment = new NativeDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString("kK/=8mTcLQFBj8", nativeTemplateMedia);

            nativeDialogFragment.showDialog(getActivity().getSupportFragmentManager(), bundle);
            isFirst = true;
        }
    }
}
