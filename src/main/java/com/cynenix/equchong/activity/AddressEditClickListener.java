package com.cynenix.equchong.activity;

import android.content.Intent;
import android.view.View;

/** A row's edit icon: opens the editor on that address ("AddressType" EDIT, the row as "bean"). */
class AddressEditClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    AddressEditClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, EditAdderssActivity.class);
        intent.putExtra("AddressType", "EDIT");
        intent.putExtra("bean", adapter.getItem(position));
        adapter.activity.startActivity(intent);
    }
}
