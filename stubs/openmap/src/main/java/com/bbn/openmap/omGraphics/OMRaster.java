// Stand-in for OpenMap's OMRaster, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.bbn.openmap.proj.Projection;

/** An image placed at a pixel offset from a lat/lon point (decimal degrees). */
public class OMRaster extends OMGraphic {

    private static final long serialVersionUID = 1L;

    protected double lat;
    protected double lon;
    protected int x;
    protected int y;
    protected transient Image image;
    protected transient Point2D point;

    public OMRaster(double lat, double lon, int offsetX, int offsetY, Image image) {
        renderType = RENDERTYPE_OFFSET;
        this.lat = lat;
        this.lon = lon;
        this.x = offsetX;
        this.y = offsetY;
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        setNeedToRegenerate(true);
    }

    @Override
    public boolean generate(Projection proj) {
        if (proj == null || image == null) {
            return false;
        }
        Point2D p = proj.forward(lat, lon);
        point = new Point2D.Double(p.getX() + x, p.getY() + y);
        setShape(new Rectangle2D.Double(point.getX(), point.getY(), image.getWidth(null), image.getHeight(null)));
        setNeedToRegenerate(false);
        return true;
    }

    @Override
    public void render(Graphics g) {
        if (!isVisible() || getNeedToRegenerate() || point == null || image == null) {
            return;
        }
        g.drawImage(image, (int) Math.round(point.getX()), (int) Math.round(point.getY()), null);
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
