// Stand-in for OpenMap's EditableOMGraphic, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.gui.GridBagToolBar;
import com.bbn.openmap.gui.menu.UndoMenuItemStackTrigger;
import com.bbn.openmap.omGraphics.event.EOMGEvent;
import com.bbn.openmap.omGraphics.event.EOMGListener;
import com.bbn.openmap.proj.Projection;

/**
 * Edits a point, line, rectangle or lat/lon poly in place: its lat/lon vertices get grab points
 * that the mouse drags; dragging the graphic itself moves it whole. Each drag can be undone. A
 * click away from the graphic ends the edit. A new poly is drawn first: each click adds a corner
 * and a double click ends the drawing, after which the poly is edited as any other.
 */
public class EditableOMGraphic {

    private static final int GRAB_RADIUS = 5;

    private final OMGraphic graphic;
    private final List<EOMGListener> listeners = new CopyOnWriteArrayList<EOMGListener>();
    private final UndoStack undoStack = new UndoStack();
    private final StateMachine stateMachine = new StateMachine();
    private boolean showGUI = true;
    private GridBagToolBar gui;
    /** lat,lon pairs in degrees, one per grab point. */
    private double[] vertices;
    private boolean closedPoly;
    private int dragIndex = -1;
    private boolean dragWhole;
    private Point2D dragFrom;
    private Runnable onFinish;
    /** Set while a new poly's corners are clicked in. */
    private boolean creating;
    /** A graphic drawn with the tool is shown by the edit itself, being on no layer yet. */
    private boolean drawnHere;

    public EditableOMGraphic(OMGraphic graphic) {
        this.graphic = graphic;
        vertices = readVertices();
    }

    public OMGraphic getGraphic() {
        return graphic;
    }

    // ---- listeners, undo, state, GUI

    public void addEOMGListener(EOMGListener listener) {
        listeners.add(listener);
    }

    public void removeEOMGListener(EOMGListener listener) {
        listeners.remove(listener);
    }

    protected void fireEvent(int status) {
        EOMGEvent event = new EOMGEvent(this, status);
        for (EOMGListener listener : listeners) {
            listener.eomgChanged(event);
        }
    }

    public UndoStack getUndoStack() {
        return undoStack;
    }

    public StateMachine getStateMachine() {
        return stateMachine;
    }

    public boolean getShowGUI() {
        return showGUI;
    }

    public void setShowGUI(boolean showGUI) {
        this.showGUI = showGUI;
    }

    /** The edit's tool bar while the GUI is shown, else null. */
    public Component getGUI() {
        if (!showGUI) {
            return null;
        }
        if (gui == null) {
            gui = new GridBagToolBar();
        }
        return gui;
    }

    /** Starts drawing the (empty) graphic corner by corner. */
    public void startCreating() {
        creating = true;
        drawnHere = true;
    }

    /** Run once when the edit ends. */
    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    /** Ends the edit: the graphic is let go and the listeners hear EOMG_UNSELECTED. */
    public void finish() {
        graphic.deselect();
        dragIndex = -1;
        dragWhole = false;
        fireEvent(EOMGEvent.EOMG_UNSELECTED);
        if (onFinish != null) {
            Runnable r = onFinish;
            onFinish = null;
            r.run();
        }
    }

    // ---- vertices of the graphic

    private double[] readVertices() {
        if (graphic instanceof OMPoint) {
            OMPoint p = (OMPoint) graphic;
            return new double[] { p.getLat(), p.getLon() };
        } else if (graphic instanceof OMLine) {
            return ((OMLine) graphic).getLL().clone();
        } else if (graphic instanceof OMRect) {
            OMRect r = (OMRect) graphic;
            return new double[] { r.getNorthLat(), r.getWestLon(), r.getSouthLat(), r.getEastLon() };
        } else if (graphic instanceof OMPoly && ((OMPoly) graphic).getLatLonArray() != null) {
            double[] rad = ((OMPoly) graphic).getLatLonArray();
            int n = rad.length;
            closedPoly = n >= 4 && rad[0] == rad[n - 2] && rad[1] == rad[n - 1];
            double[] deg = new double[closedPoly ? n - 2 : n];
            for (int i = 0; i < deg.length; i++) {
                deg[i] = Math.toDegrees(rad[i]);
            }
            return deg;
        }
        return new double[0];
    }

    private void writeVertices(double[] v, Projection proj) {
        vertices = v;
        if (graphic instanceof OMPoint) {
            ((OMPoint) graphic).setLat(v[0]);
            ((OMPoint) graphic).setLon(v[1]);
        } else if (graphic instanceof OMLine) {
            ((OMLine) graphic).setLL(v.clone());
        } else if (graphic instanceof OMRect) {
            ((OMRect) graphic).setLocation(v[0], v[1], v[2], v[3]);
        } else if (graphic instanceof OMPoly) {
            double[] ll = v;
            if (closedPoly) {
                ll = java.util.Arrays.copyOf(v, v.length + 2);
                ll[v.length] = v[0];
                ll[v.length + 1] = v[1];
            }
            ((OMPoly) graphic).setLocation(ll, OMGraphic.DECIMAL_DEGREES);
        }
        if (proj != null) {
            graphic.generate(proj);
        }
    }

    // ---- mouse

