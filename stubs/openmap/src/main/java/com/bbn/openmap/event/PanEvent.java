// Stand-in for OpenMap's PanEvent, written from the project's callers.
package com.bbn.openmap.event;

import java.util.EventObject;

/** A request to pan the map towards an azimuth in degrees (0 north/up, 90 east/right). */
public class PanEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final float azimuth;

    public PanEvent(Object source, float azimuth) {
        super(source);
        this.azimuth = azimuth;
    }

    public float getAzimuth() {
        return azimuth;
    }
}
