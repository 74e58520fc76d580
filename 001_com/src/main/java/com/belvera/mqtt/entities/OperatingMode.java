/*
 * Holds an operating-mode message: a timestamp, an int message number, the operatingMode string
 * and an action string. They are set once in the constructor and exposed only through getters, and
 * neither string is validated.
 */
package com.belvera.mqtt.entities;

public class OperatingMode {
    private long timestamp;
    private int messageNumber;
    private String operatingMode;
    private String action;

    public OperatingMode(long timestamp, int messageNumber, String operatingMode, String action) {
        this.timestamp = timestamp;
        this.messageNumber = messageNumber;
        this.operatingMode = operatingMode;
        this.action = action;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public int getMessageNumber() {
        return messageNumber;
    }
    public String getOperatingMode() {
        return operatingMode;
    }
    public String getAction() {
        return action;
    }
}
