// Stand-in for OpenMap's InformationDelegator, written from the project's callers.
package com.bbn.openmap;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** The map's information line: mouse modes write their read-out (position, distance) to it. */
public class InformationDelegator {

    private final JLabel infoLine = new JLabel(" ");

    public InformationDelegator() {
    }

    /** The label that shows the information line. */
    public JLabel getInfoLineHolder() {
        return infoLine;
    }

    public void setAllLabels(String text) {
        final String shown = text == null || text.isEmpty() ? " " : text;
        if (SwingUtilities.isEventDispatchThread()) {
            infoLine.setText(shown);
        } else {
            SwingUtilities.invokeLater(() -> infoLine.setText(shown));
        }
    }
}
