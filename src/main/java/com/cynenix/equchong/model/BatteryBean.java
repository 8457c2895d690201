package com.cynenix.equchong.model;

/** The battery's state as the screen shows it: health, level %, temperature °C, voltage V, technology. */
public class BatteryBean {
    private String health;
    private int level;
    private float temperature;
    private float voltage;
    private String technology;

    public BatteryBean(String health, int level, float temperature, float voltage, String technology) {
        this.health = health;
        this.level = level;
        this.temperature = temperature;
        this.voltage = voltage;
        this.technology = technology;
    }

    public String getHealth() {
        return health;
    }

    public int getLevel() {
        return level;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getVoltage() {
        return voltage;
    }

    public String getTechnology() {
        return technology;
    }
}
