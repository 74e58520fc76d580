// Stand-in for OpenMap's DayNightLayer, written from the project's callers.
package com.bbn.openmap.layer.daynight;

import java.awt.Color;
import java.awt.Graphics;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/** Shades the part of the view where the sun is below the horizon now. */
public class DayNightLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    private static final int CELL = 8;
    private static final Color NIGHT = new Color(0, 0, 40, 90);

    public DayNightLayer() {
    }

    @Override
    public void paint(Graphics g) {
        Projection proj = getProjection();
        if (proj == null) {
            return;
        }
        // The time is always the clock at repaint, and nothing here triggers a repaint; OpenMap's
        // DayNightLayer also has an overlay time and update interval set from properties.
        LatLonPoint sun = subsolarPoint(System.currentTimeMillis());
        g.setColor(NIGHT);
        for (int y = 0; y < proj.getHeight(); y += CELL) {
            for (int x = 0; x < proj.getWidth(); x += CELL) {
                LatLonPoint p = proj.inverse(x + CELL / 2.0, y + CELL / 2.0);
                if (p.distance(sun) > Math.PI / 2) {
                    g.fillRect(x, y, CELL, CELL);
                }
            }
        }
    }

    /** Where the sun stands overhead at the time (low-precision solar position). */
    static LatLonPoint subsolarPoint(long millis) {
        double days = millis / 86400000.0 - 10957.5;
        double meanLongitude = Math.toRadians((280.460 + 0.9856474 * days) % 360);
        double meanAnomaly = Math.toRadians((357.528 + 0.9856003 * days) % 360);
        double eclipticLongitude = meanLongitude + Math.toRadians(1.915) * Math.sin(meanAnomaly)
                + Math.toRadians(0.020) * Math.sin(2 * meanAnomaly);
        double obliquity = Math.toRadians(23.439 - 0.0000004 * days);
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(eclipticLongitude));
        double rightAscension = Math.atan2(Math.cos(obliquity) * Math.sin(eclipticLongitude), Math.cos(eclipticLongitude));
        double gmst = Math.toRadians((280.46061837 + 360.98564736629 * days) % 360);
        double lon = Math.toDegrees(rightAscension - gmst);
        lon = ((lon % 360) + 540) % 360 - 180;
        return new LatLonPoint.Double(Math.toDegrees(declination), lon);
    }
}
