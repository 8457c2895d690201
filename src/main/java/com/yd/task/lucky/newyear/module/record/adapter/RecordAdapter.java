/*
 * Feeds a RecyclerView with order and reward records for one fragment. addAllData adopts the first
 * list and appends later ones, clear empties it, and every change triggers a full rebind.
 * onBindViewHolder maps each record's type and status to a name, a status label, its colours and
 * padding, and the row's enabled state, then attaches a RecordAdapter$1 click listener for that
 * record. setAnimation slides in only rows past the highest position seen so far; clear resets
 * that mark to 0.
 */
package com.yd.task.lucky.newyear.module.record.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.DensityUtils;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.record.adapter.holder.RecordViewHolder;
import com.yd.task.lucky.newyear.pojo.profile.order.OrderPoJo;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
    /**
     * Null until the first addAllData. The first list is kept by reference, so later appends and
     * clears change the caller's list too.
     */
    private List<OrderPoJo> orderPoJos;
    /**
     * Highest position animated so far. It starts at 0, so row 0 never animates, because 0 > 0 is
     * false.
     */
    private int lastPosition;

    /**
     * Package-private so the row click listener can pass it to Navigator.
     */
    final Fragment fragment;

    public RecordAdapter(Fragment fragment) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    /**
     * 添加数据
     */
    public void addAllData(List<OrderPoJo> orderPoJos) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null page is ignored and nothing is redrawn.
        if (orderPoJos == null) {
            return;
        }
        if (this.orderPoJos == null) {
            this.orderPoJos = orderPoJos;
        } else {
            this.orderPoJos.addAll(orderPoJos);
        }
        // Rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void clear() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing happens before the first data arrives. Afterwards the list is emptied but kept,
        // so the next addAllData appends into the same instance.
        if (this.orderPoJos != null) {
            this.orderPoJos.clear();
            // Resetting the mark lets rows animate again after a refresh.
            this.lastPosition = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Zero rows until data has been added.
        if (orderPoJos == null) {
            return 0;
        }
        return orderPoJos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder recordViewHolder, int position) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Relies on getItemCount, so the list must not change without a notify.
        final OrderPoJo orderPoJo = orderPoJos.get(position);

        recordViewHolder.picImageView.setVisibility(TextUtils.isEmpty(orderPoJo.icon) ? View.GONE : View.VISIBLE);
        ImageLoadManager.getInstance().loadImage(orderPoJo.icon, recordViewHolder.picImageView);

        String name = orderPoJo.name;
        // Stays empty for any type and status pair that no branch below handles.
        String status = "";

        // Type 2 shows a count and cannot be tapped, e.g. name "Coin" and num 5 give "Coin ×5",
        // with the label hidden.
        if (orderPoJo.type == 2) {
            name = orderPoJo.name + " ×" + orderPoJo.num;
            recordViewHolder.itemView.setEnabled(false);
            recordViewHolder.orderStatusTextView.setEnabled(false);
            recordViewHolder.orderStatusTextView.setVisibility(View.GONE);
        } else if (orderPoJo.type == 4) {
            // Type 4 statuses: -2 is "go redeem" and 0 is "fill in shipping info", both clickable;
            // 1 is "awaiting shipment" and disabled; 2 is handled below. Only -2, 0 and 2 with an
            // order id have actions in RecordAdapter$1.
            if (orderPoJo.status == -2) {
                recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                recordViewHolder.itemView.setEnabled(true);
                recordViewHolder.orderStatusTextView.setEnabled(true);
                status = "去兑换 ＞";
            } else if (orderPoJo.status == 0) {
                recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                recordViewHolder.itemView.setEnabled(true);
                recordViewHolder.orderStatusTextView.setEnabled(true);
                status = "填写收货信息 ＞";
            } else if (orderPoJo.status == 1) {
                recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                recordViewHolder.itemView.setEnabled(false);
                recordViewHolder.orderStatusTextView.setEnabled(false);
                status = "待发货";
            } else if (orderPoJo.status == 2) {
                // Without an order id the red "order in delivery" label shows, and the click
                // listener ignores taps because it needs the id.
                if (TextUtils.isEmpty(orderPoJo.orderId)) {
                    recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                    recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_red);
                    status = "订单配送中";
                } else {
                    recordViewHolder.itemView.setEnabled(true);
                    recordViewHolder.orderStatusTextView.setEnabled(true);
                    recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                    recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                    status = "查看订单号 ＞";
                }
            }

            // Only these four statuses show the label, with 10dp horizontal and 2dp vertical
            // padding; for any other status it is hidden.
            if (orderPoJo.status == 1 || orderPoJo.status == 2 || orderPoJo.status == 0 || orderPoJo.status == -2) {
                recordViewHolder.orderStatusTextView.setText(status);
                recordViewHolder.orderStatusTextView.setVisibility(View.VISIBLE);
                int padding = DensityUtils.dip2px(10.0F);
                int paddingVertical = DensityUtils.dip2px(2.0F);
                recordViewHolder.orderStatusTextView.setPadding(padding, paddingVertical, padding, paddingVertical);
            } else {
                recordViewHolder.orderStatusTextView.setVisibility(View.GONE);
            }
        } else if (orderPoJo.type == 3 || orderPoJo.type == 1) {
            // Types 1 and 3 start with a disabled amber "+ num" label without padding, e.g. num 20
            // gives "+ 20".
            recordViewHolder.itemView.setEnabled(false);
            recordViewHolder.orderStatusTextView.setEnabled(false);
            recordViewHolder.orderStatusTextView.setBackgroundColor(Color.TRANSPARENT);
            recordViewHolder.orderStatusTextView.setTextColor(Color.parseColor("#F7B500"));
            recordViewHolder.orderStatusTextView.setText(String.format("+ %s", orderPoJo.num));
            recordViewHolder.orderStatusTextView.setPadding(0, 0, 0, 0);
            recordViewHolder.orderStatusTextView.setVisibility(View.VISIBLE);

            // Type 3 then replaces that label: -2 becomes a clickable "go redeem" and -1 a
            // disabled "redeemed". Any other status hides it, so "+ num" stays visible only for
            // type 1.
            if (orderPoJo.type == 3) {
                if (orderPoJo.status == -2) {
                    recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                    recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                    recordViewHolder.itemView.setEnabled(true);
                    recordViewHolder.orderStatusTextView.setEnabled(true);
                    status = "去兑换 ＞";
                } else if (orderPoJo.status == -1) {
                    recordViewHolder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                    recordViewHolder.orderStatusTextView.setTextColor(Color.WHITE);
                    recordViewHolder.itemView.setEnabled(false);
                    recordViewHolder.orderStatusTextView.setEnabled(false);
                    status = "已兑换";
                }

                if (orderPoJo.status == -1 || orderPoJo.status == -2) {
                    recordViewHolder.orderStatusTextView.setText(status);
                    recordViewHolder.orderStatusTextView.setVisibility(View.VISIBLE);
                    int padding = DensityUtils.dip2px(10.0F);
                    int paddingVertical = DensityUtils.dip2px(2.0F);
                    recordViewHolder.orderStatusTextView.setPadding(padding, paddingVertical, padding, paddingVertical);
                } else {
                    recordViewHolder.orderStatusTextView.setVisibility(View.GONE);
                }
            }
        }

        recordViewHolder.nameTextView.setText(name);
        recordViewHolder.timeTextView.setText(orderPoJo.createTime);
        // A new listener on each bind captures the current record, so a recycled holder never acts
        // on the record it showed before.
        recordViewHolder.itemView.setOnClickListener(clickListener(orderPoJo));

        setAnimation(recordViewHolder.itemView, position);
    }

    private View.OnClickListener clickListener(OrderPoJo orderPoJo) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The listener keeps this adapter to reach its fragment.
        return new RecordAdapter$1(this, orderPoJo);
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RecordViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lucky_item_record, viewGroup, false));
    }

    private synchronized void setAnimation(View itemView, int position) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil.printE(position + " : " + lastPosition);
        // Only rows past the mark animate. With lastPosition 3, binding 5 animates and moves the
        // mark to 5; binding 4 afterwards does not animate.
        if (position > lastPosition) {
            //从下往上显示
            Animation scaleAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.lucky_list_item_bottom_in);
            itemView.startAnimation(scaleAnimation);
            lastPosition = position;
        }
    }

}
