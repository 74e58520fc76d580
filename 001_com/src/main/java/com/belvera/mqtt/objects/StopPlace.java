/*
 * A stop place of a DPI journey: its id, name and position, all fixed at construction.
 */
package com.belvera.mqtt.objects;

/**
 * Class that represents a stop place.
 */
public class StopPlace {
    //#region Class Variables
    private String id;

    private String name;

    private double lat;

    private double lon;
    //#endregion



    //#region Constructor
    /**
     * Constructor (4 required)
     * @param id String. Id of the stop place.
     * @param name String. Name of the stop place.
     * @param lat double. Latitude in degrees.
     * @param lon double. Longitude in degrees.
     */
    public StopPlace(
        String id,
        String name,
        double lat,
        double lon
    ) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }
    //#endregion



    //#region Getter
    public String getId(){
        return this.id;
    }



    public String getName(){
        return this.name;
    }



    public double getLat(){
        return this.lat;
    }



    public double getLon(){
        return this.lon;
    }
    //#endregion
 }
