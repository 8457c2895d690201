/*
 * Binds each message entry into a row of the message list: merchant logo, product image, merchant
 * name, title, time and content. Each row wires three actions. Tapping the merchant name opens the
 * store screen, and tapping the look button opens a courier tracking page in the web screen. A
 * long press on the row reports its position to the OnPositionClickListener. The listener is set
 * through the chainable setter, and while none is set a long press does nothing here.
 */
package com.cynenix.equchong.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.MessageListBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class MessageListAdapter extends RecyclerBaseAdapter {

    private int selectedPosition = -1;
    int index=0;
    OnPositionClickListener positionListener;
    public MessageListAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new ViewHolder(inflateView(R.layout.item_message, parent));
    }

    @SuppressLint("ResourceType")
    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        // The cast is unchecked, so every list element must be a MessageListBean.DataBean.ListBean
        // or binding throws ClassCastException.
        bindItem(holder, (MessageListBean.DataBean.ListBean) item,position);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder holder, MessageListBean.DataBean.ListBean item, int position) {
        ImageView imLogo = holder.getView(R.id.im_logo);
        TextView tvName = holder.getView(R.id.name);
        TextView tvTitle = holder.getView(R.id.title);
        TextView tvTime = holder.getView(R.id.time);
        ImageView imShop = holder.getView(R.id.im_shop);
        TextView message = holder.getView(R.id.message);
        RelativeLayout rlAll = holder.getView(R.id.rl_all);
        TextView tvLook = holder.getView(R.id.tv_look);


        // Rows are recycled, so a missing image URL clears the drawable; otherwise the logo from
        // the row's previous item would stay visible.
        if(item.getMerchantImg()!=null){
            ImageLoader.loadRoundedImage(getContext(),item.getMerchantImg(), DensityUtil.dp2px(22), DensityUtil.dp2px(22),
                    imLogo, DensityUtil.dp2px(22));
        }else{
            imLogo.setImageDrawable(null);
        }
        if(item.getCommodityImg()!=null){
            ImageLoader.loadRoundedImage(getContext(), item.getCommodityImg(), DensityUtil.dp2px(70), DensityUtil.dp2px(70),
                    imShop, DensityUtil.dp2px(5));
        }else{
            imShop.setImageDrawable(null);
        }

        tvName.setText(item.getMerchantName());
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getCreateTime());
        message.setText(item.getContent());

        //点击商家名称进店
        tvName.setOnClickListener(v -> {
           openStore(item, v);
        });
        // The lambda captures the position from this bind and gets a fresh value whenever the row
        // is bound again.
        rlAll.setOnLongClickListener(v -> {
            if(positionListener!=null){
                positionListener.onPositionClick(position);
            }

            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run after the listener.
            return false;
        });
        tvLook.setOnClickListener(v-> {
            //按钮点击
            openLogistics(item, v);
        });
    }

    //商家进店
    public void openStore(MessageListBean.DataBean.ListBean item, View view) {
        Intent intent=new Intent(getContext(), StoreActivity.class);
        // The id is concatenated with an empty string, so StoreActivity receives merchantId as a
        // String extra, not a number.
        intent.putExtra("merchantId",""+item.getMerchantId());
        getContext().startActivity(intent);
    }
    //查看物流信息
    public void openLogistics(MessageListBean.DataBean.ListBean item, View view) {

        Intent intent = new Intent(getContext(), CarouselActivity.class);
        // The tracking URL is built by plain concatenation of the item's company code and tracking
        // number as query parameters.
        intent.putExtra("url","http://www.kuaidi100.com/chaxun?com="+item.getCompanyCode()+"&nu="+item.getNum());
        getContext().startActivity(intent);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MessageListAdapter setOnPositionClickListener(OnPositionClickListener listener) {
        // Returns this so the call can be chained after construction; a later call replaces the
        // earlier listener.
        positionListener = listener;
        return this;
    }

    public interface OnPositionClickListener {
        /**
         * Receives the adapter position captured when the long-pressed row was last bound.
         */
        void onPositionClick(int position);
    }

}
