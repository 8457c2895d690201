package com.yd.base.pojo.ad;

/**
 * A task-centre row's ad slots: the SDK's AdPoJo plus the second native slots that the exchange
 * dialog uses in place of the first.
 */
public class AdPoJo extends com.yd.base.pojo.AdPoJo {
    public String nativeMedia1;
    public String nativeTemplateMedia1;
}
