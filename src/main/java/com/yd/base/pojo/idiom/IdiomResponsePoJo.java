package com.yd.base.pojo.idiom;

import java.io.Serializable;

/**
 * An idiom answer's reply: the idiom asked, whose key a video reveals.
 */
public class IdiomResponsePoJo implements Serializable {
    public IdiomPoJo idiomPoJo;
}
