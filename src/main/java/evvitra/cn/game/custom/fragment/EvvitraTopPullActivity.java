/*
 * Shows a full-screen card for one game, built from a RewardCustomBean.ListBean that the launching
 * intent carries under ViewTagKeys.topPullKey. onCreate first looks up the views and then fills
 * them from the bean's setting: the button text and color, the game title, the description, and
 * two bitmaps that Glide loads into PullBigImageListener and PullSmallImageListener. The button
 * click goes to PullActionListener, the finish callback of the BottomToTopFinishLayout goes to
 * PullFinishListener, and the back view goes to PullBackListener. Each of these listeners receives
 * this activity.
 */
package evvitra.cn.game.custom.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import evvitra.cn.game.R;
import evvitra.cn.game.custom.bean.RewardCustomBean;
import evvitra.cn.game.game.EvvitraRoundRectImageView;
import evvitra.cn.game.ui.BottomToTopFinishLayout;

public class EvvitraTopPullActivity extends AppCompatActivity{
    /**
     * Holds the bean read from the intent in onCreate. It stays null if the extra is absent.
     */
    RewardCustomBean.ListBean rewardBean;
    private BottomToTopFinishLayout finishLayout;
    EvvitraRoundRectImageView bigImage;
    EvvitraRoundRectImageView smallImage;
    private TextView gameNameText;
    private TextView detailText;
    private TextView actionButton;
    private TextView titleText;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvitra_top_pull_main);
        this.bigImage = (EvvitraRoundRectImageView) findViewById(R.id.evvitra_game_big_image);
        this.smallImage = (EvvitraRoundRectImageView) findViewById(R.id.evvitra_game_small_image);
        this.gameNameText = (TextView) findViewById(R.id.tv_name);
        this.titleText = (TextView) findViewById(R.id.evvitra_title);
        this.detailText = (TextView) findViewById(R.id.tv_detail);
        this.actionButton = (TextView) findViewById(R.id.tv_action);

        // If the extra or its setting is missing, nothing below runs. The layout keeps its
        // defaults, and neither the finish listener nor the back listener is attached.
        this.rewardBean = (RewardCustomBean.ListBean) getIntent().getSerializableExtra(ViewTagKeys.topPullKey);
        if (this.rewardBean != null && this.rewardBean.getSetting() != null) {
            // 打开
            if (this.rewardBean.getSetting().getButton() != null) {
                // The text is set even when no background color is given. In that case the button
                // keeps its layout background.
                this.actionButton.setText(this.rewardBean.getSetting().getButton().getText());
                // 顶部下拉背景色
                if (!TextUtils.isEmpty(this.rewardBean.getSetting().getButton().getBg_color())) {
                    // Color.parseColor needs the hex digits after the '#'. For example, "FF5722"
                    // becomes "#FF5722". A value that is not valid hex makes parseColor throw
                    // IllegalArgumentException.
                    int bgColor = Color.parseColor("#" + this.rewardBean.getSetting().getButton().getBg_color());
                    // The cast requires evvitra_game_open_back to be a shape drawable.
                    GradientDrawable shapeDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.evvitra_game_open_back);
                    shapeDrawable.setColor(bgColor);
                    this.actionButton.setBackground(shapeDrawable);
                }
            }

            // 游戏信息
            if (this.rewardBean.getSetting().getGame() != null) {
                // 大标题
                this.gameNameText.setText(this.rewardBean.getSetting().getGame().getTitle());
                // 副标题
                this.detailText.setText(this.rewardBean.getSetting().getGame().getDesc());
                // 图像
                Glide.with(this).asBitmap().load(this.rewardBean.getSetting().getGame().getImg()).into(new PullBigImageListener(this));

                // 小图
                Glide.with(this).asBitmap().load(this.rewardBean.getSetting().getGame().getIcon()).into(new PullSmallImageListener(this));

                // 顶部下拉打开回调处理
                this.actionButton.setOnClickListener(new PullActionListener(this));
            }

            // 下拉关闭监听
            this.finishLayout = (BottomToTopFinishLayout) this.findViewById(R.id.finish_back);
            // 下拉关闭回调
            this.finishLayout.setOnFinishListener(new PullFinishListener(this));
            // 点击关闭回调
            this.findViewById(R.id.back).setOnClickListener(new PullBackListener(this));

            // 顶部下拉标题颜色
            if (!TextUtils.isEmpty(this.rewardBean.getSetting().getTitle().getColor())) {
                int titleColor = Color.parseColor("#" + this.rewardBean.getSetting().getTitle().getColor());
                this.titleText.setTextColor(titleColor);
            }
            // getTitle() is dereferenced without a null check, so a setting that has no title
            // throws here. The text is set whether or not a color was given.
            this.titleText.setText(this.rewardBean.getSetting().getTitle().getText());
        }
    }
}
