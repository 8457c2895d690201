/*
 * Result of getTask; failed covers request errors and unparseable responses.
 */
package com.yd.em.rest;

import com.yd.em.pojo.TaskPojo;

public interface OnRequestTaskListener {
    void success(TaskPojo taskPojo);

    void failed();
}
