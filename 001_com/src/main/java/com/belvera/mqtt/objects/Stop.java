/*
 * Holds the state of one stop in a trip from an ET update. It keeps observed, estimated and
 * scheduled arrival and departure times, whether the vehicle is at the stop, the point reference,
 * and the boarding and alighting flags. Trip keeps a list of these. The values are set once in the
 * constructor.
 */
package com.belvera.mqtt.objects;

import java.time.LocalDateTime;
import java.util.Optional;

/**
 * Class that represents a Stop from an ET update.
 */
public class Stop {
    //#region Class Variables
    private Optional<LocalDateTime> observedTimeOfArrival;

    /**
     * Times here are LocalDateTime with no zone or offset, unlike the epoch-millisecond longs in
     * the other ET classes, so converting between the two needs a zone chosen by the caller.
     */
    private Optional<LocalDateTime> observedTimeOfDeparture;

    private Optional<LocalDateTime> estimatedTimeOfArrival;
    
    private Optional<LocalDateTime> estimatedTimeOfDeparture;

    private Optional<LocalDateTime> scheduledTimeOfArrival;

    private Optional<LocalDateTime> scheduledTimeOfDeparture;

    /**
     * The four plain fields always hold a value; only the six times may be empty.
     */
    private boolean atStop;

    private String pointRef;

    private boolean onBoarding;

    private boolean offBoarding;
    //#endregion
    


    //#region Constructor
    /**
     * Constructor (4 required, 6 optional)
     * @param observedTimeOfArrival LocalDateTime. Optional.
     * @param observedTimeOfDeparture LocalDateTime. Optional.
     * @param estimatedTimeOfArrival LocalDateTime. Optional.
     * @param estimatedTimeOfDeparture LocalDateTime. Optional.
     * @param scheduledTimeOfArrival LocalDateTime. Optional. AimedArrivalTime.
     * @param scheduledTimeOfDeparture LocalDateTime. Optional. AimedDepartureTime.
     * @param atStop boolean. If the vehicle is at the stop.
     * @param pointRef String. PointRef from ET message.
     * @param onBoarding boolean.
     * @param offBoarding boolean.
     */
    public Stop(
        Optional<LocalDateTime> observedTimeOfArrival,
        Optional<LocalDateTime> observedTimeOfDeparture,
        Optional<LocalDateTime> estimatedTimeOfArrival,
        Optional<LocalDateTime> estimatedTimeOfDeparture,
        Optional<LocalDateTime> scheduledTimeOfArrival,
        Optional<LocalDateTime> scheduledTimeOfDeparture,
        boolean atStop,
        String pointRef,
        boolean onBoarding,
        boolean offBoarding
    ) {
        // The six time arguments share one type and come in observed, estimated, scheduled order,
        // with arrival before departure each time. The compiler cannot catch a swap, so callers
        // must follow this order exactly.
        this.observedTimeOfArrival = observedTimeOfArrival;
        this.observedTimeOfDeparture = observedTimeOfDeparture;
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
        this.estimatedTimeOfDeparture = estimatedTimeOfDeparture;
        this.scheduledTimeOfArrival = scheduledTimeOfArrival;
        this.scheduledTimeOfDeparture = scheduledTimeOfDeparture;
        this.atStop = atStop;
        this.pointRef = pointRef;
        this.onBoarding = onBoarding;
        this.offBoarding = offBoarding;
    }
    //#endregion
 }
