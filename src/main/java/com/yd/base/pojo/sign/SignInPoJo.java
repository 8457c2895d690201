package com.yd.base.pojo.sign;

import com.yd.base.pojo.ad.AdPoJo;

import java.io.Serializable;
import java.util.List;

/**
 * The daily sign-in: days signed, whether today is signed, and its doubling offer.
 */
public class SignInPoJo implements Serializable {
    public int type;
    public int checkInDays;
    public boolean checkInToday;
    public boolean checkInAuto;
    public boolean checkInMult;
    public String tip;
    public List<DayRewardPoJo> dayRewardPoJos;
    public AdPoJo adPoJo;
    /** The doubling's report url (its __ISMULTI__ is filled in when the video was watched). */
    public String callback;
}
