/*
 * Result of EmApiHelper.getConfig; success comes only when adInfo is present.
 */
package com.yd.em.rest;

import com.yd.em.pojo.TaskAdPojo;

public interface OnRequestAdListener {
    void success(TaskAdPojo taskAdPojo);

    void failed();
}
