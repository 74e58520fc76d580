package no.callalia.syvelor.routetraffic.vesselclient;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane look with tabs of a set height, large enough to be pressed on a touch screen.
 */
public class CWTabbedPaneUI extends BasicTabbedPaneUI {

    private int buttonHeight = -1;

    public CWTabbedPaneUI() {
    }

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    @Override
    protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {
        if (buttonHeight > 0) {
            return buttonHeight;
        }
        return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);
    }
}
