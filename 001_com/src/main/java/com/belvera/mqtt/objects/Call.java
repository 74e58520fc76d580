/*
 * Describes one call of a vehicle journey from an ET update: its sequence number, the journey
 * pattern point it serves, and an optional stop area. It also holds the latest arrival and
 * earliest departure times with their types, and an optional cancellation status with its reason
 * as text and as a number. It nests a JourneyPatternPoint and an optional StopArea, so stop
 * details are reached through those objects. Values are set once in the constructor and only read
 * through the getters.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a Call from an ET update.
 */
public class Call {
    //#region Class Variables
    private int sequenceNumber;

    /**
     * Always held directly, unlike the stop area beside it, which is wrapped in Optional and must
     * be unwrapped before use.
     */
    private JourneyPatternPoint journeyPatternPoint;

    private Optional<StopArea> stopArea;

    // Arrival.
    private long arrival_latestDateTime;
    /**
     * Each arrival and departure field carries a prefix naming the side it belongs to. The times
     * are epoch milliseconds held as primitive long, so both always have a value.
     */
    private String arrival_arrivalType;
    
    // Departure.
    private long departure_earliestDateTime;       
    private String departure_departureType;  
    
    // Cancellation.
    private Optional<Boolean> isCancelledCall;
    /**
     * Cancellation may come as a flag, a text reason, a numeric reason, or any mix of these. The
     * three are stored separately, and none is derived from another.
     */
    private Optional<String> cancelReason;
    private Optional<Integer> cancelReasonAsInt;
    //#endregion



    //#region Constructor
    /**
     * Constructor
     * @param sequenceNumber Unique stop number for each stop during one vehicle journey.
     * @param journeyPatternPoint Stop location defined in the journeypattern that the current line follows.
     * @param stopArea Optional Stop ID.
     * @param arrival_latestDateTime Unix timestamp in milliseconds.
     * @param arrival_arrivalType String.
     * @param departure_earliestDateTime Unix timestamp in milliseconds.
     * @param departure_departureType String.
     * @param isCancelledCall Boolean. Optional. Cancelled call.
     * @param cancelReason String. Optional. Reason for the cancellation.
     * @param cancelReasonAsInt Integer. Optional. Reason for the cancellation as a number.
     */
    public Call(
        int sequenceNumber,
        JourneyPatternPoint journeyPatternPoint,
        Optional<StopArea> stopArea,
        long arrival_latestDateTime,
        String arrival_arrivalType,
        long departure_earliestDateTime,
        String departure_departureType,
        Optional<Boolean> isCancelledCall,
        Optional<String> cancelReason,
        Optional<Integer> cancelReasonAsInt
    ) {
        this.sequenceNumber = sequenceNumber;
        this.journeyPatternPoint = journeyPatternPoint;
        this.stopArea = stopArea;

        this.arrival_latestDateTime = arrival_latestDateTime;
        this.arrival_arrivalType = arrival_arrivalType;

        // The arrival and departure arguments are each a long followed by a String, so swapping
        // the two pairs compiles without complaint and silently exchanges the times.
        this.departure_earliestDateTime = departure_earliestDateTime;
        this.departure_departureType = departure_departureType;
        
        this.isCancelledCall = isCancelledCall;
        this.cancelReason = cancelReason;
        this.cancelReasonAsInt = cancelReasonAsInt;
    }
    //#endregion



    //#region Getter
    public int getSequenceNumber(){
        return this.sequenceNumber;
    }



    public JourneyPatternPoint getJourneyPatternPoint(){
        return this.journeyPatternPoint;
    }



    public Optional<StopArea> getStopArea(){
        return this.stopArea;
    }



    public long getArrival_latestDateTime(){
        return this.arrival_latestDateTime;
    }



    public String getArrival_arrivalType(){
        return this.arrival_arrivalType;
    }



    public long getDeparture_earliestDateTime(){
        return this.departure_earliestDateTime;
    }



    public String getDeparture_departureType(){
        return this.departure_departureType;
    }



    public Optional<Boolean> getIsCancelledCall(){
        return this.isCancelledCall;
    }



    public Optional<String> getCancelReason(){
        return this.cancelReason;
    }



    public Optional<Integer> getCancelReasonAsInt(){
        return this.cancelReasonAsInt;
    }
    //#endregion
 }
