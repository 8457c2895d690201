/*
 * Lists power bank types as single-choice options, with a quantity stepper shown only under the
 * chosen option. Selection and quantity live in two adapter-wide fields, so the whole list has one
 * quantity rather than one per row. Choosing a different option resets it to 1. The minus and plus
 * buttons move it by one within 1 to 99. Tapping the number opens QuantityDialog, whose
 * confirmation QuantityChangeHandler writes back. Callers read the outcome through
 * getSelectedPosition and getQuantity.
 */
package com.cynenix.equchong.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.dialog.QuantityDialog;
import com.cynenix.equchong.model.AskPortableListBean;
import com.cynenix.equchong.util.ToastUtils;

import java.util.List;

public class AskPortableListAdapter extends RecyclerBaseAdapter {
    /**
     * -1 means no option is chosen.
     */
    private int selectedPosition = -1;
    /**
     * Package-private so QuantityChangeHandler can set it after the dialog confirms.
     */
    int quantity = 1;
    private QuantityListener quantityListener;
    /**
     * Field initializers run after the superclass constructor, so this getContext() call happens
     * after super(context, list). One dialog instance is reused for every row.
     */
    QuantityDialog quantityDialog = new QuantityDialog(getContext());

    public AskPortableListAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_askportable, parent));
    }

    @SuppressLint("ResourceType")
    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        bindItem(holder, (AskPortableListBean.DataBean.ListBean) item, position);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder holder, AskPortableListBean.DataBean.ListBean item, int position) {
        //充电宝信息
        TextView chioce = holder.getView(R.id.chioce);
        LinearLayout llChioce = holder.getView(R.id.ll_chioce);
        ImageView imJian = holder.getView(R.id.im_jian);
        ImageView imJia = holder.getView(R.id.im_jia);
        TextView tvNum = holder.getView(R.id.tv_num);

        // Selection is recomputed on every bind and the stepper visibility below follows it, so
        // after notifyDataSetChanged only the chosen row shows the stepper.
        chioce.setSelected(selectedPosition == position);
        //设置选项选定或未选定回调
        chioce.setOnClickListener(v -> selectItem(position, tvNum, v));


        if (chioce.isSelected()) {
            llChioce.setVisibility(View.VISIBLE);
        } else {
            llChioce.setVisibility(View.GONE);
        }
        //加减操作
        imJian.setOnClickListener(v -> {
            decreaseQuantity(imJian, tvNum, v);
        });
        imJia.setOnClickListener(v -> {
            increaseQuantity(imJian, tvNum, v);
        });
        // The minus icon marks the lower bound: askf at quantity 1 and askyf above it, the same
        // rule decreaseQuantity and QuantityChangeHandler apply.
        if (quantity == 1) {
            imJian.setImageResource(R.mipmap.askf);
        } else {
            imJian.setImageResource(R.mipmap.askyf);
        }
        // Every bound row shows the shared quantity, though only the selected row's stepper is
        // visible.
        tvNum.setText(quantity + "");

        chioce.setText(item.getBatteryName());

        tvNum.setOnClickListener(v -> {
            showQuantityDialog(tvNum, imJian, v);
        });
    }

    public void selectItem(int position, TextView textView, View view) {
        // Tapping a new option selects it and resets quantity to 1. Tapping the selected option
        // again clears the selection to -1 and keeps the quantity. Example: tapping row 0 and then
        // row 2 gives selectedPosition 2 with quantity 1; tapping row 2 again gives -1.
        if (selectedPosition != position) {
            selectedPosition = position;
            quantity = 1;
            textView.setText("" + quantity);
            // Rebinds all rows so the previously chosen row hides its stepper.
            notifyDataSetChanged();
        } else {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void decreaseQuantity(ImageView img, TextView textView, View view) {
        // Quantity never goes below 1; at 1 a toast is shown and nothing changes.
        if (quantity == 1) {
            ToastUtils.showToast("不能再减了");
            return;
        }
        quantity--;
        // Going from 2 down to 1 switches the minus icon to askf.
        if (quantity == 1) {
            img.setImageResource(R.mipmap.askf);
        }
        textView.setText(quantity + "");
    }

    public void increaseQuantity(ImageView img, TextView textView, View view) {
        // 99 is the stepper's upper bound; at 99 a toast is shown and nothing changes.
        if (quantity == 99) {
            ToastUtils.showToast("不能再加了");
            return;
        }
        quantity++;
        // After an increase the quantity is at least 2, so the minus icon is always set to askyf.
        img.setImageResource(R.mipmap.askyf);
        textView.setText(quantity + "");
    }

    public void showQuantityDialog(TextView textView, ImageView img, View view) {
        // The dialog is seeded with the current shared quantity. Each call replaces its listener
        // with a handler bound to this row's number view and minus icon.
        quantityDialog.setQuantity(quantity);
        quantityDialog.show();
        quantityDialog.setOnQuantityListener(new QuantityChangeHandler(this, textView, img));
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setQuantityListener(QuantityListener listener) {
        quantityListener = listener;
    }

    public interface QuantityListener {
        void onQuantityChanged(int quantity);
    }

}
