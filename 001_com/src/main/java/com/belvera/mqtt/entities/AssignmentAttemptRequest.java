/*
 * Carries an assignment attempt: an event timestamp, trace id, a code and the list of journey
 * strings it concerns, set once in the constructor and read back through getters.
 */
package com.belvera.mqtt.entities;

import java.util.ArrayList;

public class AssignmentAttemptRequest {

    public AssignmentAttemptRequest(long eventTimestamp, String traceId, String code,ArrayList<String> journeys){
        this.eventTimestamp=eventTimestamp;
        this.traceId=traceId;
        this.code=code; 
        this.journeys=journeys;
    }

    public long getEventTimestamp(){
        return eventTimestamp;
    }

    public String getTraceId(){
        return traceId;
    }

    public String getCode(){
        return code;
    }

    /**
     * Returns the same list the constructor received, so changes made through it show up for every
     * holder of this object.
     */
    public ArrayList<String>getJourneys(){
        return journeys;
    }

    private long eventTimestamp;
    private String traceId;
    private String code;
    private ArrayList<String> journeys;
}
