/*
 * Lists discount items, each showing the price followed by " 元", the name and the expiry time.
 * addItem replaces the whole list reference and does not notify, so the caller must refresh the
 * view afterward.
 */
package com.yd.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.DiscountInfoHolder;
import com.yd.base.pojo.other.DiscountPoJo;

import java.util.ArrayList;
import java.util.List;

public class DiscountInfoAdapter extends RecyclerView.Adapter<DiscountInfoHolder> {
    private List<DiscountPoJo> discountPoJos = new ArrayList<>();

    @NonNull
    @Override
    public DiscountInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root means the item root's layout_ attributes are not applied.
        View view = View.inflate(parent.getContext(), R.layout.hd_item_discount, null);
        return new DiscountInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountInfoHolder holder, int position) {
        // A null list or a null item leaves the recycled row showing its previous content.
        if (discountPoJos == null) return;
        DiscountPoJo discountPoJo = discountPoJos.get(position);
        if (discountPoJo == null) return;
        String priceTxt = discountPoJo.price + " 元";

        String skuName = discountPoJo.name;
        String expireTime = discountPoJo.expireTime;

        holder.priceTextView.setText(priceTxt);
        holder.expireTimeTextView.setText(expireTime);
        holder.nameTextView.setText(skuName);
    }

    @Override
    public int getItemCount() {
        return discountPoJos != null ? discountPoJos.size() : 0;
    }

    /**
     * Despite its name it replaces the list rather than appending; passing null yields zero rows.
     */
    public void addItem(List<DiscountPoJo> discountPoJos) {
        this.discountPoJos = discountPoJos;
    }
}
