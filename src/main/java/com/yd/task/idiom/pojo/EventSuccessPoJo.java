package com.yd.task.idiom.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * The result of an answer: right or not, its tip and ad, and the next idiom page.
 */
public class EventSuccessPoJo implements Serializable {
    public String tip;
    public boolean right;
    public AdPoJo adPoJo;
    public IdiomResponsePoJo idiomResponsePoJo;
}
