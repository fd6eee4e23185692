/*
 * Serializable base class for scheduled tasks with a start time and an end time; subclasses supply
 * schedule, the JSON form and toString. The Timer is transient, so it is null after
 * deserialization.
 */
package com.telvovia.stbemu.services;

import java.io.Serializable;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public abstract class Task implements Serializable {

    TaskType type;
    public Date startTime;
    public Date endTime;

    transient Timer timer;

    Task(TaskType type) {
        this.type = type;
        timer = new Timer();
    }

    public abstract JSONObject toJson();

    public abstract int schedule();

    @Override
    public abstract String toString();

    public enum TaskType {
        RECORD(0);

        private int value;

        TaskType(int value) {
            this.value = value;
        }
    }
}
