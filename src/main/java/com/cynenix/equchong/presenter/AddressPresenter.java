package com.cynenix.equchong.presenter;

import android.app.Activity;
import android.content.Intent;

import com.cynenix.equchong.activity.AddressUserActivity;

/**
 * Picks a delivery address for a screen: opens the address list in pick mode and hands the picked
 * address (result 3456: addrId, name, phone, address) to the listener.
 */
public class AddressPresenter {
    public static final int REQUEST_CODE = 1001;
    public static final int RESULT_PICKED = 3456;

    /** Gets the picked address. */
    public interface OnAddressListener {
        void onAddress(String addrId, String name, String phone, String address);
    }

    private final Activity activity;
    private OnAddressListener listener;

    public AddressPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAddressListener listener) {
        this.listener = listener;
    }

    /** Opens the address list in pick mode. */
    public void pick() {
        Intent intent = new Intent(activity, AddressUserActivity.class);
        intent.putExtra("type", "1");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Takes the address list's result; true when it was a picked address. */
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != RESULT_PICKED || data == null) {
            return false;
        }
        if (listener != null) {
            listener.onAddress(data.getStringExtra("addrId"), data.getStringExtra("name"),
                    data.getStringExtra("phone"), data.getStringExtra("address"));
        }
        return true;
    }
}
