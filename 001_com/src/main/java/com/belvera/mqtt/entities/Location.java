/*
 * Holds one position fix: latitude, longitude, altitude, speed over ground, heading, hDop, signal
 * quality, satellite count, fix time and a message number, plus optional mmsi, traceId and cog.
 * The constructor sets every field and getters return them; there are no setters. toString prints
 * the core fix values, with the fix time as a Date. A static main prints a random UUID.
 */
package com.belvera.mqtt.entities;

import java.util.Date;
import java.util.Optional;
import java.util.UUID;

public class Location {
    private double latitude;
    private double longitude;
    private double altitude;
    private double speedOverGround;
    private double heading;
    private double hDop;

    private int signalQuality;
    private int numberOfSatellites;
    private long fixDateTime;
    private long messageNumber;
    private Optional<String> traceId;

    private Optional<Integer> mmsi;
    private Optional<Double> cog;

    /**
     * Arguments run in a different order from the fields: hDop follows numberOfSatellites, and
     * mmsi and traceId come before messageNumber. Because several neighbours are doubles, a swap
     * still compiles.
     */
    public Location(double latitude, double longitude, double altitude, double speedOverGround, double heading, int signalQuality, int numberOfSatellites, double hDop, long fixDateTime, Optional<Integer> mmsi, Optional<String> traceId, long messageNumber, Optional<Double> cog) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speedOverGround = speedOverGround;
        this.heading = heading;
        this.signalQuality = signalQuality;
        this.numberOfSatellites = numberOfSatellites;
        this.hDop = hDop;
        this.fixDateTime = fixDateTime;
        this.mmsi = mmsi;
        this.traceId = traceId;
        this.messageNumber = messageNumber;
        this.cog = cog;
    }
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getSpeedOverGround() {
        return speedOverGround;
    }

    public double getHeading() {
        return heading;
    }

    public int getSignalQuality() {
        return signalQuality;
    }

    public long getFixDateTime() {
        return fixDateTime;
    }

    public int getNumberOfSatellites() {
        return numberOfSatellites;
    }

    public double gethDop() {
        return hDop;
    }

    @Override
    public String toString() {
        // Labels differ from the field names: heading prints as trackDegreeTrue, and latitude and
        // longitude print as latitudeDegree and longitudeDegree. mmsi, traceId, messageNumber and
        // cog are left out.
        String data = "\nlatitudeDegree: " + latitude +
                ",\nlongitudeDegree: " + longitude +
                ",\naltitude: " + altitude +
                ",\nfixDateTime: " + new Date(fixDateTime).toString() +
                ",\nspeedOverGround: " + speedOverGround +
                ",\ntrackDegreeTrue: " + heading +
                ",\nsignalQuality: " + signalQuality +
                ",\nnumberOfSatellites: " + numberOfSatellites +
                ",\nhdop: " + hDop +""
                ;
        return data;
    }
    public Optional<Integer> getMmsi() {
        return mmsi;
    }

    /**
     * Standalone entry point that prints a newly generated random UUID; it uses no Location state.
     */
    public static void main(String[] args){
        System.out.println(UUID.randomUUID().toString());
    }
    public Optional<String> getTraceId() {
        return traceId;
    }
    public long getMessageNumber() {
        return messageNumber;
    }
    public Optional<Double> getCog() {
        return cog;
    }
}
