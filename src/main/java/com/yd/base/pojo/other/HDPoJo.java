package com.yd.base.pojo.other;

import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.sign.SignInPoJo;

import java.io.Serializable;
import java.util.List;

/**
 * The task centre's home data: its head type (0 none, 1 exchange, 2/3 withdraw), banner, notices,
 * assets, sign-in, red packets, icon tasks and task groups, and the tasks the exit dialog offers on leaving.
 */
public class HDPoJo implements Serializable {
    public List<TaskPoJo> exitTaskPoJos;
    public int type;
    public AdPoJo adPoJo;
    public AssetPoJo assetPoJo;
    public int jumpType;
    public String loginKey;
    public SignInPoJo signInPoJo;
    public TimeRewardPoJo timeRewardPoJo;
    public List<TaskPoJo> iconTaskPoJos;
    public List<TaskTeamPoJo> taskTeamPoJos;
    public String explain;
    public HomeBannerPoJo homeBannerPoJo;
    public List<NoticePoJo> noticePoJos;
}
