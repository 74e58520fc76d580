// Stand-in for OpenMap's Layer, written from the project's callers.
package com.bbn.openmap;

import java.util.Properties;

import javax.swing.JComponent;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.event.ProjectionListener;
import com.bbn.openmap.proj.Projection;

/**
 * One layer of the map. The MapBean that holds it paints it (index 0 of the bean's layers on top)
 * and hands it every new projection; the layer asks the bean to repaint.
 */
public abstract class Layer extends JComponent implements ProjectionListener, PropertyConsumer {

    private static final long serialVersionUID = 1L;

    private transient Projection projection;
    private transient MapBean mapBean;
    private float transparency = 1f;
    private float minScale = Float.MIN_VALUE;
    private float maxScale = Float.MAX_VALUE;
    protected Properties properties = new Properties();

    public Projection getProjection() {
        return projection;
    }

    public void setProjection(Projection projection) {
        this.projection = projection;
    }

    @Override
    public void projectionChanged(ProjectionEvent e) {
        setProjection(e.getProjection());
        repaint();
    }

    @Override
    public void setProperties(Properties props) {
        properties = props == null ? new Properties() : props;
    }

    /** The opacity the bean paints this layer with, 0 (invisible) to 1 (opaque). */
    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = Math.max(0f, Math.min(1f, transparency));
        repaint();
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** Whether the layer draws at the current scale (between its min and max scale). */
    public boolean isInScaleRange() {
        return projection == null || (projection.getScale() >= minScale && projection.getScale() <= maxScale);
    }

    public MapBean getMapBean() {
        return mapBean;
    }

    /** Set by the bean when it takes the layer on or lets it go. */
    void setMapBean(MapBean mapBean) {
        this.mapBean = mapBean;
    }

    /** The layer is not shown on its own: a repaint is a repaint of its bean. */
    @Override
    public void repaint(long tm, int x, int y, int width, int height) {
        MapBean bean = mapBean;
        if (bean != null) {
            bean.repaint();
        }
    }

    /** Frees what the layer holds once it has left the map. */
    public void dispose() {
        setProjection(null);
    }
}
