/*
 * Reports the expected call of a vehicle on its current journey: which journey and point, the call
 * sequence number, a service deviation value and whether the vehicle is at the stop. Arrival and
 * departure times, the previous call and the later calls are Optional. Every value is fixed at
 * construction and read through getters.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.LaterCall;
import com.belvera.mqtt.objects.PreviousCall;

import java.util.ArrayList;
import java.util.Optional;

public class CurrentVehicleJourneyExpectedCall {

    /**
     * Two ints (callSequenceNumber, serviceDeviation) and three Optional<Long> times sit next to
     * each other here, so a swap of same-typed arguments is not caught by the compiler; keep call
     * sites in this exact order.
     */
    public CurrentVehicleJourneyExpectedCall(long eventTimestamp, String traceId, String vehicleJourneyRef,
            String pointRef, long updatedAtDateTime, int callSequenceNumber, int serviceDeviation, boolean atStop,
            Optional<Long> estimatedTimeOfArrival, Optional<Long> observedTimeOfArrival,
            Optional<Long> estimatedTimeOfDeparture, Optional<PreviousCall> previousCall,
            Optional<ArrayList<LaterCall>> laterCalls) {
        this.eventTimestamp = eventTimestamp;
        this.traceId = traceId;
        this.vehicleJourneyRef = vehicleJourneyRef;
        this.pointRef = pointRef;
        this.updatedAtDateTime = updatedAtDateTime;
        this.callSequenceNumber = callSequenceNumber;
        this.serviceDeviation = serviceDeviation;
        this.atStop = atStop;
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
        // Observed arrival is separate from estimated arrival, so a consumer can see whether an
        // arrival time was measured or only estimated.
        this.observedTimeOfArrival = observedTimeOfArrival;
        this.estimatedTimeOfDeparture = estimatedTimeOfDeparture;
        this.previousCall = previousCall;
        // Optional wrapping a list: an empty Optional means no later calls were given, which is
        // distinct from a present but empty list.
        this.laterCalls = laterCalls;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getVehicleJourneyRef() {
        return vehicleJourneyRef;
    }

    public String getPointRef() {
        return pointRef;
    }

    public long getUpdatedAtDateTime() {
        return updatedAtDateTime;
    }

    public int getCallSequenceNumber() {
        return callSequenceNumber;
    }

    public int getServiceDeviation() {
        return serviceDeviation;
    }

    public boolean isAtStop() {
        return atStop;
    }

    public Optional<Long> getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    public Optional<Long> getObservedTimeOfArrival() {
        return observedTimeOfArrival;
    }

    public Optional<Long> getEstimatedTimeOfDeparture() {
        return estimatedTimeOfDeparture;
    }

    public Optional<PreviousCall> getPreviousCall() {
        return previousCall;
    }

    /**
     * Callers must check presence before reading the list, since an empty Optional and an empty
     * list mean different things.
     */
    public Optional<ArrayList<LaterCall>> getLaterCalls() {
        return laterCalls;
    }

    private long eventTimestamp;
    private String traceId;
    private String vehicleJourneyRef;
    private String pointRef;
    private long updatedAtDateTime;
    private int callSequenceNumber;
    private int serviceDeviation;
    private boolean atStop;
    private Optional<Long> estimatedTimeOfArrival;
    private Optional<Long> observedTimeOfArrival;
    private Optional<Long> estimatedTimeOfDeparture;
    private Optional<PreviousCall> previousCall;
    private Optional<ArrayList<LaterCall>> laterCalls;

}
