/*
 * Binds order rows (MineOrderBean ListBean items) and opens the screens those rows link to.
 * bindData casts each item and hands it to bindOrder. bindOrder fills in shop, product, prices and
 * pictures, attaches click listeners built with this adapter, and chooses the status label and
 * visible actions from the order type. openStore, openExpressTracking, openOrderDetail and
 * openOrderDetailFromBadge each start an activity from the adapter's context. onActionClick
 * forwards a row position to an optional OnActionListener set through setActionListener.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.OrderDetailActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.MineOrderBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/**
 * @see 我的订单adapter
 */
public class MineOrderAdapter extends RecyclerBaseAdapter {
    private String status = "";

    /**
     * Instantiates a new Mine order adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public MineOrderAdapter(@NonNull Context context, @NonNull List<MineOrderBean.DataBean.ListBean> items) {
        super(context, items);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View View = inflateView(R.layout.item_newsmyorder, parent);
        return new ViewHolder(View);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void bindData(ViewHolder holder, Object item, int position) {
        bindOrder(holder, (MineOrderBean.DataBean.ListBean) item, position);
    }

    /**
     * Sets status.
     *
     * @param type the type
     */
    public void setStatus(String type) {
        status = type;
    }

    @SuppressLint("ResourceType")
    protected void bindOrder(ViewHolder holder, final MineOrderBean.DataBean.ListBean item, final int position) {
        TextView shopname = (TextView) holder.getView(R.id.shopname);
        TextView name = (TextView) holder.getView(R.id.name);
        ImageView im_shop = (ImageView) holder.getView(R.id.im_shop);
        ImageView im_head = (ImageView) holder.getView(R.id.im_head);
        TextView candy = (TextView) holder.getView(R.id.candy);
        TextView yprice = (TextView) holder.getView(R.id.yprice);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        if (item.getCommodityPicture() != null) {
            // Loads the product picture at 100dp square with 5dp corners; a null picture clears
            // the view so a recycled row does not keep the old image.
            ImageLoader.loadRoundedImage(getContext(), item.getCommodityPicture(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), im_shop, DensityUtil.dp2px(5));
        } else {
            im_shop.setImageDrawable(null);
        }
        if (item.getMerchantImg() != null) {
            // The merchant head image uses a corner radius equal to its 30dp size.
            com.cynenix.equchong.util.image.ImageLoader.loadRoundedImage(getContext(), item.getMerchantImg(),
                    DensityUtil.dp2px(30), DensityUtil.dp2px(30), im_head, DensityUtil.dp2px(30));
        } else {
            im_head.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new OrderItemClickListener(this, item));
        // A null description becomes empty text, so a recycled row does not show the previous
        // order's text.
        if (item.getCommodityInformation() == null) {
            tv_content.setText("");
        } else {
            tv_content.setText(item.getCommodityInformation());
        }
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_changenum = (TextView) holder.getView(R.id.tv_changenum);
        TextView tv_send = (TextView) holder.getView(R.id.tv_send);
        TextView tv_look = (TextView) holder.getView(R.id.tv_look);
        shopname.setText(item.getMerchantName());
        name.setText(item.getCommodityName());
        // The candy count gets the bean unit, e.g. 200 shows as 200糖豆, and the price below gets a
        // yuan sign.
        candy.setText(item.getCommodityCandy() + "糖豆");
        yprice.setText("￥" + item.getCommodityPrice());
        // setFlags adds strike-through to the paint's existing flags, marking the
        // original price as crossed out.
        yprice.getPaint().setFlags(yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // These listeners are built with this adapter and the row's item so they act on that
        // order; the send listener further down takes the position instead.
        tv_changenum.setOnClickListener(new ChangeNumClickListener(this, item));
        shopname.setOnClickListener(new ShopNameClickListener(this, item));
        // Order types 0 to 5 mean to be used, used, expired, awaiting shipment, shipped and
        // completed. Only type 0 shows the exchange-number action, and only type 4 shows send and
        // look. A type outside 0 to 5 matches no case, so the label and actions keep whatever
        // state the holder already had.
        switch (item.getOrderType()) {
            case 0:
                tv_status.setText("待使用");
                tv_changenum.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case 1:
                tv_status.setText("已使用");
                tv_changenum.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case 2:
                tv_status.setText("已失效");
                tv_changenum.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case 3:
                tv_status.setText("待发货");
                tv_changenum.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case 4:
                tv_status.setText("已发货");
                tv_changenum.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                tv_look.setVisibility(View.VISIBLE);
                // Kind 2 overrides the shipped layout: the label becomes awaiting receipt, and the
                // row shows the exchange-number action in place of send and look, the same actions
                // as type 0.
                if (item.getCommodityKind() == 2) {
                    tv_status.setText("待收货");
                    tv_changenum.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    tv_look.setVisibility(View.GONE);
                }
                break;
            case 5:
                tv_status.setText("已完成");
                tv_changenum.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
        }

        tv_look.setOnClickListener(new LookClickListener(this, item));
        // The position is captured at bind time, unlike the other listeners, which receive the
        // item.
        tv_send.setOnClickListener(new SendClickListener(this, position));
    }

    /**
     * Open store.
     *
     * @param item the item
     * @param view the view
     */
    public void openStore(MineOrderBean.DataBean.ListBean item, View view) {
        Intent intent = new Intent(getContext(), StoreActivity.class);
        // The merchant id is sent as text under merchantId; unlike BusinessAdapter, no isHot extra
        // is added.
        intent.putExtra("merchantId", item.getMerchantsId() + "");
        getContext().startActivity(intent);
    }

    /**
     * Open express tracking.
     *
     * @param item the item
     * @param view the view
     */
    public void openExpressTracking(MineOrderBean.DataBean.ListBean item, View view) {
        Intent intent = new Intent(getContext(), CarouselActivity.class);
        // The query carries the express company symbol as com and the tracking number as nu,
        // joined as they are; CarouselActivity receives the whole URL under url.
        intent.putExtra("url", "http://www.kuaidi100.com/chaxun?com=" + item.getExpressSymbol() + "&nu=" + item.getExpressNum());
        getContext().startActivity(intent);
    }


    /**
     * Open order detail.
     *
     * @param item the item
     * @param view the view
     */
    public void openOrderDetail(MineOrderBean.DataBean.ListBean item, View view) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", item.getOrderId() + "");
        getContext().startActivity(intent);
    }

    /**
     * Open order detail.
     *
     * @param item the item
     * @param view the view
     */
    public void openOrderDetailFromBadge(MineOrderBean.DataBean.ListBean item, View view) {
        // Builds the same intent as openOrderDetail, passing the order id as text under orderId.
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", item.getOrderId() + "");
        getContext().startActivity(intent);
    }

    /**
     * On action click.
     *
     * @param position the position
     * @param view     the view
     */
    public void onActionClick(int position, View view) {
        // With no listener set, the click is ignored; with one, the row position goes to onAction.
        if (actionListener != null) {
            actionListener.onAction(position);
        }
    }

    /**
     * Sets action listener.
     *
     * @param listener the click listener
     * @return the action listener
     */
    public MineOrderAdapter setActionListener(OnActionListener listener) {
        // Returns this so the call can be chained after construction; a later call replaces the
        // earlier listener.
        this.actionListener = listener;
        return this;
    }

    /**
     * Null until setActionListener is called, which is why onActionClick checks it first.
     */
    private OnActionListener actionListener;

    /**
     * The interface On action listener.
     */
    public interface OnActionListener {

        /**
         * On action.
         *
         * @param position the position
         */
        void onAction(int position);
    }
}
