/*
 * Binds shop commodity items into a RecyclerView list, showing name, prices, picture, description
 * and a status badge with an optional countdown. Every bind goes through the payload form of
 * onBindViewHolder, which passes empty-payload binds to the base adapter and handles a "time"
 * payload itself by refreshing only the badge and the countdown text. bindItemData and
 * updateCountdown apply the same status rules, in the same order, to tv_status and tv_time, and
 * both call showCountdown to format the remaining milliseconds. Holders are recycled, so each
 * branch sets text, background and visibility explicitly instead of relying on layout defaults.
 */
package com.cynenix.equchong.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.StoreShopBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ListUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

public class StoreShopAdapter extends RecyclerBaseAdapter {
    public StoreShopAdapter(@NonNull Context context, @NonNull List mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        // Overrides the base adapter's per-item hook; every element of the list must be a
        // StoreShopBean.DataBeanX.DataBean or this cast throws ClassCastException.
        bindItemData(holder, (StoreShopBean.DataBeanX.DataBean) item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holdr = createItemHolder(parent,viewType);
        return holdr;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderr, final int position, @NonNull List<Object> payloads) {
        // The cast holds because onCreateViewHolder only ever returns holders built by
        // createItemHolder.
        ViewHolder holder = (ViewHolder) holderr;
        // Routes both full and payload binds through updateCountdown, which decides between a full
        // rebind and a partial countdown refresh.
        updateCountdown(holder,position,payloads);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflateView(R.layout.item_store_shop, parent);
        return new ViewHolder(view);
    }


    protected void bindItemData(ViewHolder holder, final StoreShopBean.DataBeanX.DataBean item, final int position) {
        TextView title = holder.getView(R.id.title);
        TextView money = holder.getView(R.id.money);
        ImageView icon = holder.getView(R.id.icon);
        TextView currency = holder.getView(R.id.currency);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);


        // The "[.]" regex matches a literal dot, so only the integer part is kept: a value printed
        // as 12.5 becomes 12, truncating rather than rounding.
        String[] priceArry = String.valueOf(item.getCandy()).split("[.]");
        String[] priceArry2 = String.valueOf(item.getUnitPrice()).split("[.]");

        currency.setText(priceArry[0]+"糖豆");
        title.setText(item.getName());
        // setFlags adds strike-through to the paint's existing flags, so the unit price
        // appears crossed out.
        money.getPaint().setFlags(money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        money.setText("￥"+priceArry2[0]);
        // Cleared explicitly so a recycled row does not keep the previous item's description.
        if(item.getCommodityDescribe()!= null)
        {
            tv_content.setText(item.getCommodityDescribe());
        }
        else
        {
            tv_content.setText("");
        }

        if (item.getPicture1() != null) {
            ImageLoader.loadRoundedImage(getContext(), item.getPicture1(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), icon, DensityUtil.dp2px(5));

        } else {
            // Clears the image so a recycled row does not show the previous item's picture.
            icon.setImageDrawable(null);
        }

        // Items with type 1 are the only ones that can show a countdown; every branch below sets
        // tv_time's visibility because a reused holder may still show the last item's timer.
        if(item.getType()==1)
        {

            tv_status.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            // A positive time remaining is checked first, so an item that has not opened yet shows
            // "即将开抢" even when its surplus is 0.
            if(item.getDifferenceTime()>0)
            {
                tv_status.setText("即将开抢");
                tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                tv_time.setVisibility(View.VISIBLE);
                showCountdown(item.getDifferenceTime(),tv_time,tv_status);
            }else if(item.getSurplus()==0)
            {
                tv_status.setText("已抢完");
                tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                tv_time.setVisibility(View.GONE);
            }
            else
            {
                // With stock left, flag 1 switches the badge to the grey "已购买" style; any other
                // flag value gives the orange "立即抢购" badge.
                if(item.getFlag()==1)
                {
                    tv_status.setText("已购买");
                    tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                }
                else
                {
                    tv_status.setText("立即抢购");
                    tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                }
                tv_time.setVisibility(View.GONE);
            }
        }
        else
        {
            // Other types skip the countdown check entirely and go straight to the surplus and
            // flag checks.
            tv_status.setVisibility(View.VISIBLE);

            if(item.getSurplus()==0)
            {
                tv_status.setText("已抢完");
                tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                tv_time.setVisibility(View.GONE);
            }
            else
            {
                if(item.getFlag()==1)
                {
                    tv_status.setText("已购买");
                    tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                }
                else
                {
                    tv_status.setText("立即抢购");
                    tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                }
                tv_time.setVisibility(View.GONE);

            }
            tv_time.setVisibility(View.GONE);


        }
    }


    public void updateCountdown(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads){
        // With no payload the base adapter performs the full bind of this position.
        if (ListUtil.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is inspected; a non-empty payload list whose first entry is
            // not "time" leaves the row unchanged.
            if ("time".equals(String.valueOf(payloads.get(0)))) {
                // Re-reads the item at this position so the status reflects its current
                // differenceTime, surplus and flag.
                final StoreShopBean.DataBeanX.DataBean item = (StoreShopBean.DataBeanX.DataBean) this.getItem(position);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_time = holder.getView(R.id.tv_time);
                // Must stay in step with the status logic in bindItemData, or a partial refresh
                // would show a different badge than a full bind.
                if(item.getType()==1)
                {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    if(item.getDifferenceTime()>0)
                    {
                        tv_status.setText("即将开抢");
                        tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                        tv_time.setVisibility(View.VISIBLE);
                        showCountdown(item.getDifferenceTime(),tv_time,tv_status);
                    }
                    else if(item.getSurplus()==0)
                    {
                        tv_status.setText("已抢完");
                        tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                        tv_time.setVisibility(View.GONE);
                    }
                    else
                    {
                        if(item.getFlag()==1)
                        {
                            tv_status.setText("已购买");
                            tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                        }
                        else
                        {
                            tv_status.setText("立即抢购");
                            tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                        }
                        tv_time.setVisibility(View.GONE);
                    }
                }
                else
                {
                    tv_status.setVisibility(View.VISIBLE);

                    if(item.getSurplus()==0)
                    {
                        tv_status.setText("已抢完");
                        tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                        tv_time.setVisibility(View.GONE);
                    }
                    else
                    {
                        if(item.getFlag()==1)
                        {
                            tv_status.setText("已购买");
                            tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                        }
                        else
                        {
                            tv_status.setText("立即抢购");
                            tv_status.setBackgroundResource(R.drawable.gradient_orange_r22);
                        }
                        tv_time.setVisibility(View.GONE);

                    }
                    tv_time.setVisibility(View.GONE);
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    public void showCountdown(long mss, TextView tv_time, TextView tv_status) {
        // Zero or negative input returns at once, leaving tv_time and tv_status with whatever text
        // they already had.
        if (mss <= 0) return;
        long hours;
        long minutes;
        long seconds;
        try {
            // mss is treated as milliseconds: for 3,725,000 ms, hours = 1, minutes = 62 − 60 = 2
            // and seconds = 3725 − 3600 − 120 = 5.
            hours = mss / (60 * 60 * 1000);
            minutes = mss / (60 * 1000) - hours * 60;
            seconds = mss / 1000 - hours * 60 * 60 - minutes * 60;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Values up to 9 get a leading zero, so the example above shows "剩余 01:02:05"; hours
            // above 99 print with three or more digits.
            tv_time.setText("剩余 " + (hours <= 9 ? "0" : "") + hours + ":" + (minutes <= 9 ? "0" : "") + minutes + ":" +
                    (seconds <= 9 ? "0" : "") + seconds);

            // All three reach 0 only for inputs between 1 and 999 ms, which hides the timer and
            // switches the badge text while keeping the background the caller set.
            if (hours == 0 && minutes == 0 && seconds == 0) {

                tv_time.setVisibility(View.GONE);
                tv_status.setText("立即抢购");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
