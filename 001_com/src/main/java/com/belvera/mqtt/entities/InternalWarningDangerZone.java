/*
 * Holds one danger-zone warning for a vessel: a timestamp, the trase string, a latitude and
 * longitude, a name, a traceId, the mmsi and, optionally, the current vehicle journey. Every value
 * is set by the constructor and only read afterwards, and the class does not override toString.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class InternalWarningDangerZone {
    /**
     * Boxed Long, so it can be null, and getTimestamp returns it unchanged; callers that unbox it
     * must check it first.
     */
    private Long timestamp;
    private String trase;
    private double latitude;
    private double longitude;
    private String name;
    private String traceId;
    private int mmsi;
    private Optional<String> currentVehicleJourney;

    public InternalWarningDangerZone(Long timestamp, String trase, double latitude, double longitude, String name, String traceId, int mmsi, Optional<String> currentVehicleJourney) {
        this.timestamp = timestamp;
        this.trase = trase;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.traceId = traceId;
        this.mmsi = mmsi;
        this.currentVehicleJourney = currentVehicleJourney;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTrase() {
        return trase;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getMmsi() {
        return mmsi;
    }

    public Optional<String> getCurrentVehicleJourney() {
        return currentVehicleJourney;
    }
}
