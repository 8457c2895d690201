package com.yd.base.pojo.sign;

import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.idiom.IdiomResponsePoJo;

import java.io.Serializable;

/**
 * What the reward dialog shows after a task: the reward, the ads around it, and for the idiom
 * quiz the answer that a video reveals (its report names callback and uuid).
 */
public class EventSuccessPoJo implements Serializable {
    public String reward;
    public String bannerMedia;
    public AdPoJo adPoJo;
    public boolean isVideoSuccess;
    public IdiomResponsePoJo idiomResponsePoJo;
    public String callback;
    public String uuid;
    public String title;
    public String tip;
}
