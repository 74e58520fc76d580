// Stand-in for OpenMap's OMLine, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/** A line between two lat/lon points (decimal degrees) or two pixel points. */
public class OMLine extends OMGraphic {

    private static final long serialVersionUID = 1L;

    /** lat1, lon1, lat2, lon2 in decimal degrees. */
    protected double[] latlons;
    protected int[] pts;

    public OMLine(int x1, int y1, int x2, int y2) {
        renderType = RENDERTYPE_XY;
        pts = new int[] { x1, y1, x2, y2 };
    }

    public OMLine(double lat1, double lon1, double lat2, double lon2, int lineType) {
        renderType = RENDERTYPE_LATLON;
        latlons = new double[] { lat1, lon1, lat2, lon2 };
        setLineType(lineType);
    }

    /** lat1, lon1, lat2, lon2 in decimal degrees. */
    public double[] getLL() {
        return latlons;
    }

    /** Moves the line to lat1, lon1, lat2, lon2 in decimal degrees. */
    public void setLL(double[] latlons) {
        renderType = RENDERTYPE_LATLON;
        this.latlons = latlons;
        setNeedToRegenerate(true);
    }

    public int[] getPts() {
        return pts;
    }

    @Override
    public boolean generate(Projection proj) {
        if (renderType == RENDERTYPE_LATLON) {
            if (proj == null) {
                return false;
            }
            Point2D a = proj.forward(latlons[0], latlons[1]);
            Point2D b = proj.forward(latlons[2], latlons[3]);
            setShape(new Line2D.Double(a, b));
        } else {
            setShape(new Line2D.Double(pts[0], pts[1], pts[2], pts[3]));
        }
        setNeedToRegenerate(false);
        return true;
    }

    @Override
    protected boolean shouldRenderFill() {
        return false;
    }
}
