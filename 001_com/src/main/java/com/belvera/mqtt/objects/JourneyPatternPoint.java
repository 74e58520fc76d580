/*
 * Describes one point of a journey pattern in an ET update: its reference, whether it is a timing
 * point, and optionally its location and its distance from the previous point. A Call holds one of
 * these to say which point it serves. All values are fixed at construction.
 */
package com.belvera.mqtt.objects;

import java.util.Optional;

/**
 * Class that represents a point in a journey pattern in an ET update.
 */
public class JourneyPatternPoint {
    //#region Class Variables
    private String ref;

    private boolean isTimingPoint;

    private Optional<GeoLocation> location;

    /**
     * Optional, so a missing distance stays distinct from a distance of 0.
     */
    private Optional<Long> distanceFromPrevious;
    //#endregion



    //#region Constructor
    /**
     * Constructor (first 2 are required)
     * @param ref String. Reference to a journey pattern point.
     * @param isTimingPoint Boolean. If the point is a timing point.
     * @param location GeoLocation object. Optional.
     * @param distanceFromPrevious long. Optional.
     */
    public JourneyPatternPoint(
        String ref,
        boolean isTimingPoint,
        Optional<GeoLocation> location,
        Optional<Long> distanceFromPrevious
    ) {
        this.ref = ref;
        this.isTimingPoint = isTimingPoint;
        this.location = location;
        this.distanceFromPrevious = distanceFromPrevious;
    }
    //#endregion



    //#region Getter
    public String getRef(){
        return this.ref;
    }



    /**
     * The getter keeps the doubled Is prefix, and callers must use this exact name.
     */
    public boolean isIsTimingPoint(){
        return this.isTimingPoint;
    }



    public Optional<GeoLocation> getLocation(){
        return this.location;
    }



    public Optional<Long> getDistanceFromPrevious(){
        return this.distanceFromPrevious;
    }
    //#endregion
 }