    private int grabIndexAt(double x, double y, Projection proj) {
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            Point2D p = proj.forward(vertices[i], vertices[i + 1]);
            if (Math.abs(p.getX() - x) <= GRAB_RADIUS && Math.abs(p.getY() - y) <= GRAB_RADIUS) {
                return i;
            }
        }
        return -1;
    }

    private boolean onGraphic(double x, double y, Projection proj) {
        if (graphic.getNeedToRegenerate()) {
            graphic.generate(proj);
        }
        return graphic.distance(x, y) <= GRAB_RADIUS;
    }

    /** Starts dragging a grab point or the whole graphic. */
    public boolean mousePressed(MouseEvent e) {
        MapBean bean = beanOf(e);
        if (bean == null || !SwingUtilities.isLeftMouseButton(e) || creating) {
            return false;
        }
        Projection proj = bean.getProjection();
        dragIndex = grabIndexAt(e.getX(), e.getY(), proj);
        dragWhole = dragIndex < 0 && onGraphic(e.getX(), e.getY(), proj);
        if (dragIndex >= 0 || dragWhole) {
            undoStack.bean = bean;
            undoStack.push(vertices.clone());
            dragFrom = proj.inverse(e.getX(), e.getY());
            return true;
        }
        return false;
    }

    public boolean mouseDragged(MouseEvent e) {
        MapBean bean = beanOf(e);
        if (bean == null || (dragIndex < 0 && !dragWhole)) {
            return false;
        }
        Projection proj = bean.getProjection();
        Point2D to = proj.inverse(e.getX(), e.getY());
        double[] v = vertices.clone();
        if (dragIndex >= 0) {
            v[dragIndex] = to.getY();
            v[dragIndex + 1] = to.getX();
        } else {
            double dLat = to.getY() - dragFrom.getY();
            double dLon = to.getX() - dragFrom.getX();
            for (int i = 0; i + 1 < v.length; i += 2) {
                v[i] += dLat;
                v[i + 1] += dLon;
            }
            dragFrom = to;
        }
        writeVertices(v, proj);
        fireEvent(EOMGEvent.EOMG_EDIT);
        bean.repaint();
        return true;
    }

    public boolean mouseReleased(MouseEvent e) {
        boolean dragging = dragIndex >= 0 || dragWhole;
        dragIndex = -1;
        dragWhole = false;
        return dragging;
    }

    /**
     * A left click away from the graphic and its grab points ends the edit. While a poly is drawn,
     * a click adds a corner, and a double click on a poly of three corners or more ends the
     * drawing: the poly is then selected for editing.
     */
    public boolean mouseClicked(MouseEvent e) {
        MapBean bean = beanOf(e);
        if (bean == null || !SwingUtilities.isLeftMouseButton(e)) {
            return false;
        }
        Projection proj = bean.getProjection();
        if (creating) {
            if (e.getClickCount() == 1) {
                Point2D corner = proj.inverse(e.getX(), e.getY());
                double[] v = java.util.Arrays.copyOf(vertices, vertices.length + 2);
                v[vertices.length] = corner.getY();
                v[vertices.length + 1] = corner.getX();
                writeVertices(v, proj);
                fireEvent(EOMGEvent.EOMG_EDIT);
            } else if (vertices.length >= 6) {
                creating = false;
                stateMachine.setSelected();
            }
            bean.repaint();
            return true;
        }
        if (grabIndexAt(e.getX(), e.getY(), proj) < 0 && !onGraphic(e.getX(), e.getY(), proj)) {
            finish();
            bean.repaint();
            return true;
        }
        return false;
    }

    /** Draws the grab points, over the graphic when it is drawn with the tool. */
    public void render(Graphics g, Projection proj) {
        if (drawnHere && vertices.length >= 4) {
            graphic.generate(proj);
            graphic.render(g);
        }
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            Point2D p = proj.forward(vertices[i], vertices[i + 1]);
            int x = (int) Math.round(p.getX()) - GRAB_RADIUS + 1;
            int y = (int) Math.round(p.getY()) - GRAB_RADIUS + 1;
            g.setColor(Color.white);
            g.fillRect(x, y, 2 * GRAB_RADIUS - 2, 2 * GRAB_RADIUS - 2);
            g.setColor(Color.black);
            g.drawRect(x, y, 2 * GRAB_RADIUS - 2, 2 * GRAB_RADIUS - 2);
        }
    }

    private static MapBean beanOf(MouseEvent e) {
        return e.getSource() instanceof MapBean ? (MapBean) e.getSource() : null;
    }

    /** The vertices before each drag; undo puts the last ones back. */
    public class UndoStack {

        private final Deque<double[]> steps = new ArrayDeque<double[]>();
        private final List<UndoMenuItemStackTrigger> triggers = new CopyOnWriteArrayList<UndoMenuItemStackTrigger>();
        /** The map the graphic was last dragged on, to redraw it after an undo. */
        private MapBean bean;

        void push(double[] before) {
            steps.push(before);
            update();
        }

        public void undo() {
            if (steps.isEmpty()) {
                return;
            }
            writeVertices(steps.pop(), bean == null ? null : bean.getProjection());
            fireEvent(EOMGEvent.EOMG_EDIT);
            update();
            if (bean != null) {
                bean.repaint();
            }
        }

        public void addUndoStackTrigger(UndoMenuItemStackTrigger trigger) {
            triggers.add(trigger);
            trigger.getUndoMenuItem().addActionListener(e -> undo());
            trigger.updateUndoStackStatus(!steps.isEmpty());
        }

        private void update() {
            for (UndoMenuItemStackTrigger trigger : triggers) {
                trigger.updateUndoStackStatus(!steps.isEmpty());
            }
        }
    }

    /** The edit's state; selecting it marks the graphic selected for editing. */
    public class StateMachine {

        public void setSelected() {
            graphic.select();
            fireEvent(EOMGEvent.EOMG_SELECTED);
        }
    }
}
