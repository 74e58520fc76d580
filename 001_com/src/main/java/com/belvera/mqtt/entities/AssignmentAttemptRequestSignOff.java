/*
 * Immutable holder for an assignment sign-off attempt, carrying an event timestamp, a trace id and
 * a code and no journey list.
 */
package com.belvera.mqtt.entities;

public class AssignmentAttemptRequestSignOff {

    public AssignmentAttemptRequestSignOff(long eventTimestamp, String traceId, String code) {
        this.eventTimestamp = eventTimestamp;
        this.traceId = traceId;
        this.code = code; 
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getCode() {
        return code;
    }
    private long eventTimestamp;
    private String traceId;
    private String code;
}
