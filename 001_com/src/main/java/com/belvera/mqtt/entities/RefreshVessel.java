/*
 * Holds a refresh signal made of a timestamp, a traceId and an int type code.
 */
package com.belvera.mqtt.entities;

public class RefreshVessel {
    /**
     * The only named type value; it is public and not final, and the constructor accepts any int
     * for type.
     */
    public static int REFRESH_LIVE_UI = 100;
    private long timeStamp;
    private String traceId;
    private int type;

    public RefreshVessel(long timeStamp, String traceId, int type) {
        this.timeStamp = timeStamp;
        this.traceId = traceId;
        this.type = type;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getType() {
        return type;
    }
}
