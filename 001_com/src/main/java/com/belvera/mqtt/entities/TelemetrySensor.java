/*
 * Holds one reading from a sensor: the sensor's name and id, the measured value with its unit, and
 * the time of the reading. All five values are fixed at construction and exposed only through
 * getters.
 */
package com.belvera.mqtt.entities;

/**
 * Telemetry Sensor class
 *
 */
public class TelemetrySensor {
    //#region Class Variables
    private String name;
    private String id;
    private String unit;
    /**
     * The value is kept as text next to a separate unit string, so any numeric parsing is left to
     * whoever reads it.
     */
    private String value;
    private long timeStamp;
    //#endregion

    

    //#region Constructor
    /**
     * TelemetrySensor class taking in the Name, id, unit, value and the timestamp
     *
     * @param name Name of the sensor generating this telemetry
     * @param id ID of the sensor generating this telemetry
     * @param unit Unit of the telemetry value
     * @param value Value of the telemetry
     * @param timeStamp Timestamp of the telemetry
     */
    public TelemetrySensor(String name, String id, String unit, String value, long timeStamp) {
        // Name, id, unit and value are all String, so the compiler will not catch two of them
        // passed in the wrong order.
        this.name = name;
        this.id = id;
        this.unit = unit;
        this.value = value;
        this.timeStamp = timeStamp;
    }
    //#endregion



    //#region Getter
    public String getName() {
        return this.name;
    }



    public String getId() {
        return this.id;
    }



    public String getUnit() {
        return this.unit;
    }



    public String getValue() {
        return this.value;
    }



    public long getTimeStamp() {
        return this.timeStamp;
    }
    //#endregion
}
