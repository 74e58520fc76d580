// Stand-in for OpenMap's OMRect, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/** A rectangle between a north-west and a south-east corner, in decimal degrees. */
public class OMRect extends OMGraphic {

    private static final long serialVersionUID = 1L;

    protected double lat1;
    protected double lon1;
    protected double lat2;
    protected double lon2;

    public OMRect(double lat1, double lon1, double lat2, double lon2, int lineType) {
        renderType = RENDERTYPE_LATLON;
        this.lat1 = lat1;
        this.lon1 = lon1;
        this.lat2 = lat2;
        this.lon2 = lon2;
        setLineType(lineType);
    }

    public void setLocation(double lat1, double lon1, double lat2, double lon2) {
        this.lat1 = lat1;
        this.lon1 = lon1;
        this.lat2 = lat2;
        this.lon2 = lon2;
        setNeedToRegenerate(true);
    }

    public double getNorthLat() {
        return Math.max(lat1, lat2);
    }

    public double getSouthLat() {
        return Math.min(lat1, lat2);
    }

    public double getWestLon() {
        return Math.min(lon1, lon2);
    }

    public double getEastLon() {
        return Math.max(lon1, lon2);
    }

    @Override
    public boolean generate(Projection proj) {
        if (proj == null) {
            return false;
        }
        // This stub ignores the line type given to the constructor and joins the four projected
        // corners with straight pixel lines. OpenMap's OMRect in lat/lon mode draws its edges
        // along that line type.
        Point2D nw = proj.forward(getNorthLat(), getWestLon());
        Point2D ne = proj.forward(getNorthLat(), getEastLon());
        Point2D se = proj.forward(getSouthLat(), getEastLon());
        Point2D sw = proj.forward(getSouthLat(), getWestLon());
        GeneralPath path = new GeneralPath();
        path.moveTo(nw.getX(), nw.getY());
        path.lineTo(ne.getX(), ne.getY());
        path.lineTo(se.getX(), se.getY());
        path.lineTo(sw.getX(), sw.getY());
        path.closePath();
        setShape(path);
        setNeedToRegenerate(false);
        return true;
    }
}
