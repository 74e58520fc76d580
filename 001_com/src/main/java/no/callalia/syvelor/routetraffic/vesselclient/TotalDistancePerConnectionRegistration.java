package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * Nautical miles a vessel sailed on one connection on one day.
 */
public class TotalDistancePerConnectionRegistration implements Comparable<TotalDistancePerConnectionRegistration>
{
    private String id;
    private long date;
    private double value;

    public TotalDistancePerConnectionRegistration(String id, long date, double value) {
        this.id = id;
        this.date = date;
        this.value = value;
    }

    public int compareTo(TotalDistancePerConnectionRegistration o) {
        return Long.compare(date, o.date);
    }
}
