// Stand-in for OpenMap's MapMouseMode, written from the project's callers.
package com.bbn.openmap.event;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

/** A way of handling the mouse on the map; the MouseDelegator passes events to the active one. */
public interface MapMouseMode extends MouseListener, MouseMotionListener, MouseWheelListener {

    String getID();

    Cursor getModeCursor();

    /** Called by the delegator when the mode becomes active or stops being active. */
    void setActive(boolean active);

    /** Lets the mode draw over the map, such as a measured line. */
    void listenerPaint(Graphics g);

    /** Wired by the delegator: listeners that also get this mode's events. */
    void setMapMouseListeners(java.util.List<MapMouseListener> listeners);
}
