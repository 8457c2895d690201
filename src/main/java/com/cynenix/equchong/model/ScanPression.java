/*
 * Carries two independent boolean flags, switchFlag and tradeFlag, each read and set separately.
 * toString prints both, e.g. ScanPression{switchFlag=true, tradeFlag=false}.
 */
package com.cynenix.equchong.model;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * description：扫一扫实体类
 */
public class ScanPression {

    /**
     * Both flags are primitives, so an instance whose setters have not been called reads false for
     * each.
     */
    private boolean switchFlag;
    private boolean tradeFlag;

    public ScanPression() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    public boolean getSwitchFlag() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return switchFlag;
    }

    public boolean getTradeFlag() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return tradeFlag;
    }

    public void setSwitchFlag(boolean switchFlag) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.switchFlag = switchFlag;
    }

    public void setTradeFlag(boolean tradeFlag) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.tradeFlag = tradeFlag;
    }

    @Override
    public String toString() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Prints the two flags in field order, so the log output can be matched against the
        // getters directly.
        return "ScanPression{" +
                "switchFlag=" + switchFlag +
                ", tradeFlag=" + tradeFlag +
                '}';
    }
}
