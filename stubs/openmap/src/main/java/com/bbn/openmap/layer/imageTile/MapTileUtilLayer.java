// Stand-in for OpenMap's MapTileUtilLayer, written from the project's callers.
package com.bbn.openmap.layer.imageTile;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

import com.bbn.openmap.dataAccess.mapTile.OSMMapTileCoordinateTransform;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/** Shows the web map tile grid of the current zoom level, each tile marked with its z/x/y. */
public class MapTileUtilLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    private final OSMMapTileCoordinateTransform transform = new OSMMapTileCoordinateTransform();

    public MapTileUtilLayer() {
    }

    @Override
    public void paint(Graphics g) {
        Projection proj = getProjection();
        if (proj == null) {
            return;
        }
        int zoom = transform.getZoomLevelForProj(proj);
        int n = 1 << zoom;
        Point2D ul = transform.latLonToTileUV(proj.getUpperLeft().getY(), proj.getUpperLeft().getX(), zoom);
        Point2D lr = transform.latLonToTileUV(proj.getLowerRight().getY(), proj.getLowerRight().getX(), zoom);
        g.setColor(Color.red);
        for (int y = Math.max(0, (int) ul.getY()); y <= Math.min(n - 1, (int) lr.getY()); y++) {
            for (int x = (int) ul.getX(); x <= (int) lr.getX() && x - (int) ul.getX() < n; x++) {
                LatLonPoint a = transform.tileUVToLatLon(x, y, zoom);
                LatLonPoint b = transform.tileUVToLatLon(x + 1, y + 1, zoom);
                Point2D pa = proj.forward(a);
                Point2D pb = proj.forward(b);
                g.drawRect((int) pa.getX(), (int) pa.getY(), (int) (pb.getX() - pa.getX()), (int) (pb.getY() - pa.getY()));
                g.drawString(zoom + "/" + Math.floorMod(x, n) + "/" + y, (int) pa.getX() + 4, (int) pa.getY() + 14);
            }
        }
    }
}
