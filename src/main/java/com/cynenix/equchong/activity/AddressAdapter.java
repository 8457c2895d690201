/*
 * Shows a list of contact addresses, one row per entry, with name, phone, region plus street
 * address, and a default tag. onBindViewHolder passes each row to bindAddress. bindAddress fills
 * the row only while the owning activity's simpleAdapter holds at least one item. It then attaches
 * a listener to the row's edit icon that carries this adapter and the bound position.
 */
package com.cynenix.equchong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.AddressUserBean;

import java.util.Collection;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * The adapter keeps the activity so that every bind can check its simpleAdapter.
 */
class AddressAdapter extends BaseRecyclerAdapter<AddressUserBean.ListBean>{
    final AddressUserActivity activity;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AddressUserBean.ListBean item, int position) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        bindAddress(holder,item,position);
    }

    protected void bindAddress(SmartViewHolder holder, AddressUserBean.ListBean item, int position) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When simpleAdapter is empty, the row's views are left untouched, so a recycled row keeps
        // whatever it showed before.
        if (activity.simpleAdapter.getCount() > 0) {
            TextView tv_name = (TextView) holder.findView(R.id.tv_name);
            TextView tv_phone = (TextView) holder.findView(R.id.tv_phone);
            TextView tv_address = (TextView) holder.findView(R.id.tv_adress);
            TextView tv_default = (TextView) holder.findView(R.id.tv_default);

            ImageView iv_edit_address = (ImageView) holder.findView(R.id.iv_edit_address);

            tv_name.setText(item.getContactsName());
            // Appending "" turns the phone value into text for setText; a null value becomes the
            // text "null".
            tv_phone.setText(item.getContactsPhone() + "");
            // Region and address are joined with no separator, e.g. region "A" and address "B"
            // show as "AB".
            tv_address.setText(item.getContactsRegion() + item.getContactsAddress());
            // Only 1 counts as default; 0 or any other value uses GONE, so the hidden tag takes no
            // space.
            if (item.getDefaultAddress() == 1) {
                tv_default.setVisibility(View.VISIBLE);
            } else {
                tv_default.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on every bind, so a recycled row's icon reports
            // its current position.
            iv_edit_address.setOnClickListener(new AddressEditClickListener(this,position));
        }
    }

    AddressAdapter(AddressUserActivity addressUserActivity, Collection<AddressUserBean.ListBean> data, int layoutResId) {
        super(data, layoutResId);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = addressUserActivity;
    }
}
