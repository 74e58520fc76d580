// Stand-in for OpenMap's MapBean, written from the project's callers.
package com.bbn.openmap;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import com.bbn.openmap.event.MapMouseMode;
import com.bbn.openmap.event.PanEvent;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.event.ProjectionListener;
import com.bbn.openmap.proj.Mercator;
import com.bbn.openmap.proj.Proj;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * The map panel: it holds a projection sized to the panel, paints the background and its layers
 * (the last one first, so index 0 lies on top), and tells the layers and other listeners each time
 * the projection changes (centre, scale, size).
 */
public class MapBean extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final Color DEFAULT_BACKGROUND = new Color(191, 219, 236);

    private transient Proj projection = new Mercator(new LatLonPoint.Double(0, 0), 100000000f, 640, 480);
    private final List<Layer> layers = new CopyOnWriteArrayList<Layer>();
    private final List<ProjectionListener> projectionListeners = new CopyOnWriteArrayList<ProjectionListener>();
    private transient MouseDelegator mouseDelegator;
    private final Point dragOffset = new Point();

    public MapBean() {
        super(null);
        setBackground(DEFAULT_BACKGROUND);
        setOpaque(true);
        setFocusable(true);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (getWidth() > 0 && getHeight() > 0) {
                    synchronized (MapBean.this) {
                        projection.setWidth(getWidth());
                        projection.setHeight(getHeight());
                    }
                    fireProjectionChanged();
                }
            }
        });
    }

    // ---- projection

    /** A copy of the current projection. */
    public synchronized Projection getProjection() {
        return projection.makeClone();
    }

    public void setProjection(Projection proj) {
        synchronized (this) {
            projection = (Proj) proj.makeClone();
            if (getWidth() > 0 && getHeight() > 0) {
                projection.setWidth(getWidth());
                projection.setHeight(getHeight());
            }
        }
        fireProjectionChanged();
    }

    public void setCenter(LatLonPoint center) {
        setCenter(center.getY(), center.getX());
    }

    public void setCenter(double lat, double lon) {
        synchronized (this) {
            projection.setCenter(lat, lon);
        }
        fireProjectionChanged();
    }

    public synchronized float getScale() {
        return projection.getScale();
    }

    public void setScale(float scale) {
        synchronized (this) {
            projection.setScale(scale);
        }
        fireProjectionChanged();
    }

    /** Moves the view half its size towards the event's azimuth. */
    public void pan(PanEvent event) {
        double az = Math.toRadians(event.getAzimuth());
        LatLonPoint center;
        synchronized (this) {
            double x = projection.getWidth() / 2.0 * (1 + Math.sin(az));
            double y = projection.getHeight() / 2.0 * (1 - Math.cos(az));
            center = projection.inverse(x, y);
        }
        setCenter(center);
    }

    /** Shows the painted map shifted by a drag, until the drag ends. */
    public void setDragOffset(int dx, int dy) {
        dragOffset.setLocation(dx, dy);
        repaint();
    }

    /** Ends a drag: the point dragged by the offset becomes the new centre. */
    public void finishDrag() {
        Point2D center;
        synchronized (this) {
            center = projection.inverse(projection.getWidth() / 2.0 - dragOffset.x,
                    projection.getHeight() / 2.0 - dragOffset.y);
        }
        dragOffset.setLocation(0, 0);
        setCenter((LatLonPoint) center);
    }

    public void addProjectionListener(ProjectionListener listener) {
        projectionListeners.add(listener);
        listener.projectionChanged(new ProjectionEvent(this, getProjection()));
    }

    public void removeProjectionListener(ProjectionListener listener) {
        projectionListeners.remove(listener);
    }

    protected void fireProjectionChanged() {
        for (Layer layer : layers) {
            layer.projectionChanged(new ProjectionEvent(this, getProjection()));
        }
        for (ProjectionListener listener : projectionListeners) {
            listener.projectionChanged(new ProjectionEvent(this, getProjection()));
        }
        repaint();
    }

    // ---- layers

    /** The layers, top first. */
    public Layer[] getLayers() {
        return layers.toArray(new Layer[0]);
    }

    /** Puts the layers on the map in this order (index 0 on top). */
    public void setLayers(List<Layer> newLayers) {
        // This stub takes the new layer order as a plain list, whereas OpenMap's MapBean gets it
        // through setLayers(LayerEvent), as a LayerListener.
        List<Layer> added = new ArrayList<Layer>(newLayers);
        added.removeAll(layers);
        for (Layer old : layers) {
            if (!newLayers.contains(old)) {
                old.setMapBean(null);
            }
        }
        layers.clear();
        layers.addAll(newLayers);
        for (Layer layer : added) {
            layer.setMapBean(this);
            layer.setBounds(0, 0, getWidth(), getHeight());
            layer.projectionChanged(new ProjectionEvent(this, getProjection()));
        }
        repaint();
    }

    void setMouseDelegator(MouseDelegator delegator) {
        mouseDelegator = delegator;
    }

    // ---- painting

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Layer[] painted = getLayers();
        for (int i = painted.length - 1; i >= 0; i--) {
            Layer layer = painted[i];
            if (!layer.isVisible() || !layer.isInScaleRange()) {
                continue;
            }
            layer.setSize(getWidth(), getHeight());
            Graphics2D lg = (Graphics2D) g.create();
            try {
                lg.translate(dragOffset.x, dragOffset.y);
                if (layer.getTransparency() < 1f) {
                    lg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, layer.getTransparency()));
                }
                layer.paint(lg);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                lg.dispose();
            }
        }
        MouseDelegator delegator = mouseDelegator;
        MapMouseMode mode = delegator == null ? null : delegator.getActiveMouseMode();
        if (mode != null) {
            Graphics mg = g.create();
            mode.listenerPaint(mg);
            mg.dispose();
        }
    }
}
