/*
 * Binds shop rows from a list of ListBean items inside a header-and-footer wrapper, and opens a
 * shop's StoreActivity. For each row, convert casts the item and hands it to bindShop, which looks
 * up the row's views, fills text and image, sets a click listener and shows or hides badges from
 * the item's flags. The star views are held in fields that bindShop reassigns on every bind, and
 * showScore reads them, so showScore must run after those assignments. The isHot value set through
 * setIsHot is shared by all rows and passed on when a store is opened.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.adapter.base.HeaderAndFooterWrapper;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ScoreUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class BusinessAdapter extends HeaderAndFooterWrapper {

    /**
     * Sent as the isHot extra by openStore; it stays empty until setIsHot is called.
     */
    private String isHot = "";
    public BusinessAdapter(@NonNull Context context, @NonNull List<MainShopBean.DataBean.ListBean> items) {
        super(context, items);
    }


    /**
     * Hold the views of the row most recently bound; bindShop overwrites them on each call before
     * showScore uses them.
     */
    private LinearLayout llStars;
    private TextView tvScore;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Shows the stars
     *
     * @param point The Grade
     */
    //显示等级
    private void showScore(String point) {
        // The raw score text is shown unchanged next to the stars.
        tvScore.setText(point);
        // The cast drops any fraction, so a parsed 3.7 becomes 3 and fills the first three stars;
        // 0 or less leaves all five empty, and 5 or more fills all five.
        int num = (int) ScoreUtil.parseScore(point);
        star1.setImageResource(num >= 1 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        star2.setImageResource(num >= 2 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        star3.setImageResource(num >= 3 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        star4.setImageResource(num >= 4 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        star5.setImageResource(num >= 5 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(ViewHolder holder, Object item, int position) {
        // Items in this adapter must be ListBean; any other type throws ClassCastException here.
        bindShop(holder, (MainShopBean.DataBean.ListBean) item, position);
    }

    public void setIsHot(String isHots) {
        isHot = isHots;
    }

    @SuppressLint("ResourceType")
    protected void bindShop(ViewHolder holder, final MainShopBean.DataBean.ListBean item, final int position) {
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        final TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        final ImageView im_shop = (ImageView) holder.getView(R.id.im_shop);
        final TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        final ImageView im_you = (ImageView) holder.getView(R.id.im_you);
        final ImageView im_qiang = (ImageView) holder.getView(R.id.im_qiang);
        final ImageView im_hui = (ImageView) holder.getView(R.id.im_hui);
        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        final ImageView tui = (ImageView) holder.getView(R.id.tui);
        // These shared star fields must be assigned before showScore below, which reads them.
        llStars = (LinearLayout) holder.getView(R.id.ll_stars);
        tvScore = (TextView) holder.getView(R.id.starsScore);
        star1 = (ImageView) holder.getView(R.id.stars);
        star2 = (ImageView) holder.getView(R.id.stars2);
        star3 = (ImageView) holder.getView(R.id.stars3);
        star4 = (ImageView) holder.getView(R.id.stars4);
        star5 = (ImageView) holder.getView(R.id.stars5);
        final LinearLayout ll_center = (LinearLayout) holder.getView(R.id.ll_center);
        tv_title.setText(item.getMerchantName());
        tvAddress.setText(item.getMerchantRegion());
        if (item.getStoreImg() != null) {
            // Loads the store image at 70dp square with 5dp corners; a null image clears the view
            // so a recycled row does not keep the previous shop's picture.
            ImageLoader.loadRoundedImage(getContext(), item.getStoreImg(), DensityUtil.dp2px(70), DensityUtil.dp2px(70), im_shop, DensityUtil.dp2px(5));
        } else {
            im_shop.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new ShopClickListener(this, item));
        // Concatenating with an empty string turns the star level into text, e.g. 4 becomes "4",
        // which showScore both shows and parses.
        showScore(item.getStarLevel() + "");
        tvNum.setText(item.getDistance());
        // A null description is treated like an empty one and hides tv_content.
        try {
            if (item.getMerchantDescribe() == null || item.getMerchantDescribe().equals("")) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(item.getMerchantDescribe());
            }
        } catch (Exception e) {
            // An exception here is only printed, so binding goes on with the flags below.
            e.printStackTrace();
        }
        // The promotion strip is hidden only when all three promotion flags are 0; any other
        // combination keeps it visible, while each badge below shows only when its flag equals 1.
        if (item.getPreferentialFlag() == 0 && item.getPreferFlag() == 0 && item.getSeckillFlag() == 0) {
            ll_center.setVisibility(View.GONE);
        } else {
            ll_center.setVisibility(View.VISIBLE);
        }
        if (item.getPreferFlag() == 1) {
            im_you.setVisibility(View.VISIBLE);
        } else {
            im_you.setVisibility(View.GONE);
        }
        if (item.getSeckillFlag() == 1) {
            im_qiang.setVisibility(View.VISIBLE);
        } else {
            im_qiang.setVisibility(View.GONE);
        }
        if (item.getPreferentialFlag() == 1) {
            im_hui.setVisibility(View.VISIBLE);
        } else {
            im_hui.setVisibility(View.GONE);
        }
        // The tui badge depends only on the fire flag and is not part of the promotion strip check
        // above.
        if (item.getFireFlag() == 1) {
            tui.setVisibility(View.VISIBLE);
        } else {
            tui.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View View = inflate(R.layout.item_shop, parent);
        return new ViewHolder(View);
    }

    public void openStore(MainShopBean.DataBean.ListBean item, View view) {
        Intent intent = new Intent(getContext(), StoreActivity.class);
        // The user id is sent as text under merchantId, together with the shared isHot value.
        intent.putExtra("merchantId", item.getUserId() + "");
        intent.putExtra("isHot", isHot);
        getContext().startActivity(intent);
    }

}
