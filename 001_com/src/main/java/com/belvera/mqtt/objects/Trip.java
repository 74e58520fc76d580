/*
 * Groups the stops of one journey from an ET update with the journey reference and the time of the
 * update, all set once in the constructor.
 */
package com.belvera.mqtt.objects;

import java.time.LocalDateTime;
import java.util.LinkedList;

/**
 * Class that represents a trip from an ET update.
 */
public class Trip {
    //#region Class Variables
    private LinkedList<Stop> stops;

    private String journeyRef;

    private LocalDateTime updatedAtDateTime;
    //#endregion
    


    //#region Constructor
    /**
     * Constructor (3 required)
     *
     * @param stops Stops of the trip.
     * @param journeyRef Reference to the journey.
     * @param updatedAtDateTime Time of the update.
     */
    public Trip(
        LinkedList<Stop> stops,
        String journeyRef,
        LocalDateTime updatedAtDateTime
    ) {
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in this trip.
        this.stops = stops;
        this.journeyRef = journeyRef;
        this.updatedAtDateTime = updatedAtDateTime;
    }
    //#endregion
 }
