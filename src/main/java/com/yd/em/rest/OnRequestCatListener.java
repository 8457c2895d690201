/*
 * Result of getCat and getVideoCat; success always carries a non-null catList.
 */
package com.yd.em.rest;

import com.yd.em.pojo.CatManagerPojo;

public interface OnRequestCatListener {
    void success(CatManagerPojo catManagerPojo);

    void failed();
}
