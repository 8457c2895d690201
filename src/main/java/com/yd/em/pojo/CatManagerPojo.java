package com.yd.em.pojo;

import java.util.List;

/**
 * The news feed's categories (tabs).
 */
public class CatManagerPojo {
    public List<Cat> catList;

    public static class Cat {
        public String catId;
        public String catName;
    }
}
