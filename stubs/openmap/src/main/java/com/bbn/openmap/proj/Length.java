// Stand-in for OpenMap's Length, written from the project's callers.
package com.bbn.openmap.proj;

/**
 * A unit of length on the earth's surface, converting between the unit and the great-circle angle
 * (radians) it spans on a sphere of the earth's mean radius.
 */
public class Length {

    /** The earth's mean radius in meters. */
    public static final double EARTH_RADIUS_METERS = 6371008.8;

    public static final Length METER = new Length("meter", "m", 1.0);
    public static final Length KM = new Length("kilometer", "km", 1000.0);
    public static final Length NM = new Length("nautical mile", "nm", 1852.0);

    private final String name;
    private final String abbr;
    private final double meters;

    public Length(String name, String abbr, double meters) {
        this.name = name;
        this.abbr = abbr;
        this.meters = meters;
    }

    /** The great-circle angle in radians that the given number of units spans. */
    public double toRadians(double units) {
        return units * meters / EARTH_RADIUS_METERS;
    }

    /** The number of units that a great-circle angle in radians spans. */
    public double fromRadians(double radians) {
        return radians * EARTH_RADIUS_METERS / meters;
    }

    public String getAbbr() {
        return abbr;
    }

    @Override
    public String toString() {
        return name;
    }
}
