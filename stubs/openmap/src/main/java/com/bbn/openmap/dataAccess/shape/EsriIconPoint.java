// Stand-in for OpenMap's EsriIconPoint, written from the project's callers.
package com.bbn.openmap.dataAccess.shape;

import javax.swing.ImageIcon;

import com.bbn.openmap.omGraphics.OMPoint;

/** A shape file point drawn as an icon centred on it. */
public class EsriIconPoint extends OMPoint.Image {

    private static final long serialVersionUID = 1L;

    public EsriIconPoint(double lat, double lon, ImageIcon icon) {
        super(lat, lon);
        if (icon != null) {
            setImage(icon.getImage());
        }
    }
}
