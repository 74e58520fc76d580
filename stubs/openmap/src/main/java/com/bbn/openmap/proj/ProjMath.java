// Stand-in for OpenMap's ProjMath, written from the project's callers.
package com.bbn.openmap.proj;

import java.awt.geom.Point2D;

import com.bbn.openmap.proj.coords.LatLonPoint;

/** Projection helpers. */
public final class ProjMath {

    private ProjMath() {
    }

    /**
     * The scale at which the box between the two corners just fills the projection's width and
     * height.
     */
    public static float getScale(Point2D upperLeft, Point2D lowerRight, Projection proj) {
        Point2D ul = proj.forward(upperLeft.getY(), upperLeft.getX());
        Point2D lr = proj.forward(lowerRight.getY(), lowerRight.getX());
        double dx = Math.abs(lr.getX() - ul.getX());
        double dy = Math.abs(lr.getY() - ul.getY());
        double ratio = Math.max(dx / Math.max(1, proj.getWidth()), dy / Math.max(1, proj.getHeight()));
        if (ratio <= 0 || Double.isNaN(ratio) || Double.isInfinite(ratio)) {
            return proj.getScale();
        }
        return (float) (proj.getScale() * ratio);
    }
}
