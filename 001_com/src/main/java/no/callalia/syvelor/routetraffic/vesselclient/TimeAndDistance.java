package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.HashMap;

/**
 * One day's hours in traffic per connection and nautical miles sailed in all.
 */
public class TimeAndDistance
{
    private HashMap<String, Double> timeInTraffic;
    private double distance;

    public TimeAndDistance(HashMap<String, Double> timeInTraffic, double distance) {
        this.timeInTraffic = timeInTraffic;
        this.distance = distance;
    }
}
