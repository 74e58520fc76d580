// Stand-in for OpenMap's EsriPoint, written from the project's callers.
package com.bbn.openmap.dataAccess.shape;

import com.bbn.openmap.omGraphics.OMPoint;

/** A point read from a shape file. */
public class EsriPoint extends OMPoint {

    private static final long serialVersionUID = 1L;

    public EsriPoint(double lat, double lon) {
        super(lat, lon);
    }
}
