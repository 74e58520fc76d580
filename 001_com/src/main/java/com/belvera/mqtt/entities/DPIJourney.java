/*
 * Describes a journey for display: journey id and reference, route id and name, route line id,
 * name and public code, an event timestamp and the ordered stop places. All values are set once in
 * the constructor and read through getters.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.StopPlace;

import java.util.LinkedList;

public class DPIJourney {

    /**
     * Seven String parameters come in a row before the timestamp, so a swap between any of them
     * compiles cleanly; call sites must follow this exact order.
     */
    public DPIJourney(
       String journeyId,
       String journeyRef,
       String route_id,
       String route_name,
       String route_line_id,
       String route_line_name,
       String route_line_publicCode,

       long eventTimestamp,
       LinkedList<StopPlace> stopPlaces
    ) {
        this.journeyId = journeyId;
        this.journeyRef = journeyRef;
        this.route_id = route_id;
        this.route_name = route_name;
        this.route_line_id = route_line_id;
        this.route_line_name = route_line_name;
        this.route_line_publicCode = route_line_publicCode;
        this.eventTimestamp = eventTimestamp;
        this.stopPlaces = stopPlaces;
    }

    public String getJourneyId(){
        return journeyId;
    }

    public String getJourneyRef(){
        return journeyRef;
    }

    /**
     * The snake_case getter names match the field names used here and are kept as they stand.
     */
    public String getRoute_id() {
        return route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public String getRoute_line_id() {
        return route_line_id;
    }

    public String getRoute_line_name() {
        return route_line_name;
    }

    public String getRoute_line_publicCode() {
        return route_line_publicCode;
    }


    public long getEventTimestamp(){
        return eventTimestamp;
    }

    /**
     * Returns the stored list itself, so its order is the order the caller built and changes made
     * by callers are shared.
     */
    public LinkedList<StopPlace> getStopPlaces() {
        return stopPlaces;
    }


    private String journeyId;
    private String journeyRef;
    private String route_id;
    private String route_name;
    private String route_line_id;
    private String route_line_name;
    private String route_line_publicCode;
    private long eventTimestamp;
    private LinkedList<StopPlace> stopPlaces;
}
