package com.yd.task.lucky.module.order.widget.listener;

/** The picker's choice while it turns. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
