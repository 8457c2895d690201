/*
 * Shows the user's vigour totals and three daily tasks (reward video, share, quiz), and reports
 * each finished task. onCreate binds the views and requests the energy info, whose reply is
 * handled by DividendInfoCallback. applyDividendInfo stores that info in dividendInfo; every task
 * action and local update needs it and returns early without it. A tap passes the debounce in
 * viewClick, then watchVideo, share or answerQuestion checks the task's daily limit and starts the
 * video SDK, the share chooser or the SDK quiz. All three end in finishTask, whose TaskReply adds
 * the reward to the shown totals, opens the reward dialog and reloads the energy info.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.DividendInfo;
import com.cynenix.equchong.model.DividendUpdataInfo;
import com.cynenix.equchong.model.GameBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.JsonUtil;
import com.yd.config.exception.YdError;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.ScreenUtil;
import com.cynenix.equchong.util.SdkLauncher;
import com.yd.ydsdk.YdVideo;
import com.yd.ydsdk.YdVideoContent;
import com.yd.task.answer.callback.OnResultListener;
import com.yd.task.answer.helper.AnswerDataStorage;
import com.yd.task.answer.modules.answer.activity.AnswerActivity;
import com.yd.task.answer.pojo.AnswerCallbackPoJo;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.j.g_2;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class DividendActivity extends BaseActivity {
    private static final String STRING_TABLE = "~KA==~KQ==~Lw==~L2FwaS9lbmVyZ3kvZW5lcmd5U2F2aW5n~L2FwaS9lbmVyZ3kvcWFz~L2FwaS9lbmVyZ3kvc2hhcmU=~L2FwaS9zd2l0Y2gvZ2xvYmFs~MA==~RVF1Q2hvbmdUb2tlbg==~TUVOVQ==~YW5kcm9pZA==~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~ZGFpbHlMb3R0ZXJ5U3dpdGNo~Z2FtZVN3aXRjaA==~bG9nb3V0~bm92ZWxTd2l0Y2g=~cWMtYW5kcm9pZA==~cWNf~cWNfYW5kcm9pZF9UZHN0aW11bGF0ZXZpZGVv~cWNfYW5kcm9pZF9hY2hpZXZlX3RlbXBsYXRl~c2hvcnRWaWRlb1N3aXRjaA==~emh6cGFyYW1z~emh6dnVpZA==~emh65o+Q5Lqk5YiG5Lqr5L+h5oGv~emh65o+Q5Lqk562U6aKY5L+h5oGv~";

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.tv_vigour_all)
    TextView tv_vigour_all;
    @BindView(R.id.tv_vigour_today)
    TextView tv_vigour_today;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_question)
    RelativeLayout rl_question;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_video_count)
    TextView tv_video_count;
    @BindView(R.id.tv_video_description)
    TextView tv_video_description;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_share_count)
    TextView tv_share_count;
    @BindView(R.id.tv_share_description)
    TextView tv_share_description;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_question_count)
    TextView tv_question_count;
    @BindView(R.id.tv_question_description)
    TextView tv_question_description;
    /**
     * Set by applyDividendInfo. While it is null, task taps, applyVigourDelta and updateTimes do
     * nothing.
     */
    private DividendInfo dividendInfo;
    /**
     * The latest successful task reply, set in TaskReply.onSuccess.
     */
    private DividendUpdataInfo dividendUpdataInfo;
    private GameBean gameBean;

    /**
     * Time of the last accepted tap in viewClick, taken from SystemClock.elapsedRealtime; it stays
     * 0 until the first tap.
     */
    private long lastActionTime;

    private String videoTitle;
    /**
     * At most one reward video is held: watchVideo destroys the old one before building the next,
     * and onDestroy releases and clears it.
     */
    private YdVideo ydVideo;
    private YdVideoContent videoContent;
    private String pendingMessage;

    public DividendActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        adjustTopPadding(rl_top);
        baseTitle.setText("天天分糖豆");
        baseRightTv.setText("活力值说明");
        baseRightTv.setTextColor(getResources().getColor(R.color.text_color_keynote_version_two));

    }
    /**
     * Sends the stored login token as arg0 (an empty string if none), signed against the same path
     * that ends the URL, and the reply goes to DividendInfoCallback. Runs at onCreate, after each
     * successful task report and in onDataChanged, so the server's totals replace the ones shown.
     */
    private void loadEnergyInfo() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));

        d_2 postParams = AppUtils.buildSignedParams(map, "/api/energy/infoList");
        c_2.f(Check.getURL() + "/api/energy/infoList").a(postParams)
                .a(new DividendInfoCallback(this, this, ""));
    }

    @Override
    protected void adjustTopPadding(View titleView) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // From KitKat on, the title bar is padded by the status bar height so its content starts
        // below the status bar. Older versions keep the layout's padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleView.setPadding(0, ScreenUtil.getStatusBarHeight(MyApp.getContext()), 0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend);
        // Views are bound before initView and loadEnergyInfo, because both read bound fields that
        // are null until then.
        ButterKnife.bind(this);
        initView();
        loadEnergyInfo();
    }

    /** A finished task's vigour: the total and today each gain its delta and the first-time bonus. */
    private void applyVigourDelta(int totalDelta, int firstDelta, int todayDelta) {
        if (dividendInfo == null) {
            return;
        }
        // The deltas are added to the numbers on screen, not to dividendInfo. Example: total shows
        // 120 and today 15, with totalDelta 5, firstDelta 10 and todayDelta 5, so total becomes
        // 135 and today 30.
        setAllVigour(parseVigour(tv_vigour_all) + totalDelta + firstDelta);
        setTodayVigour(parseVigour(tv_vigour_today) + todayDelta + firstDelta);
    }

    /**
     * Empty or non-numeric text counts as 0, so the sum then starts from the delta alone.
     * Surrounding spaces are trimmed first.
     */
    private static int parseVigour(TextView view) {
        try {
            return Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the totals and the three task rows: title, done/limit and what each pays. */
    void applyDividendInfo(DividendInfo info) {
        // A null reply keeps the previous info and views.
        if (info == null) {
            return;
        }
        // Stored before the views are filled; from here on the task taps and local updates work.
        dividendInfo = info;
        setAllVigour(info.getTotalVigour());
        setTodayVigour(info.getTodayVigour());
        fillTask(info.getVideo(), tv_video, tv_video_count, tv_video_description);
        fillTask(info.getShare(), tv_share, tv_share_count, tv_share_description);
        fillTask(info.getQuestion(), tv_question, tv_question_count, tv_question_description);
        if (info.getVideo() != null) {
            videoTitle = info.getVideo().getTitle();
        }
    }

    /**
     * A null task leaves its row's text as it was. Example: times 2, limit 5, a description and
     * reward 10 give the count 2/5 and the description followed by +10.
     */
    private static void fillTask(DividendInfo.Task task, TextView title, TextView count, TextView description) {
        if (task == null) {
            return;
        }
        title.setText(task.getTitle());
        count.setText(task.getTimes() + "/" + task.getLimit());
        description.setText(task.getDescription() + " +" + task.getReward());
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or empty tips fall back to the generic network failure text.
     */
    void showError(String tips) {
        Toast.makeText(this, TextUtils.isEmpty(tips) ? "网络请求失败，请稍后再试" : tips, Toast.LENGTH_SHORT).show();
    }

    private void setTodayVigour(int total) {
        tv_vigour_today.setText(String.valueOf(total));
    }

    private void setAllVigour(int total) {
        tv_vigour_all.setText(String.valueOf(total));
    }


    @Override
    protected void startPage(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** The reward dialog: the vigour the finished task paid. */
    public void openRewardDialog(final Activity activity, int count) {
        // Nothing is shown for a missing or finishing activity, since its window can no longer
        // take a dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("恭喜获得")
                .setMessage("+" + count + " 活力值")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** How often the video task is done today, against its limit. */
    public void updateTimes(int mTimes) {
        // Only the video row changes. The limit comes from the last loaded info, so nothing
        // changes before the first load.
        if (dividendInfo == null || dividendInfo.getVideo() == null) {
            return;
        }
        tv_video_count.setText(mTimes + "/" + dividendInfo.getVideo().getLimit());
    }

    /** Back from the share sheet: the share task counts. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share is reported for this request code whatever resultCode the chooser returns.
        if (requestCode == REQUEST_SHARE) {
            finishTask("/api/energy/share", "share");
        }
    }

    @Override
    protected void onDestroy() {
        // Both SDK objects are released and cleared before super.onDestroy. The cleared ydVideo
        // also keeps a late onVideoPrepared from showing anything.
        if (ydVideo != null) {
            ydVideo.destroy();
            ydVideo = null;
        }
        if (videoContent != null) {
            videoContent.destroy();
            videoContent = null;
        }
        super.onDestroy();
    }

    /**
     * Links the chooser started in share to the check in onActivityResult.
     */
    private static final int REQUEST_SHARE = 0x51;

    private boolean taskDone(DividendInfo.Task task, String doneText) {
        // A null task counts as not done. Example: times 5 with limit 5 is done and shows
        // doneText, while times 4 is not.
        if (task != null && task.getTimes() >= task.getLimit()) {
            showMessage(doneText);
            return true;
        }
        return false;
    }

    /** Reports a finished task; the answer adds its vigour and opens the reward dialog. */
    private void finishTask(String path, String task) {
        finishTask(path, task, null);
    }

    /** A task whose vigour comes with it (the quiz's): the vigour goes as arg2. */
    private void finishTask(String path, String task, String vigour) {
        // arg0 is the stored token, arg1 the task name, and arg2 the vigour only when one is
        // given. The path both signs the parameters and ends the URL, and TaskReply gets the task
        // name so it can tell the video task apart.
        Map<String, String> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", task);
        if (vigour != null) {
            map.put("arg2", vigour);
        }
        d_2 postParams = AppUtils.buildSignedParams(map, path);
        c_2.f(Check.getURL() + path).a(postParams).a(new TaskReply(this, task));
    }

    private void watchVideo() {
        if (dividendInfo == null || taskDone(dividendInfo.getVideo(), "今日视频任务已完成")) {
            return;
        }
        if (ydVideo != null) {
            ydVideo.destroy();
        }
        // The key comes from the loaded info. The video is shown by VideoTask.onVideoPrepared once
        // it loads, not here.
        ydVideo = new YdVideo.Builder(this).setKey(dividendInfo.getVideoKey()).setVideoListener(new VideoTask(this)).build();
        ydVideo.requestRewardVideo();
    }

    private void share() {
        if (dividendInfo == null || taskDone(dividendInfo.getShare(), "今日分享任务已完成")) {
            return;
        }
        // A plain text ACTION_SEND carries the invite code from getInviteCode. The chooser is
        // started for a result so onActivityResult can report the share.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "E充邀请码：" + getInviteCode());
        startActivityForResult(Intent.createChooser(send, "分享"), REQUEST_SHARE);
    }

    private void answerQuestion() {
        if (dividendInfo == null || taskDone(dividendInfo.getQuestion(), "今日答题任务已完成")) {
            return;
        }
        // The ad SDK's quiz, as the signed-in user: on its close its totals come to QuestionTask.
        SdkLauncher.putUser();
        // The listener sits on a shared singleton. QuestionTask clears it on its first result, so
        // a later quiz can't call back into this activity.
        AnswerDataStorage.getInstance().setOnResultListener(new QuestionTask(this));
        // The quiz receives QUESTION_TASK_ID as an extra to pick its task.
        startActivity(new Intent(this, AnswerActivity.class).putExtra("M$DU2eJu9[XV", QUESTION_TASK_ID));
    }

    /** The quiz's task id at the ad SDK's quiz server. */
    private static final String QUESTION_TASK_ID = "energy_question";

    /** The quiz's totals on its close: the vigour its right answers earned is paid. */
    static final class QuestionTask implements OnResultListener {
        private final DividendActivity activity;

        QuestionTask(DividendActivity activity) {
            this.activity = activity;
        }

        @Override
        public void result(AnswerCallbackPoJo data) {
            // Cleared first so this listener runs at most once per quiz.
            AnswerDataStorage.getInstance().setOnResultListener(null);
            // Zero or negative vitality reports nothing. Example: 30 is sent as arg2 "30" to the
            // question path.
            if (data.getVitalityNumber() > 0) {
                activity.finishTask("/api/energy/question", "question", String.valueOf(data.getVitalityNumber()));
            }
        }
    }

    /** The reward video of the video task: shown when loaded, reported when it rewards. */
    static final class VideoTask implements YdVideo.VideoListener {
        private final DividendActivity activity;

        VideoTask(DividendActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoPrepared() {
            // Checked against null because onDestroy may have released this video.
            if (activity.ydVideo != null) {
                activity.ydVideo.show();
            }
        }

        @Override
        public void onVideoReward() {
            // The reward callback counts the task, not the close, so a video closed without its
            // reward reports nothing.
            activity.finishTask("/api/energy/video", "video");
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdFailed(YdError error) {
            activity.showMessage("视频加载失败，请稍后再试");
        }
    }

    /** The answer to a finished task. */
    static final class TaskReply extends BaseHttpCallback {
        private final DividendActivity activity;
        private final String task;

        TaskReply(DividendActivity activity, String task) {
            super(activity, "");
            this.activity = activity;
            this.task = task;
        }

        @Override
        public void onSuccess(g_2<String> response) {
            // Code 1 means success, -1 sends the user to log in again, and any other code toasts
            // the reply's message.
            ReturnValue returnBean = JsonUtil.parseReturnValue(response.a());
            if ("1".equals(returnBean.getCode())) {
                DividendUpdataInfo info = JsonUtil.fromJson2(returnBean.getData(), DividendUpdataInfo.class);
                activity.dividendUpdataInfo = info;
                // The shown totals change at once; loadEnergyInfo below then replaces them with
                // the server's numbers.
                activity.applyVigourDelta(info.getTotal(), info.getFirst(), info.getToday());
                if ("video".equals(task)) {
                    activity.updateTimes(info.getTimes());
                }
                // The dialog shows the total delta plus the first-time bonus. Example: total 5 and
                // first 10 show +15 活力值.
                activity.openRewardDialog(activity, info.getTotal() + info.getFirst());
                activity.loadEnergyInfo();
            } else if ("-1".equals(returnBean.getCode())) {
                activity.reLogin();
            } else {
                activity.showError(returnBean.getMessage());
            }
        }
    }

    /**
     * Several views lead to the same action: the vigour areas and tv_detail open the detail list,
     * and the video and quiz tasks each have two tappable views. The share task is reachable only
     * through ll_share.
     */
    @OnClick({R.id.rl_vigour, R.id.ll_vigour, R.id.ll_question, R.id.ll_video, R.id.ll_share,
            R.id.baseRightTv, R.id.tv_question, R.id.tv_video, R.id.tv_detail, R.id.iv_back})
    void viewClick(View view) {
        // Fast double taps count once.
        long now = SystemClock.elapsedRealtime();
        // Example: a tap at 10000 ms is taken, and one at 10500 is dropped without moving
        // lastActionTime. A tap at 10900, 900 ms after the taken one, is then taken.
        // elapsedRealtime keeps counting across wall clock changes.
        if (lastActionTime != 0 && now - lastActionTime < 800) {
            return;
        }
        lastActionTime = now;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.baseRightTv:
                new AlertDialog.Builder(this).setTitle("活力值说明")
                        .setMessage("完成看视频、分享、答题任务可获得活力值，活力值越高，每日分得的糖豆越多。")
                        .setPositiveButton("知道了", null).show();
                break;
            case R.id.ll_vigour:
            case R.id.rl_vigour:
            case R.id.tv_detail:
                startActivity(new Intent(this, DividendDetailActivity.class));
                break;
            case R.id.ll_video:
            case R.id.tv_video:
                watchVideo();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_question:
            case R.id.tv_question:
                answerQuestion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataChanged() {
        // Reloads the energy info so the screen follows the changed data.
        loadEnergyInfo();
    }
}
