// Stand-in for OpenMap's LayerHandler, written from the project's callers.
package com.bbn.openmap;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ordered list of layers (index 0 on top) and puts it on the MapBean. */
public class LayerHandler implements MapHandlerChild {

    private final List<Layer> layers = new ArrayList<Layer>();
    private MapBean mapBean;

    public LayerHandler() {
    }

    public synchronized void setMapBean(MapBean bean) {
        if (mapBean != null && mapBean != bean) {
            mapBean.setLayers(new ArrayList<Layer>());
        }
        mapBean = bean;
        update();
    }

    public synchronized Layer[] getLayerList() {
        return layers.toArray(new Layer[0]);
    }

    /** Adds the layer below the others. */
    public synchronized void addLayer(Layer layer) {
        addLayer(layer, layers.size());
    }

    /** Adds the layer at the position, clipped to the list. */
    public synchronized void addLayer(Layer layer, int position) {
        if (layer == null) {
            return;
        }
        layers.remove(layer);
        layers.add(Math.max(0, Math.min(position, layers.size())), layer);
        update();
    }

    public synchronized void removeLayer(Layer layer) {
        if (layers.remove(layer)) {
            update();
        }
    }

    /** Moves the layer to the position, clipped to the list. */
    public synchronized void moveLayer(Layer layer, int position) {
        if (layers.remove(layer)) {
            layers.add(Math.max(0, Math.min(position, layers.size())), layer);
            update();
        }
    }

    /** Shows or hides the layer, putting it on top of the map first if it is not there. */
    public synchronized void turnLayerOn(boolean on, Layer layer) {
        if (on && !layers.contains(layer)) {
            layers.add(0, layer);
        }
        layer.setVisible(on);
        update();
    }

    @Override
    public void findAndInit(Object other) {
        if (other instanceof MapBean) {
            setMapBean((MapBean) other);
        } else if (other instanceof Layer) {
            addLayer((Layer) other);
        }
    }

    @Override
    public void findAndUndo(Object other) {
        if (other instanceof Layer) {
            removeLayer((Layer) other);
        } else if (other == mapBean) {
            setMapBean(null);
        }
    }

    private void update() {
        if (mapBean != null) {
            mapBean.setLayers(new ArrayList<Layer>(layers));
        }
    }
}
