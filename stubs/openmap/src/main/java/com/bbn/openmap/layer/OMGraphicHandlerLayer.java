// Stand-in for OpenMap's OMGraphicHandlerLayer, written from the project's callers.
package com.bbn.openmap.layer;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMList;
import com.bbn.openmap.proj.Projection;

/**
 * A layer that holds an OMGraphicList and draws it. On every projection change (and on
 * doPrepare) it runs prepare() on its own worker thread, takes the list prepare returns and
 * repaints. Under the mouse modes it names, a click on one of its selectable graphics selects it.
 */
public class OMGraphicHandlerLayer extends Layer implements MapMouseListener {

    private static final long serialVersionUID = 1L;

    /** Pixels around the mouse within which a graphic counts as hit. */
    protected static final float HIT_TOLERANCE = 4f;

    private volatile OMGraphicList list = new OMGraphicList();
    private String[] mouseModeIDs;
    private boolean interruptable = true;
    private final transient ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "prepare " + getClass().getSimpleName());
        t.setDaemon(true);
        return t;
    });
    private final AtomicBoolean prepareQueued = new AtomicBoolean();

    public OMGraphicHandlerLayer() {
    }

    /** Builds the graphics for the current projection; this one generates the current list. */
    public synchronized OMGraphicList prepare() {
        OMGraphicList current = getList();
        Projection proj = getProjection();
        if (current != null && proj != null) {
            current.generate(proj);
        }
        return current;
    }

    /** Runs prepare() on the layer's thread; requests that arrive meanwhile are joined into one. */
    public void doPrepare() {
        if (!prepareQueued.compareAndSet(false, true)) {
            return;
        }
        worker.execute(() -> {
            prepareQueued.set(false);
            if (getProjection() == null) {
                return;
            }
            try {
                OMGraphicList prepared = prepare();
                if (prepared != null) {
                    setList(prepared);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            repaint();
        });
    }

    @Override
    public void projectionChanged(ProjectionEvent e) {
        setProjection(e.getProjection());
        doPrepare();
    }

    public OMGraphicList getList() {
        return list;
    }

    public void setList(OMGraphicList list) {
        this.list = list;
    }

    public boolean isInterruptable() {
        return interruptable;
    }

    public void setInterruptable(boolean interruptable) {
        this.interruptable = interruptable;
    }

    /** Draws the list; graphics not yet generated for the projection are generated first. */
    @Override
    public void paint(Graphics g) {
        OMGraphicList current = getList();
        Projection proj = getProjection();
        if (current == null) {
            return;
        }
        if (proj != null) {
            current.regenerate(proj);
        }
        current.render(g);
    }

    // ---- mouse gestures

    public void setMouseModeIDsForEvents(String[] ids) {
        mouseModeIDs = ids;
    }

    @Override
    public String[] getMouseModeServiceList() {
        return mouseModeIDs;
    }

    public boolean isSelectable(OMGraphic graphic) {
        return false;
    }

    public boolean isHighlightable(OMGraphic graphic) {
        return false;
    }

    /** Marks the graphics selected and repaints. */
    public void select(OMGraphicList graphics) {
        for (OMGraphic graphic : graphics) {
            graphic.select();
        }
        repaint();
    }

    public void deselect(OMGraphicList graphics) {
        for (OMGraphic graphic : graphics) {
            graphic.deselect();
        }
        repaint();
    }

    /** A click selects the selectable graphics under the mouse, and deselects the other selectable ones. */
    @Override
    public boolean mouseClicked(MouseEvent e) {
        OMGraphicList current = getList();
        if (current == null || !isVisible() || !SwingUtilities.isLeftMouseButton(e)) {
            return false;
        }
        OMGraphicList hit = new OMGraphicList();
        OMList<OMGraphic> near = current.findAll(e.getX(), e.getY(), HIT_TOLERANCE);
        for (OMGraphic graphic : near) {
            if (isSelectable(graphic)) {
                hit.add(graphic);
            }
        }
        OMGraphicList others = new OMGraphicList();
        for (OMGraphic graphic : current) {
            if (graphic.isSelected() && isSelectable(graphic) && !hit.contains(graphic)) {
                others.add(graphic);
            }
        }
        if (!others.isEmpty()) {
            deselect(others);
        }
        if (hit.isEmpty()) {
            return false;
        }
        select(hit);
        return true;
    }

    @Override
    public boolean mouseMoved(MouseEvent e) {
        return false;
    }

    @Override
    public void dispose() {
        worker.shutdownNow();
        super.dispose();
    }
}
