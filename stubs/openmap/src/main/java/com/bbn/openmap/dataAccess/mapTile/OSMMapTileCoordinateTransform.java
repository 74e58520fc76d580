// Stand-in for OpenMap's OSMMapTileCoordinateTransform, written from the project's callers.
package com.bbn.openmap.dataAccess.mapTile;

import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Proj;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * The z/x/y scheme of web map tiles: at zoom z the spherical Mercator world is 2^z by 2^z tiles of
 * 256 pixels, x growing east from 180 W and y south from 85.05 N. The scale of a zoom level is the
 * one at which the Mercator projection draws those tiles at their own size.
 */
public class OSMMapTileCoordinateTransform {

    public static final int TILE_SIZE = 256;
    public static final int MAX_ZOOM = 20;

    /** The scale at zoom 0, where the world is one tile wide. */
    private static final double SCALE_AT_ZOOM_0 = 2 * Math.PI * Proj.EARTH_RADIUS * Proj.PIXELS_PER_METER / TILE_SIZE;

    public OSMMapTileCoordinateTransform() {
    }

    public float getScaleForZoom(int zoom) {
        return (float) (SCALE_AT_ZOOM_0 / Math.pow(2, zoom));
    }

    /** The zoom level whose scale is closest (in ratio) to the projection's scale. */
    public int getZoomLevelForProj(Projection proj) {
        double zoom = Math.log(SCALE_AT_ZOOM_0 / proj.getScale()) / Math.log(2);
        return (int) Math.max(0, Math.min(MAX_ZOOM, Math.round(zoom)));
    }

    /** The tile x,y (fractional) holding the lat/lon at the zoom level. */
    public Point2D latLonToTileUV(double lat, double lon, int zoom) {
        double n = Math.pow(2, zoom);
        double clipped = Math.max(-85.0511287798, Math.min(85.0511287798, lat));
        double phi = Math.toRadians(clipped);
        double x = (lon + 180.0) / 360.0 * n;
        double y = (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * n;
        return new Point2D.Double(x, y);
    }

    /** The lat/lon of the tile corner x,y (fractional allowed) at the zoom level. */
    public LatLonPoint tileUVToLatLon(double x, double y, int zoom) {
        double n = Math.pow(2, zoom);
        double lon = x / n * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))));
        return new LatLonPoint.Double(lat, lon);
    }
}
