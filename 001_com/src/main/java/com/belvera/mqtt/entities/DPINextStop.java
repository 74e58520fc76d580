/*
 * Names the next stop for display: a stop place id, an index, an optional stop name and an event
 * timestamp, with a text rendering.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.Optional;

public class DPINextStop {

    public DPINextStop(
       long eventTimestamp,
       String stopPlaceId,
       int index,
       Optional<String> stopName
    ) {
        this.eventTimestamp = eventTimestamp;
        this.stopPlaceId = stopPlaceId;
        this.index = index;
        this.stopName = stopName;
    }

    /**
     * With stopPlaceId "A", index 3, the result is a newline, "stopPlaceId: A," with a newline,
     * "index: 3," with a newline, then "eventTimestamp: " with the date read as epoch
     * milliseconds. The optional stopName is never printed.
     */
    @Override 
    public String toString(){
        
        String data = ( "\nstopPlaceId: " + stopPlaceId + ",\nindex: " + index + ",\neventTimestamp: " + new Date(eventTimestamp).toString() + "");
        return data;

    }

    public long getEventTimestamp(){
        return eventTimestamp;
    }

    public String getStopPlaceId(){
        return stopPlaceId;
    }

    public int getIndex(){
        return index;
    }

    /**
     * Empty when no name came with the stop; callers should fall back to stopPlaceId.
     */
    public Optional<String> getStopName(){
        return stopName;
    }

    private long eventTimestamp;
    private String stopPlaceId;
    private int index;
    private Optional<String> stopName;
}
