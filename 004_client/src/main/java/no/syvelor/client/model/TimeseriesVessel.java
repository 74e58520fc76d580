/*
 * Immutable position sample for one vessel, holding a receive time, mmsi, coordinates, heading and
 * speed. Unlike Vessel it defines no JSON codec here, so instances are built directly through the
 * constructor.
 */
package no.syvelor.client.model;

import org.joda.time.DateTime;

public class TimeseriesVessel {

    public final DateTime received;
    public final int mmsi;
    public final double lat;
    public final double lon;
    public final double heading;
    public final double speed;

    public TimeseriesVessel(DateTime received, int mmsi, double lat, double lon, double heading, double speed) {
        this.received = received;
        this.mmsi = mmsi;
        this.lat = lat;
        this.lon = lon;
        this.heading = heading;
        this.speed = speed;
    }

    @Override
    public String toString() {
        // received is formatted with DateTime's own toString, and the doubles are formatted with
        // Java's default rendering.
        return String.format("TimeseriesVessel(%s,%s,%s,%s,%s,%s)",
                received, mmsi, lat, lon, heading, speed);
    }
}
