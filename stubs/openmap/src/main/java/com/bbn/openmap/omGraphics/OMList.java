// Stand-in for OpenMap's OMList, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.bbn.openmap.proj.Projection;

/**
 * An ordered list of graphics that is itself a graphic. Index 0 is the top: it is drawn last, so
 * it lies over the others, and it is found first. Access is synchronized, and rendering and
 * iteration work on a snapshot, so a layer can rebuild its list while the map paints it.
 */
public abstract class OMList<T extends OMGraphic> extends OMGraphic implements Iterable<T> {

    private static final long serialVersionUID = 1L;

    protected final List<T> graphics = new ArrayList<T>();

    protected abstract OMList<T> create();

    public synchronized boolean add(T graphic) {
        return graphic != null && graphics.add(graphic);
    }

    public synchronized void add(int index, T graphic) {
        if (graphic != null) {
            graphics.add(index, graphic);
        }
    }

    public synchronized boolean addAll(Collection<? extends T> list) {
        boolean changed = false;
        for (T graphic : list) {
            changed |= add(graphic);
        }
        return changed;
    }

    public synchronized boolean addAll(OMList<? extends T> list) {
        return addAll(list.snapshot());
    }

    public synchronized T get(int index) {
        return graphics.get(index);
    }

    public synchronized T set(int index, T graphic) {
        return graphics.set(index, graphic);
    }

    public synchronized T remove(int index) {
        return graphics.remove(index);
    }

    public synchronized boolean remove(Object graphic) {
        return graphics.remove(graphic);
    }

    public synchronized boolean contains(Object graphic) {
        return graphics.contains(graphic);
    }

    public synchronized int indexOf(Object graphic) {
        return graphics.indexOf(graphic);
    }

    public synchronized int size() {
        return graphics.size();
    }

    public synchronized boolean isEmpty() {
        return graphics.isEmpty();
    }

    public synchronized void clear() {
        graphics.clear();
    }

    /** A copy of the elements, top first. */
    public synchronized List<T> snapshot() {
        return new ArrayList<T>(graphics);
    }

    @Override
    public Iterator<T> iterator() {
        return snapshot().iterator();
    }

    /** Moves the graphic at the index to the top (index 0). */
    public synchronized void moveIndexedToTop(int index) {
        if (index > 0 && index < graphics.size()) {
            graphics.add(0, graphics.remove(index));
        }
    }

    /** Moves the graphic at the index to the first place (index 0), the top. */
    public synchronized void moveIndexedToFirst(int index) {
        moveIndexedToTop(index);
    }

    @Override
    public boolean generate(Projection proj) {
        for (T graphic : snapshot()) {
            graphic.generate(proj);
        }
        needToRegenerate = false;
        return true;
    }

    /** Generates only the graphics that have not been generated since they changed. */
    public void regenerate(Projection proj) {
        for (T graphic : snapshot()) {
            if (graphic instanceof OMList) {
                ((OMList<?>) graphic).regenerate(proj);
            } else if (graphic.getNeedToRegenerate()) {
                graphic.generate(proj);
            }
        }
    }

    /** Draws the graphics bottom (last) first, so index 0 ends on top. */
    @Override
    public void render(Graphics g) {
        if (!isVisible()) {
            return;
        }
        List<T> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).render(g);
        }
    }

    @Override
    public float distance(double x, double y) {
        float best = Float.POSITIVE_INFINITY;
        for (T graphic : snapshot()) {
            if (graphic.isVisible()) {
                best = Math.min(best, graphic.distance(x, y));
            }
        }
        return best;
    }

    @Override
    public boolean contains(double x, double y) {
        return getContains(x, y) != null;
    }

    /** The visible graphic closest to the point, at most limit pixels away; the top one on a tie. */
    public T findClosest(double x, double y, float limit) {
        T closest = null;
        float best = Float.POSITIVE_INFINITY;
        for (T graphic : snapshot()) {
            if (!graphic.isVisible()) {
                continue;
            }
            float d = graphic.distance(x, y);
            if (d <= limit && d < best) {
                best = d;
                closest = graphic;
            }
        }
        return closest;
    }

    /** Every visible graphic at most limit pixels from the point, top first. */
    public OMList<T> findAll(double x, double y, float limit) {
        OMList<T> found = create();
        for (T graphic : snapshot()) {
            if (graphic.isVisible() && graphic.distance(x, y) <= limit) {
                found.add(graphic);
            }
        }
        return found;
    }

    /** The top visible graphic whose shape holds the point. */
    public T getContains(double x, double y) {
        for (T graphic : snapshot()) {
            if (graphic.isVisible() && graphic.contains(x, y)) {
                return graphic;
            }
        }
        return null;
    }

    @Override
    public void select() {
        super.select();
        for (T graphic : snapshot()) {
            graphic.select();
        }
    }

    @Override
    public void deselect() {
        super.deselect();
        for (T graphic : snapshot()) {
            graphic.deselect();
        }
    }
}
