package com.cynenix.equchong.model.eventbus;

/**
 * Posted on the EventBus while charging: type 0 only starts or stops the animation, other types
 * also carry the day's bean reward and charging seconds.
 */
public class BeansInformation {
    private int type;
    private boolean animation;
    private int beansNum;
    private int chargingTime;

    public BeansInformation(int type, boolean animation, int beansNum, int chargingTime) {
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

    public int getBeansNum() {
        return beansNum;
    }

    public int getChargingTime() {
        return chargingTime;
    }
}
