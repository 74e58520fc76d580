/*
 * Base for vessel alert messages. It holds the user, vessel name, send time, a type code, the
 * vessel's MMSI, a position and a reason text. The fields that subclasses read directly are
 * protected, while position and reason are reached only through accessors. Messages compare by
 * timestamp in reverse, so sorting puts the newest first.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * Abstract class to store AIS alerts
 */
public abstract class WarningMessage implements Comparable<WarningMessage>, Serializable {
    protected String user;
    protected String vesselName;
    protected long timeStampOfMessage;
    protected int messageType;
    protected int mmsiOfVessel;
    private double lat;
    private double lon;
    private String reason;

    public String getUser() {
        return user;
    }

    public String getVesselName() {
        return vesselName;
    }

    public long getTimeStampOfMessage() {
        return timeStampOfMessage;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMmsiOfVessel() {
        return mmsiOfVessel;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public void setTimeStampOfMessage(long timeStampOfMessage) {
        this.timeStampOfMessage = timeStampOfMessage;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMmsiOfVessel(int mmsiOfVessel) {
        this.mmsiOfVessel = mmsiOfVessel;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int compareTo(WarningMessage o) {
        // Compares the other message's timestamp against this one, which reverses the natural
        // order. Example: messages at 2000 and 1000 sort with 2000 first. Equal timestamps compare
        // as 0.
        return new Long(o.getTimeStampOfMessage()).compareTo(new Long(timeStampOfMessage)); // sort from newest to oldest
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
