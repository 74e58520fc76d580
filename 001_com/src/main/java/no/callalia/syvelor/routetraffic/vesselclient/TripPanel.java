package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Font;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * One row of the trip lists. Rows are pooled by position and reused for other trips, so reset
 * brings a row back to how it was built.
 */
public class TripPanel extends CustomizedTripPanel {

    private final Font baseFont;

    public TripPanel() {
        baseFont = getFontOfPanel();
    }

    /**
     * Shows the trip; a trip in use by a vessel (active or queued) is shown in bold.
     */
    public void setTripData(TripInformation ti, boolean inUse) {
        setTripData(ti);
        if (inUse) {
            setFontOfPanel(getFontOfPanel().deriveFont(Font.BOLD));
        }
    }

    /**
     * The run (vehicle block) the trip belongs to; trip templates are saved per run.
     */
    public String getBlockIdentifier() {
        return "" + getTrip().getRunNo();
    }

    public void reset() {
        setFontOfPanel(baseFont);
        setBorder(null);
    }

    /**
     * Marks the row of the trip this vessel runs now.
     */
    public void setActive() {
        setFontOfPanel(baseFont.deriveFont(Font.BOLD));
    }

    public void setFontOfPanel(Font font) {
        setFontofPanel(font);
    }
}
