package com.yd.task.idiom.pojo;

import java.io.Serializable;

/**
 * One character cell of the idiom shown: its character, or a blank to fill.
 */
public class IdiomDemoPoJo implements Serializable {
    public String word;
    public boolean isBlank;
}
