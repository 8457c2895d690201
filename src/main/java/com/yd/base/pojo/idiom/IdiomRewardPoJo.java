package com.yd.base.pojo.idiom;

import java.io.Serializable;

/**
 * One stage reward of the idiom quiz: answers needed, answers given, its reward, and whether it
 * was claimed.
 */
public class IdiomRewardPoJo implements Serializable {
    public String stage;
    public int openNumber;
    public int progress;
    public String reward;
    public boolean isOpen;
}
