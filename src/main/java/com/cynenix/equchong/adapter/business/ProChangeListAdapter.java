/*
 * Shows resale order entries (ProChangeListBean.DataBean.ListBean) as rows of item_changeprolist
 * and turns taps into navigation. bindData overrides the base hook, casts the row object and hands
 * it to fillItem, while onCreateViewHolder delegates inflation to createItemViewHolder. fillItem
 * writes the texts and two rounded images, then attaches two click handlers. A tap on the row
 * opens OrderDetailActivity with the order id, and a tap on the shop name opens StoreActivity with
 * the merchant id, each id passed as a String extra.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.OrderDetailActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.ProChangeListBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class ProChangeListAdapter  extends RecyclerBaseAdapter {

    public ProChangeListAdapter(@NonNull Context context, @NonNull List data) {
        super(context, data);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void bindData(ViewHolder holder, Object data, int position) {
        // The cast assumes every element of the list given to the constructor is a ListBean; any
        // other element type throws ClassCastException here.
        fillItem(holder, (ProChangeListBean.DataBean.ListBean) data, position);
    }

    /*
     *跳转卖家店铺
     */
    public void openStore(ProChangeListBean.DataBean.ListBean bean,View view){
        Intent intent=new Intent(getContext(), StoreActivity.class);
        // Appending an empty string turns the merchant id into its string form, so StoreActivity
        // receives a String extra whatever type getMerchantId returns.
        intent.putExtra("merchantId",bean.getMerchantId()+"");
        // Starting an activity from the adapter's context without FLAG_ACTIVITY_NEW_TASK works
        // only when that context is an Activity.
        getContext().startActivity(intent);
    }

    /*
     *创建 Item ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);

    }

    /*
     *绑定数据到item
     */
    @SuppressLint("ResourceType")
    protected void fillItem(final ViewHolder holder, final ProChangeListBean.DataBean.ListBean bean, final int position){
        TextView tvName= (TextView) holder.getView(R.id.shopname);
        TextView backName=(TextView) holder.getView(R.id.name);
        ImageView shop = (ImageView) holder.getView(R.id.im_shop);
        ImageView im_head = (ImageView) holder.getView(R.id.im_head);
        TextView tvIntro= (TextView) holder.getView(R.id.tv_content);
        TextView proName = (TextView) holder.getView(R.id.candy);
        TextView proTime= (TextView) holder.getView(R.id.time);
        TextView proPrice = (TextView) holder.getView(R.id.allprice);
        tvName.setText(bean.getMerchantName());
        backName.setText(bean.getCommodityName());
        // A null image URL skips the load and clears the ImageView.
        if (bean.getCommodityImg() != null) {
            // The product image is requested at 100 dp square, converted to pixels, with a 5 dp
            // corner radius.
            ImageLoader.loadRoundedImage(getContext(), bean.getCommodityImg(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), shop, DensityUtil.dp2px(5));
        } else {
            shop.setImageDrawable(null);
        }
        if (bean.getMerchantImg() != null) {
            // The merchant avatar's corner radius is as large as its 30 dp side, far rounder than
            // the 5 dp product image.
            ImageLoader.loadRoundedImage(getContext(), bean.getMerchantImg(), DensityUtil.dp2px(30), DensityUtil.dp2px(30), im_head, DensityUtil.dp2px(30));
        } else {
            im_head.setImageDrawable(null);
        }
        tvIntro.setText(bean.getCommodityDescribe());
        proName.setText("数量:" + bean.getBuyCount());
        proTime.setText("下单时间：" + bean.getCreateTime());
        proPrice.setText("合计 " + bean.getBeanCount() + "糖豆");

        // Listeners are reattached on every bind and capture this bind's bean, so a recycled row
        // opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              openOrderDetail(bean,view);
            }
        });
        // Because the shop name has its own click listener, taps on it open the store and do not
        // also reach the row's order-detail listener.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openStore(bean,v);
            }
        });
    }
    /*
     *创建Item ViewHolder
     */
    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View itemView = inflateView(R.layout.item_changeprolist, parent);
        return new ViewHolder(itemView);
    }
    /*
     *跳转订单详情
     */
    public void openOrderDetail(ProChangeListBean.DataBean.ListBean bean , View position){
        Intent intent=new Intent(getContext(), OrderDetailActivity.class);
        // The order id comes from getResellOrder and is stringified the same way as the merchant
        // id; the fixed type "0" is the only other extra.
        intent.putExtra("orderId",bean.getResellOrder()+"");
        intent.putExtra("type","0");
        getContext().startActivity(intent);

    }
}
