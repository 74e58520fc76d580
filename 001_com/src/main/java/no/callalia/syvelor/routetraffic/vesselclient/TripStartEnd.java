/*
 * Holds a trip's id, route string and start and end times as long values, and orders trips by
 * start time.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Date;

public class TripStartEnd implements Comparable<TripStartEnd>
{
    private long id, start, end;
    private String trase;
    
    public TripStartEnd(long id, long start, long end, String trase) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.trase = trase;
    }
    
    public long getId() {
        return id;
    }
    
    public long getStart() {
        return start;
    }
    
    public long getEnd() {
        return end;
    }

    public int compareTo(TripStartEnd o) {
        // Orders by start as Dates, which is the same as comparing the raw millisecond values; id,
        // end and trase are ignored, so two trips with the same start compare equal.
        return (new Date(start)).compareTo(new Date(o.getStart()));
    }

    public String getTrase() {
        return trase;
    }
    
   
    
}
