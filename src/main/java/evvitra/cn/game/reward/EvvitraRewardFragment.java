package evvitra.cn.game.reward;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.reward.user.GameMissionListV2;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.game.utils.GameHttpUtils;

/**
 * The old reward centre: the user's head (avatar, name, gold and its value, withdraw) and the
 * media's games by category. Withdrawing needs an Alipay account, asked for in a dialog.
 */
public class EvvitraRewardFragment extends Fragment {
    static final String TAG = "EvvitraRewardFragment";
    /** Set when the balance changed elsewhere, so the head is read again on resume. */
    public static boolean needRefresh = false;
    private static EvvitraRewardFragment instance;
    String mediaId;
    Context context;
    View llProgress;
    TextView tvText;
    View refLayout;
    TextView tvName;
    TextView tvGoldNum;
    TextView tvRmbNum;
    ImageView ivHead;
    RecyclerView gameList;
    private AlertDialog bindDialog;

    public static EvvitraRewardFragment getInstance(String mediaId) {
        if (instance == null) {
            instance = new EvvitraRewardFragment();
        }
        instance.mediaId = mediaId;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setPadding(24, 24, 24, 24);
        ivHead = new ImageView(context);
        head.addView(ivHead, new LinearLayout.LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(16, 0, 0, 0);
        tvName = text(texts, "请登录");
        tvGoldNum = text(texts, "0金币");
        tvRmbNum = text(texts, "约0.00元");
        head.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button withdraw = new Button(context);
        withdraw.setText("提现");
        withdraw.setOnClickListener(new HeadClick(this));
        head.addView(withdraw);
        tvName.setOnClickListener(new HeadClick(this));
        root.addView(head);
        llProgress = new android.widget.ProgressBar(context);
        root.addView(llProgress);
        tvText = text(root, "暂无游戏");
        tvText.setVisibility(View.GONE);
        refLayout = text(root, "加载失败");
        refLayout.setVisibility(View.GONE);
        gameList = new RecyclerView(context);
        gameList.setLayoutManager(new LinearLayoutManager(context));
        root.addView(gameList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        HttpUtils.getInstance().get("http://api.gamecenter.example/list?vmedia=" + mediaId + "&vdid="
                + EvvitraGameManager.getInstance().getVdid(), null, false, new RewardListCallback(this));
        loadUser();
        return root;
    }

    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        parent.addView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh || EvvitraGameUtil.needRefresh) {
            needRefresh = false;
            loadUser();
        }
    }

    String uid() {
        EvvitraGameUserInfo info = EvvitraGameUtil.getUserInfo(context.getApplicationContext());
        return info == null || info.getData() == null ? null : info.getData().getUid();
    }

    /** Reads the logged-in user's missions (and balance) from the server. */
    void loadUser() {
        String uid = uid();
        if (!TextUtils.isEmpty(uid)) {
            GameHttpUtils.requestMissionList(uid, new UserInfoCallback(this));
        }
    }

    /** The media's games arrived: by category, as a list. */
    void processMissionList(EvvitraGameRewardListBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().getNewX() == null
                || bean.getList().getNewX().getAll_category() == null || bean.getList().getNewX().getAll_category().isEmpty()) {
            tvText.setVisibility(View.VISIBLE);
            return;
        }
        gameList.setAdapter(new EvvitraRewardAdapter(getActivity(), bean.getList().getNewX().getAll_category(),
                EvvitraRewardAdapter.GameItemType.GAME_LIST_ORIENTATION));
    }

    /** The head was shown from the missions' user (UserInfoCallback). */
    void updateUserInfo(GameMissionListV2 missionList) {
        EvvitraGameUtil.needRefresh = false;
    }

    /** Opens the withdraw screen for the user of the missions. */
    void toWithdraw(GameMissionListV2 missionList) {
        if (missionList == null || missionList.getData() == null || missionList.getData().getUser() == null) {
            return;
        }
        startActivity(new Intent(getActivity(), EvvitraGetCashActivity.class)
                .putExtra("uid", missionList.getData().getUser().getUid())
                .putExtra("balance", missionList.getData().getUser().getBalance()));
    }

    /** Shows (or hides) the dialog that binds an Alipay account before withdrawing. */
    void showDialog(boolean show) {
        if (!show) {
            if (bindDialog != null) {
                bindDialog.dismiss();
            }
            return;
        }
        EditText account = new EditText(context);
        account.setHint("支付宝账号");
        bindDialog = new AlertDialog.Builder(context).setTitle("绑定支付宝").setView(account)
                .setPositiveButton("绑定", new BindAlipay(this, account)).create();
        bindDialog.show();
    }

    /** The head: log in when nobody is, else withdraw (binding Alipay first when needed). */
    static final class HeadClick implements View.OnClickListener {
        final EvvitraRewardFragment fragment;

        HeadClick(EvvitraRewardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(fragment.uid())) {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), EvvitraRegisterActivity.class)
                        .putExtra("isRegister", false), 1000);
                return;
            }
            GameMissionListV2 missions = EvvitraGameUtil.cachedMissionList;
            if (missions != null && missions.getData() != null && missions.getData().getUser() != null
                    && !TextUtils.isEmpty(missions.getData().getUser().getAli_id())) {
                fragment.toWithdraw(missions);
            } else {
                fragment.showDialog(true);
            }
        }
    }

    /** Binds the typed account, then reads the missions again (AlipayBindCallback opens withdraw). */
    static final class BindAlipay implements android.content.DialogInterface.OnClickListener, EvvitraNetCallBack {
        final EvvitraRewardFragment fragment;
        final EditText account;

        BindAlipay(EvvitraRewardFragment fragment, EditText account) {
            this.fragment = fragment;
            this.account = account;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            GameHttpUtils.bindAlipay(fragment.uid(), account.getText().toString().trim(), "", this);
        }

        @Override
        public void onSuccess(Object result) {
            GameHttpUtils.requestMissionList(fragment.uid(), new AlipayBindCallback(fragment));
        }

        @Override
        public void onFail(int code, String message) {
            android.widget.Toast.makeText(fragment.context, "绑定失败", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            loadUser();
        }
    }
}
