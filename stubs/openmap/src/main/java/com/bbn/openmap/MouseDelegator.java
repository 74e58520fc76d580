// Stand-in for OpenMap's MouseDelegator, written from the project's callers.
package com.bbn.openmap;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.event.MapMouseMode;

/**
 * Holds the mouse modes and passes the map's mouse events to the active one; the active mode in
 * turn offers them to the layers that asked for that mode's events.
 */
public class MouseDelegator implements MapHandlerChild, MouseListener, MouseMotionListener, MouseWheelListener {

    private final List<MapMouseMode> modes = new CopyOnWriteArrayList<MapMouseMode>();
    private volatile MapMouseMode active;
    private MapBean mapBean;

    public MouseDelegator() {
    }

    public void setMapBean(MapBean bean) {
        if (mapBean != null) {
            mapBean.removeMouseListener(this);
            mapBean.removeMouseMotionListener(this);
            mapBean.removeMouseWheelListener(this);
            mapBean.setMouseDelegator(null);
        }
        mapBean = bean;
        if (bean != null) {
            bean.addMouseListener(this);
            bean.addMouseMotionListener(this);
            bean.addMouseWheelListener(this);
            bean.setMouseDelegator(this);
            if (active != null) {
                bean.setCursor(active.getModeCursor());
            }
        }
    }

    public MapBean getMapBean() {
        return mapBean;
    }

    public void addMouseMode(MapMouseMode mode) {
        if (mode != null && !modes.contains(mode)) {
            modes.add(mode);
            if (active == null) {
                setActive(mode);
            }
        }
    }

    public MapMouseMode[] getMouseModes() {
        return modes.toArray(new MapMouseMode[0]);
    }

    public MapMouseMode getActiveMouseMode() {
        return active;
    }

    public String getActiveMouseModeID() {
        return active == null ? null : active.getID();
    }

    /**
     * Switching modes fires no property change event here, unlike OpenMap's MouseDelegator, so
     * nothing watching the delegator hears of the new mode.
     */
    public void setActive(MapMouseMode mode) {
        if (mode == null) {
            return;
        }
        addModeQuietly(mode);
        MapMouseMode old = active;
        if (old != null && old != mode) {
            old.setActive(false);
        }
        active = mode;
        mode.setMapMouseListeners(listenersFor(mode));
        mode.setActive(true);
        if (mapBean != null) {
            mapBean.setCursor(mode.getModeCursor());
            mapBean.repaint();
        }
    }

    public void setActiveMouseModeWithID(String id) {
        for (MapMouseMode mode : modes) {
            if (mode.getID().equals(id)) {
                setActive(mode);
                return;
            }
        }
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof MapBean) {
            setMapBean((MapBean) other);
        } else if (other instanceof MapMouseMode) {
            addMouseMode((MapMouseMode) other);
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other == mapBean) {
            setMapBean(null);
        } else if (other instanceof MapMouseMode) {
            modes.remove(other);
        }
    }

    private void addModeQuietly(MapMouseMode mode) {
        if (!modes.contains(mode)) {
            modes.add(mode);
        }
    }

    /** The bean's layers that asked for events of this mode, top first. */
    private List<MapMouseListener> listenersFor(MapMouseMode mode) {
        List<MapMouseListener> listeners = new ArrayList<MapMouseListener>();
        if (mapBean != null) {
            for (Layer layer : mapBean.getLayers()) {
                if (layer instanceof MapMouseListener) {
                    String[] ids = ((MapMouseListener) layer).getMouseModeServiceList();
                    for (int i = 0; ids != null && i < ids.length; i++) {
                        if (mode.getID().equals(ids[i])) {
                            listeners.add((MapMouseListener) layer);
                            break;
                        }
                    }
                }
            }
        }
        return listeners;
    }

    private MapMouseMode modeFor(MouseEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.setMapMouseListeners(listenersFor(mode));
        }
        return mode;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MapMouseMode mode = modeFor(e);
        if (mode != null) {
            mode.mouseClicked(e);
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (mapBean != null) {
            mapBean.requestFocusInWindow();
        }
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mousePressed(e);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mouseReleased(e);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mouseEntered(e);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mouseExited(e);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mouseDragged(e);
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        MapMouseMode mode = modeFor(e);
        if (mode != null) {
            mode.mouseMoved(e);
        }
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        MapMouseMode mode = active;
        if (mode != null) {
            mode.mouseWheelMoved(e);
        }
    }
}
