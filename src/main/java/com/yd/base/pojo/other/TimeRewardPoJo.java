package com.yd.base.pojo.other;

import java.io.Serializable;
import java.util.List;

/**
 * The timed red packets: the packets to open now, or (none) the milliseconds until the next ones.
 */
public class TimeRewardPoJo implements Serializable {
    public List<RedPackagePoJo> redPackagePoJos;
    public boolean openAll;
    public long time;
}
