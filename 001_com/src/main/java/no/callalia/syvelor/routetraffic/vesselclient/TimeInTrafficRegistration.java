/*
 * Holds one registration as mmsi, date, connection id and hours; only the date and the hours can
 * be read back.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * Hours a vessel was in traffic on one connection on one day.
 */
public class TimeInTrafficRegistration implements Comparable<TimeInTrafficRegistration>
{
    private int mmsi;
    private long regDate;
    private String id;
    private double value;

    public TimeInTrafficRegistration(int mmsi, long regDate, String id, double value) {
        this.mmsi = mmsi;
        this.regDate = regDate;
        this.id = id;
        this.value = value;
    }

    public long getRegDate() {
        return regDate;
    }

    public double getValue() {
        return value;
    }

    /**
     * Sorts by regDate ascending only, so two registrations on the same date compare equal
     * whatever their id or value.
     */
    public int compareTo(TimeInTrafficRegistration o) {
        return Long.compare(regDate, o.getRegDate());
    }
}
