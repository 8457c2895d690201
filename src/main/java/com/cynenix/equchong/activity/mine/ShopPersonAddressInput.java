package com.cynenix.equchong.activity.mine;

import android.content.DialogInterface;
import android.widget.EditText;

/** The shop address typed in the address dialog. */
class ShopPersonAddressInput implements DialogInterface.OnClickListener {
    final ShopPersonActivity activity;
    final EditText input;

    ShopPersonAddressInput(ShopPersonActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String street = input.getText().toString().trim();
        activity.setCity(street);
        activity.address.setText(street);
    }
}
