/*
 * Pairs a geographic point with its distance from the start, its distance to the destination and a
 * time value.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Implements a simple object for storing information about waypoint including distance from start, distance to destination and time
 */
public class WayPoint {
    private LatLonPoint.Double point;
    private double distanceFromStart;
    private double distanceToDestination;
    private long time;

    /**
     * The constructor does not set distanceToDestination, so it stays 0.0 until
     * setDistanceToDestination is called.
     */
    public WayPoint(LatLonPoint.Double point, double distanceFromStart, long time) {
        this.point = point;
        this.distanceFromStart = distanceFromStart;
        this.time = time;
    }

    public LatLonPoint.Double getPoint() {
        return point;
    }

    public double getDistanceFromStart() {
        return distanceFromStart;
    }

    public double getDistanceToDestination() {
        return distanceToDestination;
    }

    public long getTime() {
        return time;
    }

    /**
     * Stores the given point object itself, so later changes to that point are visible through
     * getPoint.
     */
    public void setPoint(LatLonPoint.Double point) {
        this.point = point;
    }

    public void setDistanceFromStart(double distanceFromStart) {
        this.distanceFromStart = distanceFromStart;
    }

    public void setDistanceToDestination(double distanceToDestination) {
        this.distanceToDestination = distanceToDestination;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
