/*
 * Carries a single boolean switch flag with a getter, a setter and a toString for logging.
 */
package com.cynenix.equchong.model;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

public class FeedBackPression {

    /**
     * Primitive boolean, so a new instance reads false until setSwitchFlag is called, e.g.
     * toString then gives FeedBackPression{switchFlag=false}.
     */
    private boolean switchFlag;

    public FeedBackPression() {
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

    public void setSwitchFlag(boolean switchFlag) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.switchFlag = switchFlag;
    }

    @Override
    public String toString() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The output starts with this class name, so these lines can be
        // told apart by prefix.
        return "FeedBackPression{" +
                "switchFlag=" + switchFlag + '}';
    }
}
