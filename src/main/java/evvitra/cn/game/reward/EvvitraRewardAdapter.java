package evvitra.cn.game.reward;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 * The old reward centre's games: each category's name, then its games, in a grid (icons) or a
 * list (rows). The first icon and the first row shown report the page's exposure once.
 */
public class EvvitraRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    enum GameItemType {
        GAME_GRID_ORIENTATION, GAME_LIST_ORIENTATION
    }

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_GAME = 1;
    final Activity activity;
    final GameItemType gameItemType;
    final List<Object> rows = new ArrayList<>();
    boolean isGridExposure = true;
    boolean isDataExposure = true;

    EvvitraRewardAdapter(Activity activity, List<EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean> categories, GameItemType gameItemType) {
        this.activity = activity;
        this.gameItemType = gameItemType;
        for (EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean category : categories) {
            rows.add(category.getName());
            if (category.getList() != null) {
                rows.addAll(category.getList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_GAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(activity);
            title.setTextColor(Color.BLACK);
            title.setPadding(24, 24, 24, 8);
            return new TitleHolder(title);
        }
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 8, 24, 8);
        EvvitraRoundRectImageView icon = new EvvitraRoundRectImageView(activity);
        row.addView(icon, new LinearLayout.LayoutParams(120, 120));
        TextView name = new TextView(activity);
        name.setTextColor(Color.BLACK);
        name.setPadding(16, 0, 0, 0);
        row.addView(name);
        return gameItemType == GameItemType.GAME_GRID_ORIENTATION ? new ImageHolder(row, icon, name) : new BannerHolder2(row, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof TitleHolder) {
            ((TextView) holder.itemView).setText((String) row);
            return;
        }
        EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean.GameItem game = (EvvitraGameRewardListBean.ListBean.NewBean.AllCategoryBean.GameItem) row;
        holder.itemView.setOnClickListener(new GameClick(activity, game.getClk_url()));
        if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).nameView.setText(game.getName());
            Glide.with(activity).asBitmap().load(game.getIcon()).into(new GridItemImageTarget(this, (ImageHolder) holder));
        } else {
            ((BannerHolder2) holder).nameView.setText(game.getName());
            Glide.with(activity).asBitmap().load(game.getIcon()).into(new ListItemImageTarget(this, (BannerHolder2) holder));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static final class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }

    /** A game of the grid. */
    static final class ImageHolder extends RecyclerView.ViewHolder {
        final EvvitraRoundRectImageView iconView;
        final TextView nameView;

        ImageHolder(View itemView, EvvitraRoundRectImageView iconView, TextView nameView) {
            super(itemView);
            this.iconView = iconView;
            this.nameView = nameView;
        }
    }

    /** A game of the list. */
    static final class BannerHolder2 extends RecyclerView.ViewHolder {
        final EvvitraRoundRectImageView iconView;
        final TextView nameView;

        BannerHolder2(View itemView, EvvitraRoundRectImageView iconView, TextView nameView) {
            super(itemView);
            this.iconView = iconView;
            this.nameView = nameView;
        }
    }

    /** A tap opens the game. */
    static final class GameClick implements View.OnClickListener {
        final Activity activity;
        final String url;

        GameClick(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            EvvitraGameActivity.open(activity, url);
        }
    }
}
