/*
 * Constrains the one-price text in the activity's edArg18 to a money format. Only onTextChanged
 * changes the text; the other two callbacks leave it alone.
 */
package com.cynenix.equchong.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class OnePriceWatcher implements TextWatcher {
    final AddShopActivity activity;

    OnePriceWatcher(AddShopActivity addShopActivity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = addShopActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    // Keeps at most two decimals, prefixes a lone "." with "0" and drops digits after a leading "0"
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each rule below works on this local copy, so a later rule sees the text an earlier rule
        // produced.
        CharSequence charSequence2 = charSequence;
        if (charSequence2.toString().contains(".")) {
            // Example: "7.999" has its dot at index 1, and 4 - 1 = 3 > 2, so the text is cut to
            // its first 4 characters, "7.99", with the cursor at the end.
            if ((charSequence2.length() - 1) - charSequence2.toString().indexOf(".") > 2) {
                charSequence2 = charSequence2.toString().subSequence(0, charSequence2.toString().indexOf(".") + 2 + 1);
                this.activity.edArg18.setText(charSequence2);
                this.activity.edArg18.setSelection(charSequence2.length());
            }
        }
        // A text of just "." becomes "0." with the cursor after the dot. The check after this one
        // then sees "0." with "." second and leaves it.
        if (charSequence2.toString().trim().substring(0).equals(".")) {
            charSequence2 = "0" + charSequence2;
            this.activity.edArg18.setText(charSequence2);
            this.activity.edArg18.setSelection(2);
        }
        // Example: "00" starts with "0", is longer than 1, and its second character is not ".", so
        // it is cut back to "0". "0.25" passes unchanged.
        if (charSequence2.toString().startsWith("0") && charSequence2.toString().trim().length() > 1 && !charSequence2.toString().substring(1, 2).equals(".")) {
            this.activity.edArg18.setText(charSequence2.subSequence(0, 1));
            this.activity.edArg18.setSelection(1);
        }
    }
}
