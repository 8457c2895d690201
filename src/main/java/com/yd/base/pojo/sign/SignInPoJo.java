package com.yd.base.pojo.sign;

import java.io.Serializable;

/**
 * The daily sign-in: days signed, whether today is signed, and its doubling offer.
 */
public class SignInPoJo implements Serializable {
    public int type;
    public int checkInDays;
    public boolean checkInToday;
    public boolean checkInAuto;
    public int checkInMult;
    public String tip;
}
