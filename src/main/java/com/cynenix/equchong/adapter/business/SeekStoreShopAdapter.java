/*
 * Renders seckill and regular store items (SeckillListBean) as rows of item_store_shop. A full
 * bind goes from bindData to fillItem, which sets the title, prices, description, image, badges
 * and buy-button state. A re-bind carrying a "time" payload goes through the payload-aware
 * onBindViewHolder to bindPartial, which redraws only the button and countdown. Both paths choose
 * the button state with the same order of checks: seckill type, then remaining time, then stock,
 * then whether the item was already bought. showCountdown formats the remaining milliseconds as
 * HH:MM:SS.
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
import com.cynenix.equchong.model.NewsStoreShopBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ListUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/**
 * 秒杀商品列表的adapter
 */

public class SeekStoreShopAdapter extends RecyclerBaseAdapter {
    public SeekStoreShopAdapter(@NonNull Context context, @NonNull List data) {
        super(context, data);
    }

    @Override
    protected void bindData(ViewHolder holder, Object data, int position) {

        fillItem(holder, (NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean) data, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Every payload bind, empty or not, passes through bindPartial, which falls back to the
        // base class's full bind when there are no payloads.
        bindPartial((ViewHolder) holder, position, payloads);
    }

    public void bindPartial(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!ListUtil.isEmpty(payloads)) {
            // Only the first payload is examined, by its string value; any payload other than
            // "time" leaves the row untouched.
            switch (String.valueOf(payloads.get(0))) {
                case "time":
                    // The bean is re-read by position, so the redrawn state reflects changes made
                    // to it since the last full bind.
                    NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean bean = (NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean) getItem(position);
                    TextView bt_buy = (TextView) holder.getView(R.id.tv_status);
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);

                    //type:当前商品是否是秒杀商品（1是）
                    if (bean.getType() == 1) {
                        bt_buy.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.VISIBLE);
                        // The checks run in a fixed priority: positive remaining time first, then
                        // zero surplus, then flag. For example, a started item with surplus 0 and
                        // flag 1 shows 已抢完, not 已购买.
                        if (bean.getDifferenceTime() > 0) {
                            //秒杀未开始
                            bt_buy.setText("即将开抢");
                            bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                            tv_time.setVisibility(View.VISIBLE);
                            // showCountdown writes the text once per call, so the displayed time
                            // changes only when the row is bound again.
                            showCountdown(bean.getDifferenceTime(), tv_time, bt_buy);
                        } else {
                            //秒杀已开始
                            //秒杀商品剩余数量
                            if (bean.getSurplus() == 0) {
                                bt_buy.setText("已抢完");
                                bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                                tv_time.setVisibility(View.GONE);
                            } else {
                                //flag:判断当前秒杀商品是否购买过了（1已购买）
                                if (bean.getFlag() == 1) {
                                    bt_buy.setText("已购买");
                                    bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                                } else {
                                    bt_buy.setText("立即抢购");
                                    bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                                }
                                tv_time.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        //非秒杀商品
                        bt_buy.setVisibility(View.VISIBLE);
                        //秒杀商品剩余数量
                        if (bean.getSurplus() == 0) {
                            bt_buy.setText("已抢完");
                            bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                            tv_time.setVisibility(View.GONE);
                        } else {
                            //flag:判断当前秒杀商品是否购买过了（1已购买）
                            if (bean.getFlag() == 1) {
                                bt_buy.setText("已购买");
                                bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                            } else {
                                bt_buy.setText("立即抢购");
                                bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                            }
                            tv_time.setVisibility(View.GONE);
                        }
                        tv_time.setVisibility(View.GONE);
                    }

                    break;
            }
        } else {
            // With no payloads, the base class performs the full bind, which reaches fillItem
            // through bindData.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View itemView = inflateView(R.layout.item_store_shop, parent);
        return new ViewHolder(itemView);
    }

    protected void fillItem(final ViewHolder holder, final NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean bean, final int position) {
        TextView tv_title = (TextView) holder.getView(R.id.title);
        TextView tv_money = (TextView) holder.getView(R.id.money);
        ImageView shop = (ImageView) holder.getView(R.id.icon);
        TextView tv_baodou = (TextView) holder.getView(R.id.currency);
        TextView bt_buy = (TextView) holder.getView(R.id.tv_status);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        ImageView im_status = (ImageView) holder.getView(R.id.im_status);
        ImageView im_y = (ImageView) holder.getView(R.id.im_y);

        // Both values are turned into strings and split at the decimal point, and only the integer
        // part is shown. For example, a candy value of 12.5 yields "12", and a value printed
        // without a point, such as 30, yields the one-element array ["30"].
        String[] s1 = String.valueOf(bean.getCandy()).split("[.]");
        String[] s2 = String.valueOf(bean.getUnitPrice()).split("[.]");
        //糖豆金额
        tv_baodou.setText(s1[0] + "糖豆");
        //商品名称
        tv_title.setText(bean.getName());
        //商品原价
        tv_money.setPaintFlags(tv_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is OR-ed into the existing paint flags, so repeated binds of a
        // recycled view keep it set. The original price therefore appears crossed out beside the
        // candy price.
        tv_money.setText("￥" + s2[0]);
        //显示商品简介
        if (bean.getCommodityDescribe() != null) {
            tv_content.setText(bean.getCommodityDescribe());
        } else {
            // Setting an empty string clears any description left in a recycled row.
            tv_content.setText("");

        }
        //商品图片
        if (bean.getPicture1() != null) {
            ImageLoader.loadRoundedImage(getContext(), bean.getPicture1(), DensityUtil.dp2px(100), DensityUtil.dp2px(100), shop, DensityUtil.dp2px(5));
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous item's picture.
            shop.setImageDrawable(null);
        }
        //type:当前商品是否是秒杀商品（1是）
        if (bean.getType() == 1) {
            // This decision tree duplicates the one in bindPartial, so any change to states, texts
            // or backgrounds must be made in both places.
            bt_buy.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            //秒杀是否开始
            //秒杀未开始
            if (bean.getDifferenceTime() > 0) {
                bt_buy.setText("即将开抢");
                bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                tv_time.setVisibility(View.VISIBLE);
                showCountdown(bean.getDifferenceTime(), tv_time, bt_buy);
            } else {
                //秒杀商品剩余数量
                if (bean.getSurplus() == 0) {
                    bt_buy.setText("已抢完");
                    bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                    tv_time.setVisibility(View.GONE);
                } else {
                    //flag:判断当前秒杀商品是否购买过了（1已购买）
                    if (bean.getFlag() == 1) {
                        bt_buy.setText("已购买");
                        bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                    } else {
                        bt_buy.setText("立即抢购");
                        bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                    }
                    tv_time.setVisibility(View.GONE);
                }
            }
        } else {
            bt_buy.setVisibility(View.VISIBLE);
            //秒杀商品剩余数量
            if (bean.getSurplus() == 0) {
                bt_buy.setText("已抢完");
                bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                tv_time.setVisibility(View.GONE);
            } else {
                //flag:判断当前秒杀商品是否购买过了（1已购买）
                if (bean.getFlag() == 1) {
                    bt_buy.setText("已购买");
                    bt_buy.setBackgroundResource(R.drawable.round_99999f_r22);
                } else {
                    bt_buy.setText("立即抢购");
                    bt_buy.setBackgroundResource(R.drawable.gradient_orange_r22);
                }
                tv_time.setVisibility(View.GONE);
            }
            tv_time.setVisibility(View.GONE);
        }

        //判断是否销量好
        if (bean.getSellWellFlag() == 1) {
            // Both badges are set visible or gone explicitly on every bind, so a recycled row
            // never keeps a badge from another item.
            im_status.setVisibility(View.VISIBLE);
        } else {
            im_status.setVisibility(View.GONE);
        }
        //判断是否预售（1是）
        if (bean.getPreOrderFlag() == 1) {
            im_y.setVisibility(View.VISIBLE);
        } else {
            im_y.setVisibility(View.GONE);
        }
    }

    /**
     * 实时显示剩余时长
     */
    @SuppressLint("SetTextI18n")
    public void showCountdown(long time, final TextView tv_time, final TextView tv_status) {
        // Zero or negative time returns at once, leaving the text and button that the caller
        // already set.
        if (time <= 0) {
            return;
        }
        //申明时分秒变量
        Long hour, minute, second;
        try {
            // Integer division truncates to whole seconds, and hours are not capped at 24. For
            // example, 3,725,000 ms gives 3725 s, so hour 1, minute 62 - 60 = 2, second 3725 -
            // 3600 - 120 = 5, shown as "01:02:05".
            hour = time / 1000 / 60 / 60;
            minute = time / 1000 / 60 - (hour * 60);
            second = time / 1000 - (hour * 60 * 60) - (minute * 60);
            StringBuffer time1 = new StringBuffer();
            // Values from 0 to 9 get a leading "0"; larger values, including hours of 100 or more,
            // print all their digits.
            time1.append((hour > 9) ? "" : "0").append(hour).append(":")
                    .append((minute > 9) ? "" : "0").append(minute).append(":")
                    .append((second > 9) ? "" : "0").append(second);
            tv_time.setText("剩余 " + time1);
            // This branch runs only for a time of 1 to 999 ms, because 1000 or more gives a
            // nonzero field and 0 or less returned early. It hides the countdown and relabels the
            // button as 立即抢购.
            if (hour == 0 && minute == 0 && second == 0) {
                tv_time.setVisibility(View.GONE);
                tv_status.setText("立即抢购");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
