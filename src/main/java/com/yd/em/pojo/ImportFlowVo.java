package com.yd.em.pojo;

/**
 * A traffic-import entry of a feed place: the page it opens and whether it is on.
 */
public class ImportFlowVo {
    public String url;
    public String title;
    public boolean open;
}
