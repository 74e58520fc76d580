// Stand-in for OpenMap's MapMouseListener, written from the project's callers.
package com.bbn.openmap.event;

import java.awt.event.MouseEvent;

/**
 * Takes mouse events on the map while one of the mouse modes it names is active. A true return
 * means the event was used.
 */
public interface MapMouseListener {

    /** The IDs of the mouse modes whose events this listener wants. */
    String[] getMouseModeServiceList();

    boolean mouseClicked(MouseEvent e);

    boolean mouseMoved(MouseEvent e);
}
