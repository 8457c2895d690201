package evvitra.cn.game.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.custom.fragment.RewardFragment;
import evvitra.cn.game.custom.fragment.ViewTagKeys;
import evvitra.cn.game.custom.wallet.UserViewHolder;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * The custom reward page's blocks: the user's row (gold, login, withdraw), and a row per game
 * block that opens its game. The pull-down card is drawn by the page itself, so its block is an
 * empty row.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_USER = 1;
    private static final int TYPE_GAME = 2;
    private static final int TYPE_NONE = 3;
    private final List<RewardCustomBean.ListBean> list;
    private final Context context;
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final RewardFragment fragment;

    public RewardListAdapter(List<RewardCustomBean.ListBean> list, Context context, Activity activity, FragmentManager fragmentManager, RewardFragment fragment) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        String type = list.get(position).getType();
        if (ViewTagKeys.userKey.equals(type)) {
            return TYPE_USER;
        }
        if (ViewTagKeys.topPullTypeKey.equals(type)) {
            return TYPE_NONE;
        }
        return TYPE_GAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            View view = LayoutInflater.from(context).inflate(R.layout.evvitra_item_user, parent, false);
            return new UserViewHolder(view, context, activity, fragment);
        }
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTextColor(Color.BLACK);
        if (viewType == TYPE_GAME) {
            row.setPadding(32, 24, 32, 24);
        }
        return new GameRowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RewardCustomBean.ListBean bean = list.get(position);
        if (holder instanceof UserViewHolder) {
            EvvitraGameUtil.needRefresh = false;
            ((UserViewHolder) holder).bind(null);
            return;
        }
        TextView row = (TextView) holder.itemView;
        if (getItemViewType(position) == TYPE_NONE || bean.getSetting() == null) {
            row.setText("");
            row.setOnClickListener(null);
            return;
        }
        RewardCustomBean.SettingBean setting = bean.getSetting();
        String text = setting.getGame() != null ? setting.getGame().getTitle()
                : setting.getTitle() != null ? setting.getTitle().getText() : "";
        row.setText(text);
        row.setOnClickListener(new GameRowClick(activity, setting.getGame()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static final class GameRowHolder extends RecyclerView.ViewHolder {
        GameRowHolder(View itemView) {
            super(itemView);
        }
    }

    /** A game row opens its game. */
    static final class GameRowClick implements View.OnClickListener {
        final Activity activity;
        final RewardCustomBean.GameBean game;

        GameRowClick(Activity activity, RewardCustomBean.GameBean game) {
            this.activity = activity;
            this.game = game;
        }

        @Override
        public void onClick(View v) {
            if (game != null) {
                EvvitraGameActivity.open(activity, game.getClk_url());
            }
        }
    }
}
