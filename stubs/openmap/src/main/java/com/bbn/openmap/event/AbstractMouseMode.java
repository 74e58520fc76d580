// Stand-in for OpenMap's AbstractMouseMode, written from the project's callers.
package com.bbn.openmap.event;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Collections;
import java.util.List;

import com.bbn.openmap.InformationDelegator;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Base of the mouse modes: it offers clicks and moves to the layers that listen to this mode and
 * writes the position under the mouse to the information line.
 */
public abstract class AbstractMouseMode implements MapMouseMode {

    private final String id;
    private Cursor cursor;
    protected InformationDelegator infoDelegator;
    protected boolean active;
    private List<MapMouseListener> listeners = Collections.emptyList();

    protected AbstractMouseMode(String id, Cursor cursor) {
        this.id = id;
        this.cursor = cursor;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public Cursor getModeCursor() {
        return cursor;
    }

    public void setModeCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public void setInfoDelegator(InformationDelegator delegator) {
        infoDelegator = delegator;
    }

    public InformationDelegator getInfoDelegator() {
        return infoDelegator;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setMapMouseListeners(List<MapMouseListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void listenerPaint(Graphics g) {
    }

    /** The bean the event happened on, or null. */
    protected static MapBean beanOf(MouseEvent e) {
        return e.getSource() instanceof MapBean ? (MapBean) e.getSource() : null;
    }

    /** The lat/lon under the mouse, or null when the event is not from a map. */
    protected static LatLonPoint latLonOf(MouseEvent e) {
        MapBean bean = beanOf(e);
        return bean == null ? null : bean.getProjection().inverse(e.getX(), e.getY());
    }

    protected void showInfo(String text) {
        if (infoDelegator != null) {
            infoDelegator.setAllLabels(text);
        }
    }

    protected void showPosition(MouseEvent e) {
        LatLonPoint llp = latLonOf(e);
        if (llp != null) {
            showInfo(String.format("Lat, Lon (%.5f, %.5f)", llp.getY(), llp.getX()));
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        for (MapMouseListener listener : listeners) {
            if (listener.mouseClicked(e)) {
                return;
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        showPosition(e);
        for (MapMouseListener listener : listeners) {
            if (listener.mouseMoved(e)) {
                return;
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    /** Zooms in (wheel away) or out by a factor of two. */
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        MapBean bean = beanOf(e);
        if (bean != null) {
            bean.setScale(e.getWheelRotation() < 0 ? bean.getScale() / 2f : bean.getScale() * 2f);
        }
    }
}
