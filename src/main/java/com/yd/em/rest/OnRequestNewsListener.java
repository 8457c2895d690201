/*
 * Result of getADList; success always carries at least one feed.
 */
package com.yd.em.rest;

import com.yd.em.pojo.FeedPojo;

public interface OnRequestNewsListener {
    void success(FeedPojo feedPojo);

    void failed();
}
