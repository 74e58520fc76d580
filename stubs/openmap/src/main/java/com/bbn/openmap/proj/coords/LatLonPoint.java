// Stand-in for OpenMap's LatLonPoint, written from the project's callers.
package com.bbn.openmap.proj.coords;

import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * A point on the sphere in decimal degrees. As a Point2D, x is the longitude and y the latitude
 * (at full precision); getLatitude and getLongitude give them as floats. Distances and azimuths
 * are great-circle values in radians.
 */
public abstract class LatLonPoint extends Point2D implements Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    public float getLatitude() {
        return (float) getY();
    }

    public float getLongitude() {
        return (float) getX();
    }

    public void setLatLon(double lat, double lon) {
        setLocation(lon, lat);
    }

    /** Great-circle distance to the other point, in radians. */
    public double distance(LatLonPoint other) {
        double phi1 = Math.toRadians(getY());
        double phi2 = Math.toRadians(other.getY());
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(other.getX() - getX());
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(Math.max(0, 1 - a)));
    }

    /** Initial bearing towards the other point, in radians clockwise from north. */
    public double azimuth(LatLonPoint other) {
        double phi1 = Math.toRadians(getY());
        double phi2 = Math.toRadians(other.getY());
        double dLambda = Math.toRadians(other.getX() - getX());
        double y = Math.sin(dLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda);
        return Math.atan2(y, x);
    }

    /**
     * The point reached by going the given great-circle distance (radians) along the given
     * azimuth (radians clockwise from north).
     */
    public LatLonPoint getPoint(double distance, double azimuth) {
        double phi1 = Math.toRadians(getY());
        double lambda1 = Math.toRadians(getX());
        double phi2 = Math.asin(Math.sin(phi1) * Math.cos(distance)
                + Math.cos(phi1) * Math.sin(distance) * Math.cos(azimuth));
        double lambda2 = lambda1 + Math.atan2(Math.sin(azimuth) * Math.sin(distance) * Math.cos(phi1),
                Math.cos(distance) - Math.sin(phi1) * Math.sin(phi2));
        double lon = Math.toDegrees(lambda2);
        lon = ((lon + 540) % 360) - 180;
        return new Double(Math.toDegrees(phi2), lon);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[lat=" + getY() + ",lon=" + getX() + "]";
    }

    /** A LatLonPoint held in double precision. */
    public static class Double extends LatLonPoint {

        private static final long serialVersionUID = 1L;

        protected double lat;
        protected double lon;

        public Double() {
        }

        public Double(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public double getX() {
            return lon;
        }

        @Override
        public double getY() {
            return lat;
        }

        @Override
        public void setLocation(double x, double y) {
            lon = x;
            lat = y;
        }
    }

    /** A LatLonPoint held in single precision. */
    public static class Float extends LatLonPoint {

        private static final long serialVersionUID = 1L;

        protected float lat;
        protected float lon;

        public Float() {
        }

        public Float(float lat, float lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public double getX() {
            return lon;
        }

        @Override
        public double getY() {
            return lat;
        }

        @Override
        public void setLocation(double x, double y) {
            lon = (float) x;
            lat = (float) y;
        }
    }
}
