package com.cynenix.equchong.model;

import java.util.List;

/** The underway tasks' reply: the list under "data". */
public class TaskData {
    private List<TaskKLUnderway> data;

    public List<TaskKLUnderway> getData() {
        return data;
    }
}
