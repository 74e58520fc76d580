// Stand-in for OpenMap's MapTileLayer, written from the project's callers.
package com.bbn.openmap.layer.imageTile;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.bbn.openmap.dataAccess.mapTile.MapTileFactory;
import com.bbn.openmap.dataAccess.mapTile.OSMMapTileCoordinateTransform;
import com.bbn.openmap.dataAccess.mapTile.StandardMapTileFactory;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * A background of web map tiles: on each projection change it works out the z/x/y tiles that
 * cover the view at the zoom level nearest the scale, gets them from its tile factory (which
 * fetches them from the "rootDir" URL pattern of its properties) and draws each tile stretched
 * between its projected corners.
 */
public class MapTileLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    protected final OSMMapTileCoordinateTransform transform = new OSMMapTileCoordinateTransform();
    protected final transient StandardMapTileFactory tileFactory = new StandardMapTileFactory();
    private volatile List<Tile> tiles = new ArrayList<Tile>();

    /** A fetched tile and its corners. */
    protected static final class Tile {
        final BufferedImage image;
        final LatLonPoint upperLeft;
        final LatLonPoint lowerRight;

        Tile(BufferedImage image, LatLonPoint upperLeft, LatLonPoint lowerRight) {
            this.image = image;
            this.upperLeft = upperLeft;
            this.lowerRight = lowerRight;
        }
    }

    public MapTileLayer() {
    }

    @Override
    public void setProperties(Properties props) {
        super.setProperties(props);
        tileFactory.setProperties(properties);
    }

    public MapTileFactory getTileFactory() {
        return tileFactory;
    }

    /** Fetches the tiles that cover the view. */
    @Override
    public synchronized OMGraphicList prepare() {
        Projection proj = getProjection();
        if (proj == null) {
            return getList();
        }
        int zoom = transform.getZoomLevelForProj(proj);
        int n = 1 << zoom;
        Point2D ul = transform.latLonToTileUV(proj.getUpperLeft().getY(), proj.getUpperLeft().getX(), zoom);
        Point2D lr = transform.latLonToTileUV(proj.getLowerRight().getY(), proj.getLowerRight().getX(), zoom);
        int x0 = (int) Math.floor(ul.getX());
        int x1 = (int) Math.floor(lr.getX());
        if (x1 < x0) {
            x1 += n;
        }
        int y0 = Math.max(0, (int) Math.floor(ul.getY()));
        int y1 = Math.min(n - 1, (int) Math.floor(lr.getY()));
        List<Tile> fetched = new ArrayList<Tile>();
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1 && x - x0 < n; x++) {
                if (Thread.currentThread().isInterrupted()) {
                    return getList();
                }
                BufferedImage image = tileFactory.getTile(Math.floorMod(x, n), y, zoom);
                if (image != null) {
                    fetched.add(new Tile(image, transform.tileUVToLatLon(x, y, zoom), transform.tileUVToLatLon(x + 1, y + 1, zoom)));
                }
            }
        }
        // OpenMap's MapTileLayer returns the tiles from prepare as graphics in its list; this stub
        // keeps them in its own field, paints them itself and returns the list untouched.
        tiles = fetched;
        return getList();
    }

    @Override
    public void paint(Graphics g) {
        Projection proj = getProjection();
        if (proj == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        for (Tile tile : tiles) {
            Point2D a = proj.forward(tile.upperLeft.getY(), tile.upperLeft.getX());
            Point2D b = proj.forward(tile.lowerRight.getY(), tile.lowerRight.getX());
            int x = (int) Math.floor(a.getX());
            int y = (int) Math.floor(a.getY());
            int w = (int) Math.ceil(b.getX()) - x;
            int h = (int) Math.ceil(b.getY()) - y;
            if (w > 0 && h > 0) {
                g2.drawImage(tile.image, x, y, w, h, null);
            }
        }
        super.paint(g);
    }

    @Override
    public void dispose() {
        tiles = new ArrayList<Tile>();
        tileFactory.reset();
        super.dispose();
    }
}
