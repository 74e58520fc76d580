// Stand-in for OpenMap's Mercator, written from the project's callers.
package com.bbn.openmap.proj;

import com.bbn.openmap.proj.coords.LatLonPoint;

/** The spherical Mercator projection (the one web map tiles use). */
public class Mercator extends Proj {

    /** Latitudes beyond this are clipped: the projection goes to infinity at the poles. */
    public static final double MAX_LAT = 85.0511287798;

    public Mercator(LatLonPoint center, float scale, int width, int height) {
        super(center, scale, width, height);
    }

    @Override
    protected double worldX(double lon) {
        return Math.toRadians(lon) * EARTH_RADIUS;
    }

    @Override
    protected double worldY(double lat) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return Math.log(Math.tan(Math.PI / 4 + phi / 2)) * EARTH_RADIUS;
    }

    @Override
    protected double lonOfWorldX(double x) {
        return Math.toDegrees(x / EARTH_RADIUS);
    }

    @Override
    protected double latOfWorldY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
    }
}
