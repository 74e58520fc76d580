// Stand-in for OpenMap's OMPoint, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.Graphics;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.bbn.openmap.proj.Projection;

/** A point at a lat/lon (decimal degrees) or a pixel, drawn as a square or a circle of a radius. */
public class OMPoint extends OMGraphic {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_RADIUS = 2;

    protected double lat;
    protected double lon;
    protected int x;
    protected int y;
    protected int radius = DEFAULT_RADIUS;
    protected boolean oval;
    /** The pixel position found by the last generate. */
    protected transient Point2D point;

    public OMPoint() {
        renderType = RENDERTYPE_LATLON;
    }

    public OMPoint(double lat, double lon) {
        this(lat, lon, DEFAULT_RADIUS);
    }

    public OMPoint(double lat, double lon, int radius) {
        renderType = RENDERTYPE_LATLON;
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
    }

    public OMPoint(int x, int y, int radius) {
        renderType = RENDERTYPE_XY;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
        setNeedToRegenerate(true);
    }

    public void setLon(double lon) {
        this.lon = lon;
        setNeedToRegenerate(true);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        setNeedToRegenerate(true);
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        setNeedToRegenerate(true);
    }

    @Override
    public boolean generate(Projection proj) {
        if (renderType == RENDERTYPE_LATLON) {
            if (proj == null) {
                return false;
            }
            point = proj.forward(lat, lon);
        } else {
            point = new Point2D.Double(x, y);
        }
        double px = point.getX() - radius;
        double py = point.getY() - radius;
        setShape(oval ? new Ellipse2D.Double(px, py, 2 * radius, 2 * radius)
                : new Rectangle2D.Double(px, py, 2 * radius, 2 * radius));
        setNeedToRegenerate(false);
        return true;
    }

    /** A point drawn as an image centred on it. */
    public static class Image extends OMPoint {

        private static final long serialVersionUID = 1L;

        protected transient java.awt.Image image;

        public Image() {
        }

        public Image(double lat, double lon) {
            super(lat, lon);
        }

        public Image(double lat, double lon, int radius) {
            super(lat, lon, radius);
        }

        public java.awt.Image getImage() {
            return image;
        }

        public void setImage(java.awt.Image image) {
            this.image = image;
            setNeedToRegenerate(true);
        }

        @Override
        public boolean generate(Projection proj) {
            if (!super.generate(proj)) {
                return false;
            }
            if (image != null) {
                int w = image.getWidth(null);
                int h = image.getHeight(null);
                setShape(new Rectangle2D.Double(point.getX() - w / 2.0, point.getY() - h / 2.0, w, h));
            }
            return true;
        }

        @Override
        public void render(Graphics g) {
            if (image == null) {
                super.render(g);
                return;
            }
            if (!isVisible() || getNeedToRegenerate() || point == null) {
                return;
            }
            int w = image.getWidth(null);
            int h = image.getHeight(null);
            int ix = (int) Math.round(point.getX() - w / 2.0);
            int iy = (int) Math.round(point.getY() - h / 2.0);
            g.drawImage(image, ix, iy, null);
            if (isSelected()) {
                setGraphicsForEdge(g);
                draw(g, getShape());
            }
        }

        @Override
        public float distance(double px, double py) {
            java.awt.Shape s = getShape();
            return s != null && s.contains(px, py) ? 0f : super.distance(px, py);
        }
    }
}
