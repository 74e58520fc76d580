// Stand-in for OpenMap's Projection, written from the project's callers.
package com.bbn.openmap.proj;

import java.awt.geom.Point2D;

import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Maps between latitude/longitude in decimal degrees and pixel positions of a map of a given
 * width and height, centred on a point, at a scale (1:scale).
 */
public interface Projection {

    Point2D forward(double lat, double lon);

    Point2D forward(LatLonPoint llp);

    LatLonPoint inverse(double x, double y);

    LatLonPoint inverse(Point2D point);

    LatLonPoint getCenter();

    float getScale();

    int getWidth();

    int getHeight();

    LatLonPoint getUpperLeft();

    LatLonPoint getLowerRight();

    Projection makeClone();
}
