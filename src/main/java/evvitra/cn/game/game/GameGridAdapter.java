package evvitra.cn.game.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * A grid of games: icon and name; a tap opens the game. The boutique grid (top) has larger icons
 * and reports its exposure once, with the media id (openId), when its first icon is shown.
 */
public class GameGridAdapter extends RecyclerView.Adapter<GameGridAdapter.GameViewHolder> {
    final Context context;
    final List<GameListJavaBean.ListBean.OthersBean> games;
    final boolean boutique;
    String openId;

    public GameGridAdapter(Context context, List<GameListJavaBean.ListBean.OthersBean> games, boolean boutique, String openId) {
        this.context = context;
        this.games = games;
        this.boutique = boutique;
        this.openId = openId;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(8, 8, 8, 8);
        EvvitraRoundRectImageView icon = new EvvitraRoundRectImageView(context);
        int size = boutique ? 200 : 140;
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return new GameViewHolder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        GameListJavaBean.ListBean.OthersBean game = games.get(position);
        holder.nameView.setText(game.getName());
        holder.itemView.setOnClickListener(new GameClick(context, game));
        Glide.with(context).asBitmap().load(game.getIcon()).into(new ImageLoadTarget(this, holder));
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        final EvvitraRoundRectImageView iconView;
        final TextView nameView;

        GameViewHolder(View itemView, EvvitraRoundRectImageView iconView, TextView nameView) {
            super(itemView);
            this.iconView = iconView;
            this.nameView = nameView;
        }
    }

    /** A tap on a game: the host hears its id, and the game opens. */
    static final class GameClick implements View.OnClickListener {
        final Context context;
        final GameListJavaBean.ListBean.OthersBean game;

        GameClick(Context context, GameListJavaBean.ListBean.OthersBean game) {
            this.context = context;
            this.game = game;
        }

        @Override
        public void onClick(View v) {
            EvvitraGameManager.getInstance().setGameId(game.getId());
            if (context instanceof Activity) {
                EvvitraGameActivity.open((Activity) context, game.getClk_url());
            }
        }
    }
}
