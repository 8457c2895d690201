/*
 * Runs one quiz screen: it fetches a question for the task id carried in the activity's intent,
 * builds one button per option, and starts a per-question countdown. A click or a timeout leads to
 * grading, reporting the answer, and possibly a red-package reward dialog. Dismissing that dialog,
 * or finishing the report when no reward data came back, fetches the next question through
 * requestGetHomePage, which calls loadData again. The countDownTimer and lastTime fields are
 * shared between the timer callbacks and the click handler: lastTime gates which clicks are
 * accepted, and the timer must be cancelled before a new one starts or the screen is destroyed.
 */
package com.yd.task.answer.modules.answer.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.base.Presenter;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.interfaces.OnHttpCallBack;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.pojo.HelpPoJo;
import com.yd.base.util.HDDeviceUtil;
import com.yd.task.answer.R;
import com.yd.task.answer.helper.AnswerDataStorage;
import com.yd.task.answer.helper.AnswerHttpDataStorage;
import com.yd.task.answer.modules.answer.view.AnswerView;
import com.yd.task.answer.modules.dialog.RedPackageDialogFragment;
import com.yd.task.answer.modules.dialog.RemindDialogFragment;
import com.yd.task.answer.pojo.AnswerPoJo;
import com.yd.task.answer.pojo.AnswerRedPackagePoJo;

import java.lang.ref.WeakReference;
import java.util.List;

public class AnswerPresenter extends Presenter<AnswerView> implements View.OnClickListener {

    /**
     * Minimum gap in milliseconds between accepted clicks, compared against lastTime in onClick.
     */
    private static final int TOUCH_TIME = 10000;
    /**
     * 答题倒数计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds allowed for the current question, copied from the response in loadData and used to
     * size both the timer and the circular animation.
     */
    private int time;
    /**
     * Time of the last accepted click: loadData resets it to 0 so the first click passes, and a
     * timeout sets it to Long.MAX_VALUE so that currentTime minus lastTime goes negative and every
     * later click is ignored.
     */
    private long lastTime;

    /**
     * Adds one option button to the answer layout; the tag carries the whole question object and
     * the id carries the option's 1-based position, both read back in onClick.
     */
    private void answerItem(String title, AnswerPoJo pojo, int index) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(mActivity);
        Button answerButton = new Button(mActivityWeakReference.get());
        int marginPx10dp = HDDeviceUtil.dip2px(10f);
        int marginPx30dp = HDDeviceUtil.dip2px(30f);
        int marginPx15dp = HDDeviceUtil.dip2px(15f);
        answerButton.setPadding(0, marginPx15dp, 0, marginPx15dp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(marginPx30dp, marginPx10dp, marginPx30dp, marginPx10dp);
        answerButton.setLayoutParams(params);
        answerButton.setBackgroundResource(R.drawable.answer_custom_item_option_default);
        answerButton.setText(title);
        // The id is index, which starts at 1, so it can be compared directly with
        // answerPoJo.index, the 1-based correct option.
        answerButton.setId(index);
        answerButton.setTextColor(mApplicationContext.getResources().getColor(R.color.black));
        answerButton.setTag(pojo);
        answerButton.setOnClickListener(this);
        getView().answerLinearLayout().addView(answerButton);
    }

