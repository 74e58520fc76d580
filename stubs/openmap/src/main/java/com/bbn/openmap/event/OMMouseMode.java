// Stand-in for OpenMap's OMMouseMode, written from the project's callers.
package com.bbn.openmap.event;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import com.bbn.openmap.MapBean;

/** The navigation mode ("Gestures"): drag to pan, wheel to zoom, gestures go to the layers. */
public class OMMouseMode extends AbstractMouseMode {

    public static final String MODE_ID = "Gestures";

    private Point pressPoint;
    private boolean dragged;

    public OMMouseMode() {
        super(MODE_ID, Cursor.getDefaultCursor());
    }

    @Override
    public void mousePressed(MouseEvent e) {
        pressPoint = SwingUtilities.isLeftMouseButton(e) ? e.getPoint() : null;
        dragged = false;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        MapBean bean = beanOf(e);
        if (pressPoint != null && bean != null) {
            dragged = true;
            bean.setDragOffset(e.getX() - pressPoint.x, e.getY() - pressPoint.y);
        }
        showPosition(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        MapBean bean = beanOf(e);
        if (dragged && bean != null) {
            bean.setDragOffset(e.getX() - pressPoint.x, e.getY() - pressPoint.y);
            bean.finishDrag();
        }
        pressPoint = null;
        dragged = false;
    }
}
