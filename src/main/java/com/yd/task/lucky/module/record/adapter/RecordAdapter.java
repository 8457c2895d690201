/*
 * Shows a user's order and reward records in a RecyclerView and reacts to taps on them. Data
 * arrives through addAllData: the first list is kept as the backing list and later pages are
 * appended to it, while clear empties it and resets the animation marker. onBindViewHolder styles
 * each row by its type and status, attaches a click listener built for that row's item, and slides
 * in rows whose position is beyond the highest one animated so far. Tapping a status-0 row opens
 * the order screen through the Navigator. Tapping a status-2 row that has an order id opens a
 * dialog that can copy that id.
 */
package com.yd.task.lucky.module.record.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.record.adapter.holder.RecordViewHolder;
import com.yd.task.lucky.pojo.profile.order.OrderPoJo;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
    /**
     * Passed to the Navigator as the starting point when a status-0 row is tapped.
     */
    final Fragment fragment;
	private List<OrderPoJo> orderPoJos;
    /**
     * Highest position animated so far. Only larger positions animate, so scrolling back up does
     * not replay the effect. Because it starts at 0, position 0 never animates: binding 0, 1, 2
     * animates only 1 and 2.
     */
    private int lastPosition;

    public RecordAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a listener bound to one item. Rows whose status is neither 0 nor 2, and status-2 rows
     * with an empty orderId, do nothing when tapped.
     */
    private View.OnClickListener clickListener(final OrderPoJo orderPoJo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderPoJo.status == 0) {
                    Navigator.getInstance().navigateToOrderActivity(fragment, orderPoJo.productPoJo);
                } else
                    if (orderPoJo.status == 2 && !TextUtils.isEmpty(orderPoJo.orderId)) {
                		final TipDialogFragment dialogFragment = new TipDialogFragment();
                		HelpPoJo helpPoJo = new HelpPoJo();
                		helpPoJo.button = "复制";
                		helpPoJo.title = "订单号";
                		// The dialog text is the order id and the express value joined by one
                		// space, but the copy button copies only the id.
                		helpPoJo.desc = orderPoJo.orderId + " " + orderPoJo.express;
                		dialogFragment.setOnSubmitClickListener(new View.OnClickListener() {
                		    @Override
                		    public void onClick(View view) {
                		        // copy the order number and close the dialog
                		        ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                		        if (clipboardManager != null) {
                		            // The clip gets a null label and holds the orderId alone.
                		            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, orderPoJo.orderId));
                		        }
                		        dialogFragment.dismiss();
                		    }
                		});
                		Bundle args = new Bundle();
                		// The dialog content is passed as a serialized HelpPoJo under this fixed
                		// bundle key.
                		args.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
                		// The row's context must be a FragmentActivity to reach its fragment
                		// manager; any other context throws ClassCastException here.
                		dialogFragment.showDialog(((FragmentActivity) v.getContext()).getSupportFragmentManager(), args);
					
                }
            }
        };
    }

    private void setAnimation(View view, int position) {
        // The comparison and the update of lastPosition happen under one lock.
        synchronized (this) {
            LogUtil.printE(position + " : " + this.lastPosition);
            if (position > this.lastPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.lucky_list_item_bottom_in));
                this.lastPosition = position;
            }
        }
    }

    public void addAllData(List<OrderPoJo> orderPoJos) {
        if (orderPoJos == null) return;
        // The first non-null list is kept by reference, so later pages are appended into the
        // caller's list. That list must support addAll and clear.
        if (this.orderPoJos == null) {
            this.orderPoJos = orderPoJos;
        } else {
            this.orderPoJos.addAll(orderPoJos);
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing if no data has ever been added. Resetting lastPosition lets rows animate again
     * after a reload.
     */
    public void clear() {
        if (orderPoJos != null) {
            orderPoJos.clear();
            this.lastPosition = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 until the first addAll, so the adapter can be attached before any data
        // arrives.
        return orderPoJos == null ? 0 : orderPoJos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        OrderPoJo orderPoJo = orderPoJos.get(position);
        // The image view is hidden when the icon is empty, but loadImage is still called with that
        // value.
        holder.picImageView.setVisibility(TextUtils.isEmpty(orderPoJo.icon) ? View.GONE : View.VISIBLE);
        ImageLoadManager.getInstance().loadImage(orderPoJo.icon, holder.picImageView);
        String name = orderPoJo.name;
        // Type 4 rows show a status pill whose text, background and enabled state depend on
        // status. Status 0 (fill in delivery info) and status 2 with an orderId (view order
        // number) are enabled. Status 1 (awaiting shipment) is disabled. Status 2 without an
        // orderId shows the red in-delivery text.
        if (orderPoJo.type == 4) {
            String statusText = "";
            if (orderPoJo.status == 0) {
                holder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                holder.orderStatusTextView.setTextColor(Color.WHITE);
                holder.itemView.setEnabled(true);
                holder.orderStatusTextView.setEnabled(true);
                statusText = "填写收货信息 ＞";
            } else if (orderPoJo.status == 1) {
                holder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                holder.orderStatusTextView.setTextColor(Color.WHITE);
                holder.itemView.setEnabled(false);
                holder.orderStatusTextView.setEnabled(false);
                statusText = "待发货";
            } else if (orderPoJo.status == 2) {
                if (TextUtils.isEmpty(orderPoJo.orderId)) {
                    holder.orderStatusTextView.setTextColor(Color.WHITE);
                    holder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_red);
                    statusText = "订单配送中";
                } else {
                    holder.itemView.setEnabled(true);
                    holder.orderStatusTextView.setEnabled(true);
                    holder.orderStatusTextView.setTextColor(Color.WHITE);
                    holder.orderStatusTextView.setBackgroundResource(R.drawable.lucky_order_status_yellow);
                    statusText = "查看订单号 ＞";
                }
            }
            // Any status other than 0, 1 or 2 leaves the text empty, yet the pill stays visible.
            holder.orderStatusTextView.setText(statusText);
            holder.orderStatusTextView.setVisibility(View.VISIBLE);
            // Padding of 10dp horizontally and 2dp vertically is set on every type-4 bind, because
            // the type 1/3 branch zeroes the padding on holders that may be recycled into type-4
            // rows.
            int px101 = DensityUtils.dip2px(10.0F);
            int px1 = DensityUtils.dip2px(2.0F);
            holder.orderStatusTextView.setPadding(px101, px1, px101, px1);
        } else if (orderPoJo.type == 2) {
            // Type 2 appends the quantity to the name, e.g. name "Coin" with num 5 becomes "Coin
            // ×5", and the status view is hidden.
            name = orderPoJo.name + " ×" + orderPoJo.num;
            holder.itemView.setEnabled(false);
            holder.orderStatusTextView.setEnabled(false);
            holder.orderStatusTextView.setVisibility(View.GONE);
        } else if (orderPoJo.type == 3 || orderPoJo.type == 1) {
            holder.itemView.setEnabled(false);
            holder.orderStatusTextView.setEnabled(false);
            holder.orderStatusTextView.setBackgroundColor(Color.TRANSPARENT);
            holder.orderStatusTextView.setTextColor(Color.parseColor("#F7B500"));
            holder.orderStatusTextView.setText(String.format("+ %s", orderPoJo.num));
            holder.orderStatusTextView.setPadding(0, 0, 0, 0);
            holder.orderStatusTextView.setVisibility(View.VISIBLE);
        }
        holder.nameTextView.setText(name);
        holder.timeTextView.setText(orderPoJo.createTime);
        // A fresh listener is attached on every bind so a recycled holder always acts on its
        // current item.
        holder.itemView.setOnClickListener(clickListener(orderPoJo));
        // Runs after all fields are set, so the animation plays on the fully bound row.
        setAnimation(holder.itemView, position);
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return new RecordViewHolder(
            LayoutInflater.from(parent.getContext()).inflate( R.layout.lucky_item_record, parent, false)
        );
    }

}
