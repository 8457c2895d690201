/*
 * Binds candy-bush commodity items into a RecyclerView, showing prices, picture, description,
 * merchant city, remaining stock and a status badge with an optional countdown. Each bind goes
 * through the payload form of onBindViewHolder: an empty payload list hands the row to the base
 * adapter for a full bind, while a "time" payload refreshes only the badge and timer. bindItemData
 * and updateCountdown share the same status rules, and for items already open they use
 * compareDateTimes on the item's now and end times to mark a finished sale. A row click hands the
 * item to CandyBushClickListener, and openDetail starts StoreShopDetailActivity with the item's
 * id.
 */
package com.cynenix.equchong.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.StoreShopBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ListUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CandyBushAdapter extends RecyclerBaseAdapter {

    public CandyBushAdapter(@NonNull Context context, @NonNull List mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        // Every list element must be a StoreShopBean.DataBeanX.DataBean, the same bean type
        // StoreShopAdapter uses, or this cast throws.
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
        ViewHolder holder = (ViewHolder) holderr;
        // All binds go through updateCountdown, which picks a full rebind or a countdown-only
        // refresh from the payloads.
        updateCountdown(holder,position,payloads);
    }


    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses item_candybush, which must contain every view id looked up in bindItemData and
        // updateCountdown.
        View view = inflateView(R.layout.item_candybush, parent);
        return new ViewHolder(view);
    }

    protected void bindItemData(ViewHolder holder, final StoreShopBean.DataBeanX.DataBean item, final int position) {
        TextView title = holder.getView(R.id.title);
        TextView money = holder.getView(R.id.money);
        ImageView icon = holder.getView(R.id.icon);
        TextView currency = holder.getView(R.id.currency);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView address = holder.getView(R.id.address);
        TextView surplus = holder.getView(R.id.surplus);
        TextView sold = holder.getView(R.id.sold);
        TextView content = holder.getView(R.id.content);



        // Only the part before the first dot is kept, so a value printed as 8.9 shows as 8 with no
        // rounding.
        String[] priceArry = String.valueOf(item.getCandy()).split("[.]");
        String[] priceArry2 = String.valueOf(item.getUnitPrice()).split("[.]");

        currency.setText(priceArry[0]+"糖豆");
        title.setText(item.getName());
        // Adding the flag with OR on every bind keeps the paint's other flags and is harmless when
        // a recycled row already has strike-through.
        money.getPaint().setFlags(money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        money.setText("￥"+priceArry2[0]);

        if (item.getPicture1() != null) {
            ImageLoader.loadRoundedImage(getContext(), item.getPicture1(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), icon, DensityUtil.dp2px(5));

        } else {
            // Clears the image so a recycled row does not show the previous item's picture.
            icon.setImageDrawable(null);
        }

        // Set to an empty string rather than left alone so a recycled row drops the previous
        // description.
        if(item.getCommodityDescribe() != null)
        {
            content.setText(item.getCommodityDescribe());
        }
        else
        {
            content.setText("");
        }



        // A new listener is attached on each bind so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new CandyBushClickListener(this, item));
        address.setText(item.getMerchantCity());
        surplus.setText(item.getSoldSurplus());

        // Only type 1 items show the badge; the else branch hides both badge and timer and blanks
        // the surplus text.
        if(item.getType()==1)
        {

            tv_status.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            // A positive time remaining wins over every other state, so the countdown shows even
            // if stock is already 0.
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
                // the sale has already ended when the end time lies before the current time
                int state = compareDateTimes(item.getNowTime(),item.getEndTime());
                // Only result 1 overrides the badge; equal times (2) and unparsable times (0) keep
                // the "已购买" or "立即抢购" state set just above.
                if(state==1)
                {
                    tv_status.setText("已结束");
                    tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                }

                tv_time.setVisibility(View.GONE);
            }
        }
        else
        {
            // surplus is cleared here but not in the partial refresh, which only touches tv_status
            // and tv_time.
            tv_status.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            surplus.setText("");
        }


    }



    public void updateCountdown(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads){
        if (ListUtil.isEmpty(payloads)) {
            // No payload means a full bind, carried out by the base adapter.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read; a non-empty list whose first entry is not "time"
            // leaves the row as it was.
            if ("time".equals(String.valueOf(payloads.get(0)))) {
                // Re-reads the item so the refresh uses its current differenceTime, surplus, flag
                // and times.
                final StoreShopBean.DataBeanX.DataBean item = (StoreShopBean.DataBeanX.DataBean) this.getItem(position);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_time = holder.getView(R.id.tv_time);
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
                        // Repeats the end-time check from bindItemData so a partial refresh cannot
                        // revert a finished sale to an active badge.
                        int state = compareDateTimes(item.getNowTime(),item.getEndTime());
                        if(state==1)
                        {
                            tv_status.setText("已结束");
                            tv_status.setBackgroundResource(R.drawable.round_99999f_r22);
                        }
                        tv_time.setVisibility(View.GONE);
                    }
                }
                else
                {
                    tv_status.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                }
            }
        }
    }




    public void openDetail(StoreShopBean.DataBeanX.DataBean item, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        // The id is sent as a String extra under "commodityId"; the "" + prefix turns a numeric id
        // into text.
        intent.putExtra("commodityId","" + item.getId());
        getContext().startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    public void showCountdown(long mss, TextView tv_time, TextView tv_status) {
        // Non-positive input returns without touching either view.
        if (mss <= 0) return;
        long hours;
        long minutes;
        long seconds;
        try {
            // For mss = 45,296,000 ms: hours = 12, minutes = 754 − 720 = 34, seconds = 45,296 −
            // 43,200 − 2,040 = 56, shown as "剩余 12:34:56".
            hours = mss / (60 * 60 * 1000);
            minutes = mss / (60 * 1000) - hours * 60;
            seconds = mss / 1000 - hours * 60 * 60 - minutes * 60;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            tv_time.setText("剩余 " + (hours <= 9 ? "0" : "") + hours + ":" + (minutes <= 9 ? "0" : "") + minutes + ":" +
                    (seconds <= 9 ? "0" : "") + seconds);

            // Reached only for 1 to 999 ms; the timer is hidden and the badge text changes, but
            // its background stays as the caller set it.
            if (hours == 0 && minutes == 0 && seconds == 0) {

                tv_time.setVisibility(View.GONE);
                tv_status.setText("立即抢购");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1: end before now, 2: equal, 3: end after now, 0: unparsable
    public int compareDateTimes(String NowTime,String EndTime){
        // Both strings must start with a yyyy-MM-dd HH:mm value; parse reads that leading part and
        // ignores any trailing text such as seconds, so times within the same minute compare as
        // equal.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int result=0;
        try {
            Date nDt=sdf.parse(NowTime);
            Date eDt=sdf.parse(EndTime);

            // For example, an end time one minute before now gives 1, which the callers show as a
            // finished sale.
            if(eDt.getTime()<nDt.getTime()){
                result=1;
            }else if(eDt.getTime()==nDt.getTime()){
                result=2;
            }else if(eDt.getTime()>nDt.getTime()){
                result=3;
            }

        }catch (Exception e){

        }
        // Any exception while parsing is caught and ignored, so a bad or missing time returns 0
        // and the badge is left unchanged.
        return result;
    }
}
