/*
 * Holds a timestamp and an ordered list of estimated calls and renders them as readable text.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.LinkedList;

public class DPIETA {

    public DPIETA(
       long eventTimestamp,
       LinkedList<EstimatedCall> estimatedCalls
    ) {
        this.eventTimestamp = eventTimestamp;
        this.estimatedCalls = estimatedCalls;
    }

    public long getEventTimestamp(){
        return eventTimestamp;
    }

    public LinkedList<EstimatedCall> getEstimatedCalls() {
        return estimatedCalls;
    }

    /**
     * Each call becomes three lines, each ending in a newline; calls are joined by a comma and
     * newline in list order. With two calls the output is a newline, block one, a comma and
     * newline, block two, and then the eventTimestamp line directly after the last newline. An
     * empty list yields a newline and the timestamp line alone.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (EstimatedCall lang: estimatedCalls) {
            if(index != 0) {
                sb.append(",\n");
            }
            // getEta is passed to Date, so it is read as milliseconds since the epoch.
            sb.append("ETA: " + new Date(lang.getEta()) + "\n");
            sb.append("Stop: " + lang.getId() + "\n");
            sb.append("ETA: " + lang.getText() + "\n");
            index++;
        }

        String data = ( "\n" + sb.toString() + "eventTimestamp: " + new Date(eventTimestamp).toString() + "");
        return data;
    }

    private long eventTimestamp;
    private LinkedList<EstimatedCall> estimatedCalls;
}
