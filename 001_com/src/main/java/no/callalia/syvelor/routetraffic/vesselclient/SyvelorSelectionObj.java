package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;

/**
 * A selected trip row and the background it had before it was selected, so a deselect can give it
 * back.
 */
public class SyvelorSelectionObj {

    private CustomizedTripPanel label;
    private Color defaultColor;

    public SyvelorSelectionObj(CustomizedTripPanel label, Color defaultColor) {
        this.label = label;
        this.defaultColor = defaultColor;
    }

    public CustomizedTripPanel getLabel() {
        return label;
    }

    public Color getDefaultColor() {
        return defaultColor;
    }
}
