/*
 * Binds the user header row of the reward list: avatar, name, gold balance, cash estimate, and the
 * login and withdraw actions. bind loads the avatar and then either fetches fresh data for a
 * stored uid through UserInfoCallback or shows the login prompt. It also installs a
 * ResultIntentHandler on the fragment, so that later results and resumes rebind this same row.
 * needsRefresh links this holder to that handler, and isRapidClick provides a one-second click
 * debounce.
 */
package evvitra.cn.game.custom.wallet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.fragment.RewardFragment;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.ui.RoundRectImageView;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.EvvitraGameUtil;

public class UserViewHolder extends RecyclerView.ViewHolder {
    static final String TAG = "evvitra.cn.game.custom.b.g";
    /**
     * While this is true, each fragment resume fetches the user again. AlipayBindCallback sets it
     * back to false after a successful fetch.
     */
    boolean needsRefresh = false;
    Context context;
    Activity activity;
    RewardFragment rewardFragment;
    private RoundRectImageView avatarImage;
    private LinearLayout loginLayout;
    TextView userNameText;
    private TextView goldText;
    private TextView cashText;
    private TextView withdrawText;
    /**
     * Starts at construction time, so any click within the first second after the holder is built
     * counts as rapid.
     */
    private long lastClickTime = System.currentTimeMillis();

    public UserViewHolder(@NonNull View itemView, Context context, Activity activity, RewardFragment rewardFragment) {
        super(itemView);
        this.context = context;
        this.activity = activity;
        this.rewardFragment = rewardFragment;
        this.avatarImage = itemView.findViewById(R.id.m_top_pull_image);
        this.userNameText = itemView.findViewById(R.id.tv_user_name);
        this.loginLayout = itemView.findViewById(R.id.ll_uer_login);
        this.goldText = itemView.findViewById(R.id.tv_user_gold);
        this.cashText = itemView.findViewById(R.id.tv_user_cash);
        this.withdrawText = itemView.findViewById(R.id.tv_get_cash);
    }

    /**
     * 绑定用户信息
     * @param data 用户信息JavaBean
     */
    final void bindUserInfo(EvvitraGameUserInfo data) {
        // Null info or null data only attaches the login prompt listener. The name, gold and cash
        // views keep whatever they showed before.
        if (data != null && data.getData() != null) {
            EvvitraGameUserInfo.DataBean dataBean = data.getData();
            // 用户名
            this.userNameText.setText(dataBean.getUser_name() + "");
            // 登录点击
            this.loginLayout.setOnClickListener(new UserLoginClickListener(this));
            // 金币
            int goldCount = dataBean.getBalance() > 0 ? dataBean.getBalance() : 0;
            this.goldText.setText(goldCount + "" + "金币");
            // 现金数
            this.cashText.setVisibility(View.VISIBLE);
            // The cash value works out to balance / 10000, rounded to two places. Example: 12345
            // becomes 12345 * 0.01 = 123.45, then * 100 = 12345, then / 10000 = 1.2345, shown as
            // "1.23". A balance of 0 or below shows 0.00.
            this.cashText.setText("约" + String.format("%.2f", dataBean.getBalance() > 0 ? ((dataBean.getBalance() * 0.01) * 100) / 10000 : 0) + "元");
            // 提现
            this.withdrawText.setOnClickListener(new WithdrawClickListener(this, dataBean));
        } else {
            // Only the click target changes here; the withdraw listener from an earlier bind stays
            // attached.
            this.loginLayout.setOnClickListener(new LoginPromptClickListener(this));
        }
    }

    /**
     * 初始化数据
     */
    public void bind(String url) {
        // 头像
        Glide.with(context).load(url).into(avatarImage);
        // 用户信息请求userId（是否登录）
        loadUserInfo(EvvitraGameUtil.getUserInfo(activity.getApplicationContext()));

        // 登录、提现页面回调处理
        if (this.rewardFragment != null) {
            // This replaces any listener set earlier on the fragment. Results go only to the most
            // recently bound holder.
            this.rewardFragment.setResultListener(new ResultIntentHandler(this));
        }
    }
    /**
     * 用户信息加载
     */
    private void loadUserInfo(EvvitraGameUserInfo gameUserInfo) {
        // 判断当前用户是否登录
        if (gameUserInfo != null && gameUserInfo.getData() != null && !TextUtils.isEmpty(gameUserInfo.getData().getUid())) {
            EvvitraGameUserInfo.DataBean data = gameUserInfo.getData();
            String uid = data.getUid();
            GameHttpUtils.GameUserType type = GameHttpUtils.GameUserType.GET;
            // 用户信息请求接口
            GameHttpUtils.requestGameUser(type, uid, new UserInfoCallback(this, gameUserInfo));
        } else {
            // After this, bindUserInfo sets the login prompt for null info. If the info has data
            // but an empty uid, it rewrites the name from that data.
            if (this.userNameText != null) this.userNameText.setText("请登录");
            bindUserInfo(gameUserInfo);
        }
    }
    /**
     * 防止快速点击控件
     */
    final boolean isRapidClick() {
        long currTime = System.currentTimeMillis();
        long intervalTime = currTime - lastClickTime;
        // Example: the last accepted click was at 5000 ms. A click at 5600 gives 600, which is
        // rapid, and lastClickTime stays 5000. A click at 6200 gives 1200, which is accepted and
        // stores 6200. A negative interval, which happens when the clock moves back, is also
        // accepted and resets the stored time.
        if (intervalTime >= 0 && intervalTime <= 1000) {
            return true;
        } else {
            lastClickTime = currTime;
            return false;
        }
    }
}
