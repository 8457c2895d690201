/*
 * Pairs a list of Information notices with a url string. Both are set by the one constructor and
 * can be replaced through setters, and toString prints both.
 */
package com.cynenix.equchong.model;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

public class InformationModel {
    /**
     * The ArrayList initializer never outlives construction, because the only constructor always
     * assigns this field; passing null leaves it null.
     */
    private List<Information> Notice = new ArrayList<>();
    private String url;

    public InformationModel(List<Information> notice, String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Stores the caller's list reference, not a copy, so later changes the caller makes to
        // that list show through getNotice.
        Notice = notice;
        this.url = url;
    }

    public List<Information> getNotice() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns the stored list itself, so changes made through the result alter this model.
        return Notice;
    }

    public void setNotice(List<Information> notice) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Notice = notice;
    }

    public String getUrl() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return url;
    }

    public void setUrl(String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.url = url;
    }

    @Override
    public String toString() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return "InformationModel{" +
                "Notice=" + Notice +
                ", url='" + url + '\'' +
                '}';
    }
}
