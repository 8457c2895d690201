package com.yd.base.pojo.idiom;

import java.io.Serializable;

/**
 * One idiom of the task centre's quiz: the idiom with its gap, and the key that fills it.
 */
public class IdiomPoJo implements Serializable {
    public String idiom;
    public String key;
}
