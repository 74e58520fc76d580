/*
 * Holds a reply record: an event time, its own traceId, a separate requestTraceId, and reason,
 * description and code strings, all set once by the constructor and read through getters. The
 * class does not link the two trace ids; the constructor stores whatever it is given.
 */
package com.belvera.mqtt.entities;

public class Response {
    private long eventTimestamp;
    private String traceId;
    private String requestTraceId;
    private String reason;
    private String description;
    private String code;

    public Response(long eventTimestamp, String traceId, String requestTraceId, String reason, String description, String code) {
        this.eventTimestamp = eventTimestamp;
        this.traceId = traceId;
        this.requestTraceId = requestTraceId;
        this.reason = reason;
        this.description = description;
        this.code = code;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public String getTraceId() {
        return traceId;
    }
    
    public String getRequestTraceId() {
        return requestTraceId;
    }
    
    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }
    public String getCode() {
        return code;
    }
}
