/*
 * Binds a store's preferential commodities (PreferListBean items) into item_preferstore_shop rows.
 * bindData casts each item and hands it to bindPreferShop. That method shows the bean price, a
 * struck-through original price, the name, description and picture. It then sets the action label
 * and background from stock and purchase state, and shows a best-seller badge from its flag.
 */
package com.cynenix.equchong.adapter.business;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.NewsStoreShopBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class PreferShopAdapter extends RecyclerBaseAdapter {

    /**
     * Instantiates a new Prefer shop adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public PreferShopAdapter(@NonNull Context context, @NonNull List<NewsStoreShopBean.DataBeanX.DataBean.PreferListBean> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View View = inflateView(R.layout.item_preferstore_shop, parent);
        return new ViewHolder(View);
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        bindPreferShop(holder, (NewsStoreShopBean.DataBeanX.DataBean.PreferListBean) item, position);
    }

    protected void bindPreferShop(ViewHolder holder, final NewsStoreShopBean.DataBeanX.DataBean.PreferListBean item, final int position) {
        final TextView title = (TextView) holder.getView(R.id.title);
        final TextView money = (TextView) holder.getView(R.id.money);
        final ImageView iv_icon = (ImageView) holder.getView(R.id.icon);
        final TextView tv_currency = (TextView) holder.getView(R.id.currency);
        final TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        final TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        final ImageView im_status = (ImageView) holder.getView(R.id.im_status);
        // Splitting the number's text on the dot and keeping the first part drops any fraction,
        // e.g. 12.5 shows as 12糖豆, and a value without a dot stays whole; the unit price below
        // gets the same treatment.
        String price = String.valueOf(item.getCandy());
        String[] split = price.split("[.]");
        String yprice = String.valueOf(item.getUnitPrice());
        String[] ysplit = yprice.split("[.]");
        tv_currency.setText(split[0] + "糖豆");
        title.setText(item.getName());
        // The strike-through flag is added to the paint's existing flags, so the original price
        // appears crossed out.
        money.getPaint().setFlags(money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        money.setText("￥" + ysplit[0]);
        // A null description becomes empty text so a recycled row does not keep the old text.
        if (item.getCommodityDescribe() != null) {
            tv_content.setText(item.getCommodityDescribe());
        } else {
            tv_content.setText("");
        }
        // Loads the picture at 100dp square with 5dp corners; a null picture clears the view.
        if (item.getPicture1() != null) {
            ImageLoader.loadRoundedImage(getContext(), item.getPicture1(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), iv_icon, DensityUtil.dp2px(5));
        } else {
            iv_icon.setImageDrawable(null);
        }
        // Stock of 0 takes priority: the label reads sold out on a grey background whatever the
        // purchase flag says. Otherwise flag 1 reads purchased on grey, and any other flag reads
        // exchange now on the gradient.
        if (item.getSurplus() == 0) {
            tv_status.setText("已抢完");
            tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
            tv_time.setVisibility(View.GONE);
        } else {
            if (item.getFlag() == 1) {
                tv_status.setText("已购买");
                tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
            } else {
                tv_status.setText("立即兑换");
                tv_status.setBackgroundResource(R.drawable.gradient_ffd246_f9ab0d_r22);
            }
            // tv_time is hidden in both branches, so this adapter never shows it.
            tv_time.setVisibility(View.GONE);
        }
        // The best-seller badge shows only when the flag equals 1.
        if (item.getSellWellFlag() == 1)
            im_status.setVisibility(View.VISIBLE);
        else
            im_status.setVisibility(View.GONE);

    }

}
