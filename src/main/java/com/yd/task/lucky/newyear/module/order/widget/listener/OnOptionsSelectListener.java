package com.yd.task.lucky.newyear.module.order.widget.listener;

import android.view.View;

/** The picker's confirmed choice: the three levels' positions. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
