/*
 * Describes a call still ahead in an ET update: its sequence number, the journey pattern point it
 * refers to, an optional restriction, and optional estimated arrival and departure times. It has
 * the same shape as PreviousCall, which carries observed rather than estimated times. The values
 * are fixed in the constructor and read through getters.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a LaterCall from an ET update.
 */
public class LaterCall {
    //#region Class Variables
    private int callSequenceNumber;
    
    /**
     * Refers to a point by its reference string, not by holding a JourneyPatternPoint object as
     * Call does.
     */
    private String pointRef;

    private Optional<String> restriction;

    /**
     * Each estimate is a separate Optional, so a call can have an arrival estimate without a
     * departure estimate, or the reverse.
     */
    private Optional<Long> estimatedTimeOfArrival;
    
    private Optional<Long> estimatedTimeOfDeparture;
    //#endregion
    
    

    //#region Constructor
    /**
     * Constructor (2 required, 3 optional)
     * @param callSequenceNumber Int. Index of the call.
     * @param pointRef String. Reference to the journey pattern point.
     * @param restriction String. Optional.
     * @param estimatedTimeOfArrival long. Optional.
     * @param estimatedTimeOfDeparture long. Optional.
     */
    public LaterCall(
        int callSequenceNumber,
        String pointRef,
        Optional<String> restriction,
        Optional<Long> estimatedTimeOfArrival,
        Optional<Long> estimatedTimeOfDeparture
    ) {
        // Both estimates are Optional<Long> and sit next to each other, so swapping them compiles
        // and silently exchanges arrival and departure.
        this.callSequenceNumber = callSequenceNumber;
        this.pointRef = pointRef;
        this.restriction = restriction;
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
        this.estimatedTimeOfDeparture = estimatedTimeOfDeparture;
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



    public Optional<Long> getEstimatedTimeOfArrival(){
        return this.estimatedTimeOfArrival;
    }



    public Optional<Long> getEstimatedTimeOfDeparture(){
        return this.estimatedTimeOfDeparture;
    }
    //#endregion
}
