/*
 * Shows a list of reward games fetched for one media id, plus an embedded card filled from a
 * RewardCustomBean.ListBean. getInstance keeps a single static instance. onCreateView looks up the
 * views, starts the list request with RewardListCallback and sends retry clicks to
 * RetryClickListener. bindRewardView fills the card the same way the pull-down activity does,
 * using FragmentActionListener and its sibling listeners. The fragment also passes events on to
 * listeners that other code sets: registration results from EvvitraRegisterActivity and every
 * resume go to the IntentResultListener, and a later resume with needRefresh set goes to the
 * RefreshListener.
 */
package evvitra.cn.game.custom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.R;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.custom.adapter.RewardListAdapter;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.callback.IntentResultListener;
import evvitra.cn.game.custom.callback.RefreshListener;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.EvvitraRegisterActivity;
import evvitra.cn.game.ui.BottomToTopFinishLayout;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class RewardFragment extends Fragment {
    /**
     * ResultIntentHandler reads this on each resume, and while it is true the header row is
     * rebound from EvvitraGameUtil.userInfo.
     */
    public static boolean balanceChanged;
    /**
     * Tag passed to AppUtil.log for this class's log lines.
     */
    static final String TAG = "evvitra.cn.game.custom.fragment.a";
    /**
     * One static instance is shared by every caller of getInstance, until it is destroyed.
     */
    static RewardFragment instance;
    LinearLayout retryLayout;
    TextView retryText;
    ProgressBar progressBar;
    RecyclerView gameList;
    LinearLayoutManager layoutManager;
    /**
     * bindRewardView does nothing while this is null.
     */
    RewardCustomBean.ListBean rewardBean;
    LinearLayout pullLayout;
    EvvitraRoundRectImageView bigImage;
    EvvitraRoundRectImageView smallImage;
    RewardListAdapter listAdapter;
    /**
     * Set only when getInstance creates the instance. Later calls with a different adid keep the
     * first value.
     */
    String mediaId;
    private TextView gameNameText;
    private TextView detailText;
    private TextView actionButton;
    private TextView titleText;
    private BottomToTopFinishLayout finishLayout;
    private ImageView backButton;
    /**
     * A single slot, so each call to the setter replaces the previous listener.
     */
    private RefreshListener refreshListener;
    /**
     * A UserViewHolder installs a ResultIntentHandler here from its bind method. The most recently
     * bound holder receives the results.
     */
    private IntentResultListener resultListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setResultListener(IntentResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Example: getInstance("a") and then getInstance("b") return the same fragment, whose mediaId
     * is still "a". A new adid takes effect only after onDestroy has cleared instance.
     */
    public static RewardFragment getInstance(String adid) {
        if (instance == null) {
            instance = new RewardFragment();
            instance.mediaId = adid;
            AppUtil.log(TAG, "initFragment vmedia:" + adid);
        }
        return instance;
    }

    /**
     * 注册
     */
    public void startRegister() {
        // isRegister is true only when the stored user info has a non-empty uid and code 0. Both
        // branches use request code 1000, which onActivityResult checks for.
        if (EvvitraGameUtil.userInfo != null && EvvitraGameUtil.userInfo.getData() != null
                && !TextUtils.isEmpty(EvvitraGameUtil.userInfo.getData().getUid())
                && EvvitraGameUtil.userInfo.getCode() == 0) {
            startActivityForResult(new Intent(getActivity(), EvvitraRegisterActivity.class).putExtra("isRegister", true), 1000);
        } else {
            startActivityForResult(new Intent(getActivity(), EvvitraRegisterActivity.class).putExtra("isRegister", false), 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtil.log(TAG, "onActivityResultrequestCode=" + requestCode + "+++resultCode:" + resultCode);
        // Any other request code or result code is ignored, so a cancelled registration reaches no
        // listener. If data is null here, a ResultIntentHandler treats the call the same way as a
        // resume.
        if (requestCode == 1000 && resultCode == 1001) {
            if (this.resultListener != null) {
                this.resultListener.onResult(data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_evvitra_reward_custom, container, false);

        // Each onCreateView looks up the views again and sends a new list request. A recreated
        // view therefore fetches page 1 again.
        this.retryLayout = inflate.findViewById(R.id.evvitra_retry);
        this.retryText = inflate.findViewById(R.id.evvitra_click_retry);
        this.progressBar = inflate.findViewById(R.id.evvitra_progressbar);
        this.gameList = inflate.findViewById(R.id.rv_custom_game);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        this.bigImage = (EvvitraRoundRectImageView) inflate.findViewById(R.id.evvitra_game_big_image);
        this.smallImage = (EvvitraRoundRectImageView) inflate.findViewById(R.id.evvitra_game_small_image);
        this.gameNameText = (TextView) inflate.findViewById(R.id.tv_name);
        this.titleText = (TextView) inflate.findViewById(R.id.evvitra_title);
        this.detailText = (TextView) inflate.findViewById(R.id.tv_detail);
        this.actionButton = (TextView) inflate.findViewById(R.id.tv_action);
        this.finishLayout = (BottomToTopFinishLayout) inflate.findViewById(R.id.finish_back);
        this.backButton = (ImageView) inflate.findViewById(R.id.back);

        this.pullLayout = (LinearLayout) inflate.findViewById(R.id.evvitra_pull_linear);

        // 加载列表数据
        loadRewardList(mediaId);

        // 重试
        initRetryListener();
        return inflate;
    }

    @Override
    public void onResume() {
        // A non-null listAdapter means the list loaded before, so the refresh fires only on a
        // later resume and only while EvvitraGameUtil.needRefresh is set.
        super.onResume();
        // 二次进入是否需更新
        if (this.listAdapter != null && EvvitraGameUtil.needRefresh && this.refreshListener != null) {
            this.refreshListener.onRefresh(true);
        }
        // This runs on every resume, including the first, with a null intent. A
        // ResultIntentHandler then checks its needsRefresh flag and RewardFragment.balanceChanged.
        if (this.resultListener != null) {
            this.resultListener.onResult(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a destroyed older fragment from clearing a newer instance. Once
        // instance is cleared, the next getInstance call builds a fresh fragment that stores its
        // own adid.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 重试
     */
    private void initRetryListener() {
        // 重试
        this.retryText.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * 下拉页绑定
     */
    final void bindRewardView() {
        // Fills the embedded card the same way as EvvitraTopPullActivity.onCreate. A present setting
        // must carry a title, and colors are hex without '#', such as "FF5722".
        if (this.rewardBean != null && this.rewardBean.getSetting() != null) {
            if (this.rewardBean.getSetting().getButton() != null) {
                this.actionButton.setText(this.rewardBean.getSetting().getButton().getText());
                if (!TextUtils.isEmpty(this.rewardBean.getSetting().getButton().getBg_color())) {
                    // This follows the same parsing rule as the activity. An invalid color string
                    // throws IllegalArgumentException from Color.parseColor.
                    int bgColor = Color.parseColor("#" + this.rewardBean.getSetting().getButton().getBg_color());
                    GradientDrawable shapeDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.evvitra_game_open_back);
                    shapeDrawable.setColor(bgColor);
                    this.actionButton.setBackground(shapeDrawable);
                }
            }

            // The open-click listener is attached only when game info is present. Without it, the
            // button shows text but does nothing when tapped.
            if (this.rewardBean.getSetting().getGame() != null) {
                // 大标题
                this.gameNameText.setText(this.rewardBean.getSetting().getGame().getTitle());
                // 副标题
                this.detailText.setText(this.rewardBean.getSetting().getGame().getDesc());
                // 图像
                Glide.with(this).asBitmap().load(this.rewardBean.getSetting().getGame().getImg()).into(new FragmentBigImageListener(this));
                // 小图
                Glide.with(this).asBitmap().load(this.rewardBean.getSetting().getGame().getIcon()).into(new FragmentSmallImageListener(this));

                // 打开
                this.actionButton.setOnClickListener(new FragmentActionListener(this));
            }

            // 下拉关闭回调
            this.finishLayout.setOnFinishListener(new FragmentFinishListener(this));
            // 点击关闭回调
            this.backButton.setOnClickListener(new FragmentBackListener(this));

            // 标题
            if (!TextUtils.isEmpty(this.rewardBean.getSetting().getTitle().getColor())) {
                int titleColor = Color.parseColor("#" + this.rewardBean.getSetting().getTitle().getColor());
                this.titleText.setTextColor(titleColor);
            }
            // The text is set whether or not a title color was given.
            this.titleText.setText(this.rewardBean.getSetting().getTitle().getText());
        }
    }

    /**
     * json列表请求
     */
    final void loadRewardList(String vmedia) {
        // The query carries the media id, the vdid from EvvitraGameManager and a fixed custom_page
        // of 1, so only the first page is requested. The response goes to a RewardListCallback
        // that holds this fragment.
        HttpUtils.getInstance().get("https://api.gamecenter.example/list?vmedia=" + vmedia + "&vdid=" + EvvitraGameManager.getInstance().getVdid() + "&custom_page=1", null, true, new RewardListCallback(this));
    }
}
