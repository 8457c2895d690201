/*
 * Handles a tap on a row of the address list in AddressUserActivity. When the activity's type is
 * "1", the tapped entry's name, phone, region plus address and id go back to the caller as result
 * extras, and the activity closes; for any other type a tap does nothing here.
 */
package com.cynenix.equchong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class AddressSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose type and list the listener reads on each tap; set once in the constructor.
     */
    final AddressUserActivity activity;


    AddressSelectListener(AddressUserActivity addressUserActivity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = addressUserActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Only type "1" returns a pick, and getType must give a non-null value for equals to be
        // called on it.
        if (AddressUserActivity.getType(activity).equals("1")) {
            Intent mIntent = new Intent();
            mIntent.putExtra("name",AddressUserActivity.getList(activity).get(i).getContactsName());
            mIntent.putExtra("phone",AddressUserActivity.getList(activity).get(i).getContactsPhone());
            // Region and address are joined with no separator, so region "North" and address "No.
            // 5" give "NorthNo. 5".
            mIntent.putExtra("address",AddressUserActivity.getList(activity).get(i).getContactsRegion()+AddressUserActivity.getList(activity).get(i).getContactsAddress());
            // Prefixing an empty string turns the id into text, so the extra is always a String.
            mIntent.putExtra("addrId",""+AddressUserActivity.getList(activity).get(i).getId());

            // 设置结果，并进行传送
            activity.setResult(3456, mIntent);
            // Closing right after setResult hands back the result with code 3456 and these four
            // extras.
            activity.finish();

        }
    }
}
