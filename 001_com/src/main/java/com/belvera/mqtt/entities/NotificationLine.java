/*
 * Same shape as Notification with an added line string: a timestamp, urgency, subject, content and
 * line, all set in the constructor and only read afterwards.
 */
package com.belvera.mqtt.entities;

import java.util.Date;

public class NotificationLine {
    /**
     * Separate copies of Notification's urgency labels, also public and reassignable; changing one
     * class's values does not change the other's.
     */
    public static String URGENCY_URGEN = "URGENT";
    public static String URGENCY_HIGH = "HIGH";
    public static String URGENCY_MEDIUM = "MEDIUM";
    public static String URGENCY_LOW = "LOW";
    private long timestamp;
    private String urgency;
    private String subject;
    private String content;
    private String line;

    public NotificationLine(long timestamp, String urgency, String subject, String content, String line) {
        this.timestamp = timestamp;
        this.urgency = urgency;
        this.subject = subject;
        this.content = content;
        this.line = line;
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
        // line is not included in this output.
        String data = "\nurgency: " + urgency +
                ",\nsubject: " + subject +
                ",\ncontent: " + content +
                ",\neventTimestamp: " + new Date(timestamp).toString()
                ;
        return data;
    }
    public String getLine() {
        return line;
    }
}
