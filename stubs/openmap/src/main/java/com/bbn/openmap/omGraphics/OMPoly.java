// Stand-in for OpenMap's OMPoly, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/**
 * A polygon or polyline, given either as lat/lon pairs (kept in radians) or as x/y pixel pairs.
 * A polygon is closed and filled; a polyline (setIsPolygon(false)) is only stroked.
 */
public class OMPoly extends OMGraphic {

    private static final long serialVersionUID = 1L;

    /** lat,lon pairs in radians. */
    protected double[] rawllpts;
    protected int[] xs;
    protected int[] ys;
    protected boolean isPolygon = true;

    public OMPoly() {
        renderType = RENDERTYPE_LATLON;
    }

    /** A poly of x,y pixel pairs. */
    public OMPoly(int[] xypoints) {
        setLocation(xypoints);
    }

    /** A poly of lat,lon pairs, in the given units (DECIMAL_DEGREES or RADIANS). */
    public OMPoly(double[] llPoints, int units, int lineType) {
        setLocation(llPoints, units);
        setLineType(lineType);
    }

    public void setLocation(int[] xypoints) {
        renderType = RENDERTYPE_XY;
        int n = xypoints.length / 2;
        xs = new int[n];
        ys = new int[n];
        for (int i = 0; i < n; i++) {
            xs[i] = xypoints[2 * i];
            ys[i] = xypoints[2 * i + 1];
        }
        rawllpts = null;
        setNeedToRegenerate(true);
    }

    public void setLocation(double[] llPoints, int units) {
        renderType = RENDERTYPE_LATLON;
        rawllpts = new double[llPoints.length];
        for (int i = 0; i < llPoints.length; i++) {
            rawllpts[i] = units == RADIANS ? llPoints[i] : Math.toRadians(llPoints[i]);
        }
        setNeedToRegenerate(true);
    }

    /** The lat,lon pairs in radians. */
    public double[] getLatLonArray() {
        return rawllpts;
    }

    public int[] getXs() {
        return xs;
    }

    public int[] getYs() {
        return ys;
    }

    public boolean isPolygon() {
        return isPolygon;
    }

    public void setIsPolygon(boolean polygon) {
        isPolygon = polygon;
        setNeedToRegenerate(true);
    }

    @Override
    public boolean generate(Projection proj) {
        GeneralPath path = new GeneralPath();
        if (renderType == RENDERTYPE_LATLON) {
            if (proj == null || rawllpts == null || rawllpts.length < 2) {
                return false;
            }
            for (int i = 0; i + 1 < rawllpts.length; i += 2) {
                Point2D p = proj.forward(Math.toDegrees(rawllpts[i]), Math.toDegrees(rawllpts[i + 1]));
                if (i == 0) {
                    path.moveTo(p.getX(), p.getY());
                } else {
                    path.lineTo(p.getX(), p.getY());
                }
            }
        } else {
            if (xs == null || xs.length == 0) {
                return false;
            }
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < xs.length; i++) {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (isPolygon) {
            path.closePath();
        }
        setShape(path);
        setNeedToRegenerate(false);
        return true;
    }

    @Override
    protected boolean shouldRenderFill() {
        return isPolygon && super.shouldRenderFill();
    }

    @Override
    public boolean contains(double x, double y) {
        return isPolygon && super.contains(x, y);
    }
}
