/*
 * A speed alert that adds samband, bay, zone, measured speed and allowed speed to the base alert
 * fields.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Date;

/**
 * Class to store information about all AIS speed alerts
 */
public class WarningMessageSpeed extends WarningMessage {
    private String samband;
    private String bay;
    private int zone;
    private float speed;
    private float alowedSpeed;

    public String getSamband() {
        return samband;
    }

    public void setSamband(String samband) {
        this.samband = samband;
    }

    public String getBay() {
        return bay;
    }

    public void setBay(String bay) {
        this.bay = bay;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAlowedSpeed() {
        return alowedSpeed;
    }

    public void setAlowedSpeed(float alowedSpeed) {
        this.alowedSpeed = alowedSpeed;
    }

    /**
     * Builds a one-line Norwegian text from the timestamp (read by Date as milliseconds since the
     * epoch), vessel name, samband, speed in knots, zone, bay and allowed speed. Unset strings
     * print as null.
     */
    public String toString() {
        return new Date(timeStampOfMessage).toString() + " - " +
                vesselName + ", " + samband + ": " + "For høy fart (" + speed + " kn) i sone " +
                zone + " mot kai " + bay + ". " + "Tillat fart er " + alowedSpeed;
    }
}
