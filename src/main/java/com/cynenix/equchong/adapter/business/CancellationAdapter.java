/*
 * Binds redemption records (RootBean items) into item_verification rows. bindData casts each item
 * and passes it to bindRoot, which fills in the time, name, bean price, redemption code and
 * picture. A filter status shared by all rows, set through setFilterStatus, decides whether the
 * status icon shows.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.CancellationBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class CancellationAdapter extends RecyclerBaseAdapter {
    StateMentListSecondAdapter secondAdapter;
    /**
     * Filter value read on every bind; it starts empty.
     */
    private String filterStatus = "";


    /**
     * Instantiates a new Cancellation adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public CancellationAdapter(@NonNull Context context, @NonNull List<CancellationBean.DataBean.RootBean> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View View = inflateView(R.layout.item_verification, parent);
        return new ViewHolder(View);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void bindData(ViewHolder holder, Object item, int position) {
        bindRoot(holder, (CancellationBean.DataBean.RootBean) item, position);
    }


    /**
     * Sets filter status.
     *
     * @param type the type
     */
    public void setFilterStatus(String type) {
        // Only stores the value; rows already on screen keep their icon state until they are bound
        // again.
        filterStatus = type;
    }


    @SuppressLint("ResourceType")
    protected void bindRoot(ViewHolder holder, final CancellationBean.DataBean.RootBean item, final int position) {
        final TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        final TextView tv_change = (TextView) holder.getView(R.id.tv_change);
        final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        final ImageView im_shop = (ImageView) holder.getView(R.id.im_shop);
        final ImageView im_status = (ImageView) holder.getView(R.id.im_status);
        tv_time.setText(item.getCreateTime());
        tv_name.setText(item.getName());
        // The price is the candy count followed by the bean unit, e.g. 30 shows as 30糖豆.
        tv_price.setText(item.getCandy() + "糖豆");
        tv_change.setText("兑换码：" + item.getCode());
        if (item.getPicture() != null) {
            // Loads the picture at 50dp square with 5dp corners; a null picture clears the view so
            // a recycled row shows no old image.
            ImageLoader.loadRoundedImage(getContext(), item.getPicture(), DensityUtil.dp2px(50), DensityUtil.dp2px(50), im_shop, DensityUtil.dp2px(5));
        } else {
            im_shop.setImageDrawable(null);
        }
        // Only "0" hides the status icon; any other value, including the empty default, shows it.
        if (filterStatus.equals("0"))
            im_status.setVisibility(View.GONE);
        else
            im_status.setVisibility(View.VISIBLE);
    }

}
