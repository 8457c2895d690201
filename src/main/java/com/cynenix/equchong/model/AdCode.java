/*
 * Holds one nullable Integer, bufferCode, read and written through a getter and setter, with a
 * toString that prints it as AdCode{bufferCode=...}.
 */
package com.cynenix.equchong.model;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

public class AdCode {
    /**
     * Boxed Integer, so it stays null until set, and toString then prints bufferCode=null rather
     * than a number.
     */
    private Integer bufferCode;

    public AdCode() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    public Integer getBufferCode() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bufferCode;
    }

    public void setBufferCode(Integer bufferCode) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.bufferCode = bufferCode;
    }

    @Override
    public String toString() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return "AdCode{" +
                "bufferCode=" + bufferCode +
                '}';
    }
}
