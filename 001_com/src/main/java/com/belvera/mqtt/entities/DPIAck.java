/*
 * Holds an acknowledgement record: its own event timestamp and trace id, a second timestamp and
 * trace id with an m prefix, and the client id and topic. All values are set in the constructor
 * and read through getters.
 */
package com.belvera.mqtt.entities;

public class DPIAck {

    /**
     * Order is eventTimestamp, mEventTimestamp, mTraceId, traceId: the two trace id Strings are
     * adjacent and in the opposite order to the timestamps, so swapping them compiles silently.
     */
    public DPIAck(long eventTimestamp, long mEventTimestamp, String mTraceId, String traceId, String clientId,
            String topic) {
        this.eventTimestamp = eventTimestamp;
        this.mEventTimestamp = mEventTimestamp;
        this.mTraceId = mTraceId;
        this.traceId = traceId;
        this.clientId = clientId;
        this.topic = topic;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    /**
     * Getter names keep the lowercase m prefix of the fields as they stand.
     */
    public long getmEventTimestamp() {
        return mEventTimestamp;
    }

    public String getmTraceId() {
        return mTraceId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTopic() {
        return topic;
    }

    private long eventTimestamp;
    private long mEventTimestamp;
    private String traceId;
    private String clientId;
    private String topic;
    private String mTraceId;

}
