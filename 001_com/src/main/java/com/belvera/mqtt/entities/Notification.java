/*
 * Holds a timestamped message with an urgency, a subject and content, set once by the constructor
 * and read through getters; toString prints them with the time as a Date.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

public class Notification {
    /**
     * These urgency labels are public and not final, so any code can reassign them. The
     * constructor accepts any string as urgency and does not check it against them.
     */
    public static String URGENCY_URGEN = "URGENT";
    public static String URGENCY_HIGH = "HIGH";
    public static String URGENCY_MEDIUM = "MEDIUM";
    public static String URGENCY_LOW = "LOW";
    private long timestamp;
    private String urgency;
    private String subject;
    private String content;

    public Notification(long timestamp, String urgency, String subject, String content) {
        this.timestamp = timestamp;
        this.urgency = urgency;
        this.subject = subject;
        this.content = content;
    }
    public long getTimestamp() {
        return timestamp;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }
    @Override
    public String toString() {
        String data = "\nurgency: " + urgency +
                ",\nsubject: " + subject +
                ",\ncontent: " + content +
                ",\neventTimestamp: " + new Date(timestamp).toString()
                ;
        return data;
    }
}
