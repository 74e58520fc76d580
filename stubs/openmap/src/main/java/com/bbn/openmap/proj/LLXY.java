// Stand-in for OpenMap's LLXY, written from the project's callers.
package com.bbn.openmap.proj;

import com.bbn.openmap.proj.coords.LatLonPoint;

/** The equidistant cylindrical projection: latitude and longitude map linearly to y and x. */
public class LLXY extends Proj {

    public LLXY(LatLonPoint center, float scale, int width, int height) {
        super(center, scale, width, height);
    }

    @Override
    protected double worldX(double lon) {
        return Math.toRadians(lon) * EARTH_RADIUS;
    }

    @Override
    protected double worldY(double lat) {
        return Math.toRadians(lat) * EARTH_RADIUS;
    }

    @Override
    protected double lonOfWorldX(double x) {
        return Math.toDegrees(x / EARTH_RADIUS);
    }

    @Override
    protected double latOfWorldY(double y) {
        return Math.toDegrees(y / EARTH_RADIUS);
    }
}
