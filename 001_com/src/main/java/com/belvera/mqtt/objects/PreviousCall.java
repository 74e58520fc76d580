/*
 * Describes a call already made in an ET update: its sequence number, the journey pattern point it
 * refers to, an optional restriction, and optional observed arrival and departure times. It has
 * the same shape as LaterCall but carries observed rather than estimated times, so code that
 * handles both must keep them apart. The values are fixed at construction.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a PreviousCall from an ET update.
 */
public class PreviousCall {
    //#region Class Variables
    private int callSequenceNumber;

    private String pointRef;

    private Optional<String> restriction;

    /**
     * Each observed time is its own Optional, so a departure can be recorded without an arrival.
     */
    private Optional<Long> observedTimeOfArrival;
    
    private Optional<Long> observedTimeOfDeparture;
    //#endregion



    //#region Constructor
    /**
     * Constructor (2 required, 3 optional)
     * @param callSequenceNumber Int.
     * @param pointRef String.
     * @param restriction String. Optional.
     * @param observedTimeOfArrival long. Optional.
     * @param observedTimeOfDeparture long. Optional.
     */
    public PreviousCall(
        int callSequenceNumber,
        String pointRef,
        Optional<String> restriction,
        Optional<Long> observedTimeOfArrival,
        Optional<Long> observedTimeOfDeparture
    ) {
        // Stored as passed, with no comparison of the arrival and departure times.
        this.callSequenceNumber = callSequenceNumber;
        this.pointRef = pointRef;
        this.restriction = restriction;
        this.observedTimeOfArrival = observedTimeOfArrival;
        this.observedTimeOfDeparture = observedTimeOfDeparture;
    }
    //#endregion



    //#region Getter
    public int getCallSequenceNumber(){
        return this.callSequenceNumber;
    }



    public String getPointRef(){
        return this.pointRef;
    }



    public Optional<String> getRestriction(){
        return this.restriction;
    }



    public Optional<Long> getObservedTimeOfArrival(){
        return this.observedTimeOfArrival;
    }



    public Optional<Long> getObservedTimeOfDeparture(){
        return this.observedTimeOfDeparture;
    }
    //#endregion
}
