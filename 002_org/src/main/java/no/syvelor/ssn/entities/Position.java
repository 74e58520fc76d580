/*
 * Holds one latitude and longitude pair as plain doubles, read and set through accessors with no
 * range check.
 */
package no.syvelor.ssn.entities;

/**
 * A latitude and longitude in decimal degrees.
 */
public class Position {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
