/*
 * Holds the three strings of a server reply envelope: a result code, a message and a data payload
 * kept as raw text. TeamListCallback checks the code for "1" and "-1" and parses data into a model
 * class in a second JSON step. It implements Serializable, so it can be passed whole through an
 * Intent or Bundle.
 */
package com.cynenix.equchong.model;

import java.io.Serializable;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

public class ReturnValue implements Serializable {

    /**
     * Callers compare it as text, not as a number, e.g. "1" for success with data and "-1" for an
     * expired login in TeamListCallback.
     */
    private String code;
    private String message;
    /**
     * Kept as a string so each caller chooses the model type when parsing it, as TeamListCallback
     * does with AllFans.
     */
    private String data;

    /**
     * The only constructor takes all three fields; the class has no no-argument constructor.
     */
    public ReturnValue(String code, String message, String data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return code;
    }

    public String getData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return data;
    }

    public String getMessage() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return message;
    }


    public void setCode(String code) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.code = code;
    }

    public void setData(String data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.data = data;
    }

    public void setMessage(String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.message = message;
    }

    @Override
    public String toString() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return "ReturnValue{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
