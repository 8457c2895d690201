package com.cynenix.equchong.model.eventbus;

/**
 * Charging news for the home tab: type 0 only starts or stops the charging animation; any other
 * type carries today's beans and charging seconds.
 */
public class BeansInformation {
    private final int type;
    private final boolean animation;
    private final String beansNum;
    private final float chargingTime;

    public BeansInformation(int type, boolean animation, String beansNum, float chargingTime) {
        this.type = type;
        this.animation = animation;
        this.beansNum = beansNum;
        this.chargingTime = chargingTime;
    }

    public int getType() {
        return type;
    }

    public boolean isAnimation() {
        return animation;
    }

    public String getBeansNum() {
        return beansNum;
    }

    public float getChargingTime() {
        return chargingTime;
    }
}
