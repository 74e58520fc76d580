/*
 * Describes the full planned journey a vehicle is running: operating day, planned start and end
 * times, journey and pattern references, transport mode, authority, origin and the ordered list of
 * calls. Line, direction of line, contractor and timed journey pattern are Optional, while the
 * rest are plain values. The constructor sets every field once and the getters expose them
 * unchanged.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.Call;
import com.belvera.mqtt.objects.Contractor;
import com.belvera.mqtt.objects.DirectionOfLine;
import com.belvera.mqtt.objects.Line;
import com.belvera.mqtt.objects.Place;
import com.belvera.mqtt.objects.TransportAuthority;

import java.util.ArrayList;
import java.util.Optional;

public class CurrentVehicleJourneyDetails {

    /**
     * Four long values come first and then five Strings in a row; with so many neighbours of the
     * same type, swapping two arguments compiles cleanly and silently stores wrong data, so call
     * sites must follow this exact order.
     */
    public CurrentVehicleJourneyDetails(long eventTimestamp, long operatingDayDate, long plannedStartDateTime,
            long plannedEndDateTime, String traceId, String vehicleJourneyRef, String journeyNumber,
            String journeyPatternRef, String transportModeCode, Optional<String> timedJourneyPatternRef,
            TransportAuthority transportAuthority, Optional<Contractor> contractor, Place origin, Optional<Line> line,
            Optional<DirectionOfLine> directionOfLine, ArrayList<Call> calls) {
        this.eventTimestamp = eventTimestamp;
        this.operatingDayDate = operatingDayDate;
        this.plannedStartDateTime = plannedStartDateTime;
        this.plannedEndDateTime = plannedEndDateTime;
        this.traceId = traceId;
        this.vehicleJourneyRef = vehicleJourneyRef;
        this.journeyNumber = journeyNumber;
        this.journeyPatternRef = journeyPatternRef;
        this.transportModeCode = transportModeCode;
        // Optional, unlike journeyPatternRef, so a journey can be described without a timed
        // pattern.
        this.timedJourneyPatternRef = timedJourneyPatternRef;
        this.transportAuthority = transportAuthority;
        // Contractor, line and direction of line are Optional, while transportAuthority and origin
        // are not and are stored as given.
        this.contractor = contractor;
        this.origin = origin;
        this.line = line;
        this.directionOfLine = directionOfLine;
        // The list is kept by reference; its element order is the order the calls were passed in.
        this.calls = calls;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public long getOperatingDayDate() {
        return operatingDayDate;
    }

    public long getPlannedStartDateTime() {
        return plannedStartDateTime;
    }

    public long getPlannedEndDateTime() {
        return plannedEndDateTime;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getVehicleJourneyRef() {
        return vehicleJourneyRef;
    }

    public String getJourneyNumber() {
        return journeyNumber;
    }

    public String getJourneyPatternRef() {
        return journeyPatternRef;
    }

    public String getTransportModeCode() {
        return transportModeCode;
    }

    public Optional<String> getTimedJourneyPatternRef() {
        return timedJourneyPatternRef;
    }

    public TransportAuthority getTransportAuthority() {
        return transportAuthority;
    }

    public Optional<Contractor> getContractor() {
        return contractor;
    }

    public Place getOrigin() {
        return origin;
    }

    public Optional<Line> getLine() {
        return line;
    }

    public Optional<DirectionOfLine> getDirectionOfLine() {
        return directionOfLine;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes what every other holder
     * of this object sees.
     */
    public ArrayList<Call> getCalls() {
        return calls;
    }

    private long eventTimestamp;
    private long operatingDayDate;
    private long plannedStartDateTime;
    private long plannedEndDateTime;
    private String traceId;
    private String vehicleJourneyRef;
    private String journeyNumber;
    private String journeyPatternRef;
    private String transportModeCode;
    private Optional<String> timedJourneyPatternRef;
    private TransportAuthority transportAuthority;
    private Optional<Contractor> contractor;
    private Place origin;
    private Optional<Line> line;
    private Optional<DirectionOfLine> directionOfLine;
    private ArrayList<Call> calls;
}