    /**
     * Cancels any running timer before starting a new one so two timers never drive the same
     * views; total length is time seconds, ticking once per second.
     */
    private void countDown(AnswerPoJo pojo) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left shows 9.
                int second = (int) (millisUntilFinished / 1000);
                topicCountDownVisibility(second);
            }

            @Override
            public void onFinish() {
                topicCountDownVisibility(0);
                // Blocks further option clicks after the timeout, since onClick only accepts
                // clicks when currentTime minus lastTime exceeds TOUCH_TIME.
                lastTime = Long.MAX_VALUE;
                getView().timeoutTipsTextView().setVisibility(View.VISIBLE);
                //答题时倒计时为0的时候,按答错处理
                loadRedPackageData(false, pojo);
            }
        }.start();
    }

    /**
     * 判断答题是否结束
     */
    private boolean isCompleted(AnswerPoJo pojo) {
        //答题结束
        if (pojo.answerPoJo == null) {
            // When the response carries no question, the quiz is over: a tip dialog shows topTips
            // and the optional ad, and its button finishes the activity.
            HelpPoJo helpPoJo = new HelpPoJo();
            helpPoJo.adPoJo = pojo.adPoJo;
            helpPoJo.title = pojo.topTips;
            helpPoJo.button = "我知道了";
            TipDialogFragment tipDialogFragment = new TipDialogFragment();
            WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>((FragmentActivity) context);
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
            tipDialogFragment.showDialog(activityWeakReference.get().getSupportFragmentManager(), bundle);
            tipDialogFragment.setOnSubmitClickListener(() -> mActivity.finish());
            return true;
        }
        return false;
    }

    /**
     * 加载横幅广告
     */
    private void loadBannerAd(AdPoJo adPoJo) {
        // Prefers a banner media id; only when that is empty does it fall back to a native
        // template, and with neither nothing is requested.
        if (adPoJo == null) {
            return;
        }
        if (!TextUtils.isEmpty(adPoJo.bannerMedia)) {
            requestAdToBanner(getView().bannerAdFrameLayout(), adPoJo.bannerMedia);
        } else if (!TextUtils.isEmpty(adPoJo.nativeTemplateMedia)) {
            requestAdToNativeTemplate(getView().bannerAdFrameLayout(), adPoJo.nativeTemplateMedia, 0, 3f);
        }
    }

    /**
     * 加载数据(加载答题题目)
     */
    final void loadData(AnswerPoJo pojo) {
        // Resets the per-question state in order: click gate, header text, progress bar, countdown
        // display and animation, timer, option buttons, then banner ad.
        if (mActivity == null) {
            return;
        }
        //结束
        if (isCompleted(pojo)) {
            return;
        }
        //点击时间为0,题目为第几题
        lastTime = 0;
        time = pojo.time;
        int theNumber = pojo.theNumber;
        int totalNumber = pojo.totalNumber;
        //顶部文本改变
        String tips = "第" + theNumber + "题，累计答对" + pojo.rightNumber + "题";
        getView().tipsTextView().setText(tips);
        //底部进度条改变
        getView().progressbar().setMax(totalNumber);
        getView().progressbar().setProgress(theNumber);
        //计时器改变
        topicCountDownVisibility(time);
        //动态计时改变
        getView().circularProgressView().setProgress(1);
        getView().circularProgressView().setProgress(100, time * 1000);
        //答题时倒计时开始
        countDown(pojo);
        //加载题目与答题按钮
        loadDataAnswer(pojo);
        loadBannerAd(pojo.bannerAdPoJo);
    }

    /**
     * 加载数据(加载答题所需要的按钮并添加点击事件)
     */
    private void loadDataAnswer(AnswerPoJo pojo) {
        //为空返回
        AnswerPoJo.DataPoJo answerPoJo = pojo.answerPoJo;
        // A null question means the session has ended; isCompleted has already handled that case
        // before loadData gets here.
        if (answerPoJo == null) {
            return;
        }
        //设置超时提示文字不可见
        getView().timeoutTipsTextView().setVisibility(View.INVISIBLE);
        //清除顶部图标
        getView().statusImageView().setImageResource(0);
        //布局移除所有按钮,设置题目并添加答题按钮
        getView().answerLinearLayout().removeAllViews();
        getView().topicTextView().setText(answerPoJo.question);
        List<String> options = answerPoJo.options;
        for (int i = 0; i < options.size(); i++) {
            String s = options.get(i);
            int index = i + 1;
            answerItem(s, pojo, index);
        }
    }

    /**
     * 加载数据(加载领取红包的布局)
     */
    final void loadRedPackageData(boolean correct, AnswerPoJo pojo) {
        if (mActivity == null) {
            return;
        }
        String taskId = mActivity.getIntent().getStringExtra("M$DU2eJu9[XV");
        if (pojo == null) {
            return;
        }
        // Without reward data, the next question is requested only after the report succeeds; a
        // failed report just shows a toast, so no new question is loaded.
        if (pojo.answerRedPackagePoJo == null) {
            //领取红包接口未返回数据,则重新调取首页数据
            reportAnswerAndGetHomeData(taskId, pojo.answerPoJo.id, pojo.getSelectedIndex(), correct ? 1 : 0);
            return;
        }
        //上报错误与否并得到红包json对象
        reportAnswer(taskId, pojo.answerPoJo.id, pojo.getSelectedIndex(), correct ? 1 : 0);
        AnswerRedPackagePoJo redPackagePoJo = pojo.answerRedPackagePoJo;
        //设置任务ID与dialog数据后弹出dialog
        redPackagePoJo.taskId = mActivity.getIntent().getStringExtra("M$DU2eJu9[XV");
        RedPackageDialogFragment redPackageDialogFragment = new RedPackageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", redPackagePoJo);
        redPackageDialogFragment.showDialog(mActivity.getSupportFragmentManager(), bundle);
        // 点红包看视频，看完上报红包后下一题；关闭红包直接下一题
        redPackageDialogFragment.setOnDismiss((isVideo, adPoJo) -> {
            if (isVideo) {
                requestVideo(redPackagePoJo.adPoJo, new RedPackageVideoListener(this, redPackagePoJo.taskId));
            } else {
                requestGetHomePage();
            }
        });
    }

    /**
     * 下 一 题
     */
    final void nextAnswer(boolean answerIsCorrect, AnswerPoJo pojo) {
        // Correct answers, or wrong ones on questions that do not offer a video, go straight to
        // reporting; otherwise the user first sees the remind dialog.
        if (answerIsCorrect || (!pojo.isWatchVideo)) {
            loadRedPackageData(answerIsCorrect, pojo);
        } else {
            //答题错误可继续答题
            TipDialogFragment tipDialogFragment = new TipDialogFragment();
            HelpPoJo helpPoJo = new HelpPoJo();
            helpPoJo.adPoJo = pojo.adPoJo;
            // The correct option is 1-based, so it is shifted to a list index and clamped at 0;
            // for example, index 3 shows options.get(2).
            int selectedIndex = pojo.answerPoJo.index - 1;
            selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
            helpPoJo.title = "正确答案:";
            helpPoJo.desc = pojo.answerPoJo.options.get(selectedIndex);
            helpPoJo.button = "继续答题";
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
            // Whichever path the user takes from here, the answer is finally reported as wrong.
            tipDialogFragment.setOnSubmitClickListener(() -> loadRedPackageData(false, pojo));
            RemindDialogFragment remindDialogFragment = new RemindDialogFragment();
            remindDialogFragment.showDialog(mActivity.getSupportFragmentManager(), pojo);
            // Skipping reports the wrong answer at once; otherwise the tip dialog with the correct
            // answer is shown, and its button reports.
            remindDialogFragment.setOnDialogListener((isSkip, answerPoJo) -> {
                if (isSkip) {
                    loadRedPackageData(false, pojo);
                } else {
                    //广告结束后显示正确答案
                    tipDialogFragment.showDialog(mActivity.getSupportFragmentManager(), bundle);
                }
            });
        }
    }

    /**
     * 上报答案，根据taskid，questionid,answer,is_correct
     */
    private void reportAnswer(String taskId, String questionId, String answer, int isCorrect) {
        // Fire-and-forget report: a null callback means no result is handled here.
        AnswerHttpDataStorage.getInstance().reportAnswer(taskId, questionId, answer, isCorrect, null);
    }

    /**
     * 上报答案后调取主页数据
     */
    private void reportAnswerAndGetHomeData(String taskId, String questionId, String answer, int isCorrect) {
        AnswerHttpDataStorage.getInstance().reportAnswer(taskId, questionId, answer, isCorrect,  new OnHttpCallBack() {
            @Override
            public void onError(String error) {
                runOnMainThread(() -> showShortToast(error));
            }

            @Override
            public void onSuccess(String response) {
                requestGetHomePage();
            }
        });
    }

    /**
     * 获取答题页面信息
     */
    final void requestGetHomePage() {
        // A failed fetch shows the error and finishes the activity, so a screen without data is
        // not left open.
        if (mActivity == null) {
            return;
        }
        showProgressBar(true);
        String taskId = mActivity.getIntent().getStringExtra("M$DU2eJu9[XV");
        AnswerHttpDataStorage.getInstance().requestGetAnswerInfo(taskId, new OnHttpCallBack() {
            @Override
            public void onError(String error) {
                runOnMainThread(() -> {
                    showShortToast(error);
                    mActivity.finish();
                    hideProgressBar();
                });
            }

            @Override
            public void onSuccess(String response) {
                // The JSON is parsed where the callback runs, and only loadData is posted to the
                // main thread; the progress bar is hidden on both success and parse failure.
                try {
                    AnswerPoJo pojo = getGSONInstance().fromJson(response, AnswerPoJo.class);
                    runOnMainThread(() -> loadData(pojo));
                } catch (Exception e) {
                    showShortToast("数据错误:AnswerPresenter onSuccess：" + e.getMessage());
                } finally {
                    hideProgressBar();
                }
            }
        });
    }

    /**
     * Shows the correct or wrong icon and hides the countdown views, replacing the timer display
     * once an option is chosen.
     */
    private void setStatusByBoolean(boolean b) {
        getView().statusImageView().setImageResource(b ? R.drawable.answer_custom_correct : R.drawable.answer_custom_error);
        getView().countDownTextView().setVisibility(View.GONE);
        getView().circularProgressView().setVisibility(View.GONE);
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Zero or fewer seconds hides the countdown views and shows the error icon, which is how a
     * timeout appears on screen.
     */
    final void topicCountDownVisibility(int second) {
        int visibility = second > 0 ? View.VISIBLE : View.GONE;
        if (second <= 0) {
            getView().statusImageView().setImageResource(R.drawable.answer_custom_error);
        }
        getView().countDownTextView().setVisibility(visibility);
        getView().circularProgressView().setVisibility(visibility);
        getView().countDownTextView().setText(String.valueOf(second));
    }

    @Override
    public void init() {
        // The first question comes from the same request used between questions.
        requestGetHomePage();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its callbacks stop touching views after destruction, then reports the
        // exit together with the result listener held by AnswerDataStorage.
        stopCountDown();
        //退出上报，答题总数回调给宿主
        if (mActivity != null) {
            AnswerHttpDataStorage.getInstance().reportExit(mActivity.getIntent().getStringExtra("M$DU2eJu9[XV"),
                    AnswerDataStorage.getInstance().getOnResultListener());
        }
    }

    @Override
    public void onBackPressed() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // With lastTime at 0 after loadData, the first click always passes; later clicks within 10
        // s are ignored, which covers the 2 s grading delay.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > TOUCH_TIME) {
            lastTime = currentTime;
            // The timer is stopped first so onFinish cannot also grade this question as a timeout.
            stopCountDown();
            AnswerPoJo pojo = (AnswerPoJo) v.getTag();
            Button button = (Button) v;
            button.setTextColor(mApplicationContext.getResources().getColor(R.color.white));
            // The button id is stored as the selected option and later read by getSelectedIndex
            // when reporting.
            pojo.setSelectedIndex(v.getId());
            boolean isCorrect = (v.getId() == pojo.answerPoJo.index);
            v.setBackgroundResource(isCorrect ? R.drawable.answer_custom_item_option_correct : R.drawable.answer_custom_item_option_wrong);
            setStatusByBoolean(isCorrect);
            // Waits 2 s on a worker thread so the correct or wrong colouring stays visible, then
            // continues on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mActivity.runOnUiThread(() -> nextAnswer(isCorrect, pojo));
                }
            }).start();
        }
    }
}
