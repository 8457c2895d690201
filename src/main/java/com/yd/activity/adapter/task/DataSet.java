package com.yd.activity.adapter.task;

/**
 * Fixed texts of the task lists: the sign-in button once its countdown ended, and the result a
 * row's own sign-in passes on.
 */
final class DataSet {
    static final String me = "立即领取";
    static final String cf = "签到成功";

    private DataSet() {
    }
}
