package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JButton;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * One row of the trip lists. Rows are pooled by position and reused for other trips, so reset
 * brings a row back to how it was built.
 */
public class TripPanel extends CustomizedTripPanel {

    private final Font baseFont;

    /**
     * The info and dangerous-goods buttons of the row as built, and the info button's panel: the
     * list takes them away for trips with nothing to show.
     */
    private final JButton infoButton;
    private final Container infoButtonPanel;
    private final JButton dangerButton;

    public TripPanel() {
        baseFont = getFontOfPanel();
        JButton[] buttons = new JButton[2];
        findButtons(this, buttons, 0);
        infoButton = buttons[0];
        infoButtonPanel = infoButton.getParent();
        dangerButton = buttons[1];
    }

    private static int findButtons(Container c, JButton[] buttons, int found) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && found < buttons.length) {
                buttons[found++] = (JButton) child;
            } else if (child instanceof Container) {
                found = findButtons((Container) child, buttons, found);
            }
        }
        return found;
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
        if (infoButton.getParent() == null) {
            infoButtonPanel.removeAll();
            infoButtonPanel.add(infoButton);
        }
        dangerButton.setVisible(true);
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
