// Stand-in for OpenMap's GraticuleLayer, written from the project's callers.
package com.bbn.openmap.layer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/** Lines of latitude and longitude over the view, spaced to suit the scale, with their values. */
public class GraticuleLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    private static final double[] SPACINGS = { 30, 10, 5, 2, 1, 0.5, 0.25, 0.1, 0.05, 0.02, 0.01 };

    public GraticuleLayer() {
    }

    @Override
    public void paint(Graphics g) {
        Projection proj = getProjection();
        if (proj == null) {
            return;
        }
        LatLonPoint ul = proj.getUpperLeft();
        LatLonPoint lr = proj.getLowerRight();
        double lonSpan = lr.getX() - ul.getX();
        if (lonSpan <= 0) {
            lonSpan += 360;
        }
        double spacing = SPACINGS[0];
        for (double s : SPACINGS) {
            if (lonSpan / s <= 12) {
                spacing = s;
            }
        }
        // The colour here is fixed, whereas OpenMap's GraticuleLayer takes its line colours from
        // the layer's properties.
        g.setColor(new Color(80, 80, 80, 160));
        double lat0 = Math.floor(lr.getY() / spacing) * spacing;
        for (double lat = lat0; lat <= ul.getY(); lat += spacing) {
            Point2D p = proj.forward(lat, proj.getCenter().getX());
            int y = (int) Math.round(p.getY());
            g.drawLine(0, y, proj.getWidth(), y);
            g.drawString(format(lat, "N", "S"), 4, y - 2);
        }
        double lon0 = Math.floor(ul.getX() / spacing) * spacing;
        for (double lon = lon0; lon <= ul.getX() + lonSpan; lon += spacing) {
            Point2D p = proj.forward(proj.getCenter().getY(), lon);
            int x = (int) Math.round(p.getX());
            g.drawLine(x, 0, x, proj.getHeight());
            double shown = ((lon + 540) % 360) - 180;
            g.drawString(format(shown, "E", "W"), x + 2, proj.getHeight() - 4);
        }
    }

    private static String format(double value, String positive, String negative) {
        double rounded = Math.round(Math.abs(value) * 100) / 100.0;
        String text = rounded == Math.rint(rounded) ? Integer.toString((int) rounded) : Double.toString(rounded);
        return text + "\u00b0" + (value < 0 ? negative : value > 0 ? positive : "");
    }
}
