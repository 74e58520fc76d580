// Stand-in for OpenMap's Proj, written from the project's callers.
package com.bbn.openmap.proj;

import java.awt.geom.Point2D;

import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Base of the cylindrical projections: a map of width x height pixels centred on a point. The
 * scale is 1:scale at the equator, with PIXELS_PER_METER screen pixels to a meter. Subclasses give
 * the mapping of longitude and latitude to world coordinates (meters on the unit-scale map).
 */
public abstract class Proj implements Projection, Cloneable {

    /** Screen pixels in a meter. */
    public static final double PIXELS_PER_METER = 3272;
    /** The sphere radius the projections use, in meters. */
    public static final double EARTH_RADIUS = 6378137.0;
    public static final float MIN_SCALE = 1f;

    protected LatLonPoint center;
    protected float scale;
    protected int width;
    protected int height;

    protected Proj(LatLonPoint center, float scale, int width, int height) {
        this.center = new LatLonPoint.Double(center.getY(), center.getX());
        this.scale = Math.max(MIN_SCALE, scale);
        this.width = width;
        this.height = height;
    }

    /** World x of a longitude, in meters. */
    protected abstract double worldX(double lon);

    /** World y of a latitude (north up), in meters. */
    protected abstract double worldY(double lat);

    protected abstract double lonOfWorldX(double x);

    protected abstract double latOfWorldY(double y);

    /** Pixels per world meter at the current scale. */
    protected double pixelsPerWorldMeter() {
        return PIXELS_PER_METER / scale;
    }

    @Override
    public Point2D forward(double lat, double lon) {
        double f = pixelsPerWorldMeter();
        double x = width / 2.0 + (worldX(lon) - worldX(center.getX())) * f;
        double y = height / 2.0 - (worldY(lat) - worldY(center.getY())) * f;
        return new Point2D.Double(x, y);
    }

    @Override
    public Point2D forward(LatLonPoint llp) {
        return forward(llp.getY(), llp.getX());
    }

    @Override
    public LatLonPoint inverse(double x, double y) {
        double f = pixelsPerWorldMeter();
        double wx = worldX(center.getX()) + (x - width / 2.0) / f;
        double wy = worldY(center.getY()) - (y - height / 2.0) / f;
        double lon = lonOfWorldX(wx);
        lon = ((lon + 540) % 360) - 180;
        return new LatLonPoint.Double(latOfWorldY(wy), lon);
    }

    @Override
    public LatLonPoint inverse(Point2D point) {
        return inverse(point.getX(), point.getY());
    }

    @Override
    public LatLonPoint getCenter() {
        return new LatLonPoint.Double(center.getY(), center.getX());
    }

    public void setCenter(LatLonPoint center) {
        setCenter(center.getY(), center.getX());
    }

    public void setCenter(double lat, double lon) {
        this.center = new LatLonPoint.Double(lat, lon);
    }

    @Override
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.max(MIN_SCALE, scale);
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public LatLonPoint getUpperLeft() {
        return inverse(0, 0);
    }

    @Override
    public LatLonPoint getLowerRight() {
        return inverse(width, height);
    }

    @Override
    public Projection makeClone() {
        try {
            Proj clone = (Proj) super.clone();
            clone.center = getCenter();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[center=" + center + ",scale=" + scale + ",width=" + width
                + ",height=" + height + "]";
    }
}
