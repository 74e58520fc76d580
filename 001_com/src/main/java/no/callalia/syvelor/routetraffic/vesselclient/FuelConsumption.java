package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Date;

/**
 * Fuel of one type used between two fuel level readings: the level at start plus what was
 * bunkered, less the level at end; hours is the time in traffic in the period, or null.
 */
public class FuelConsumption implements Comparable<FuelConsumption>
{
    private Date start, end;
    private int type, consumption, bunkering, mmsi;
    private Integer startLevel, endLevel;
    private Double hours;

    public FuelConsumption(Date start, Date end, int type, int consumption, Integer startLevel, Integer endLevel, int bunkering, int mmsi, Double hours) {
        this.start = start;
        this.end = end;
        this.type = type;
        this.consumption = consumption;
        this.startLevel = startLevel;
        this.endLevel = endLevel;
        this.bunkering = bunkering;
        this.mmsi = mmsi;
        this.hours = hours;
    }

    public int getType() {
        return type;
    }

    public int getConsumption() {
        return consumption;
    }

    public Double getHours() {
        return hours;
    }

    public int compareTo(FuelConsumption o) {
        return start.compareTo(o.start);
    }
}
