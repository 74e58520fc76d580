// Stand-in for OpenMap's OMCircle, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * A circle of a radius on the earth around a lat/lon centre (drawn as the projected ring of
 * points at that great-circle distance), or an ellipse of a pixel width and height centred on a
 * pixel.
 */
public class OMCircle extends OMGraphic {

    private static final long serialVersionUID = 1L;

    private static final int RING_POINTS = 72;

    protected double lat;
    protected double lon;
    /** Radius in radians of arc. */
    protected double radius;
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    public OMCircle(double lat, double lon, double radius, Length units) {
        renderType = RENDERTYPE_LATLON;
        this.lat = lat;
        this.lon = lon;
        this.radius = units.toRadians(radius);
    }

    public OMCircle(int x, int y, int width, int height) {
        renderType = RENDERTYPE_XY;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public boolean generate(Projection proj) {
        if (renderType == RENDERTYPE_LATLON) {
            if (proj == null) {
                return false;
            }
            LatLonPoint center = new LatLonPoint.Double(lat, lon);
            GeneralPath path = new GeneralPath();
            for (int i = 0; i < RING_POINTS; i++) {
                LatLonPoint p = center.getPoint(radius, 2 * Math.PI * i / RING_POINTS);
                Point2D xy = proj.forward(p.getY(), p.getX());
                if (i == 0) {
                    path.moveTo(xy.getX(), xy.getY());
                } else {
                    path.lineTo(xy.getX(), xy.getY());
                }
            }
            path.closePath();
            setShape(path);
        } else {
            setShape(new Ellipse2D.Double(x - width / 2.0, y - height / 2.0, width, height));
        }
        setNeedToRegenerate(false);
        return true;
    }
}
