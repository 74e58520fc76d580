// Stand-in for OpenMap's EsriLayer, written from the project's callers.
package com.bbn.openmap.plugin.esri;

import java.io.IOException;
import java.net.URL;

import com.bbn.openmap.dataAccess.shape.DbfTableModel;
import com.bbn.openmap.dataAccess.shape.EsriGraphicFactory;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.DrawingAttributes;
import com.bbn.openmap.omGraphics.OMGraphicList;

/**
 * A shape file layer: it reads the shapes (.shp) and their attribute table (.dbf) on its first
 * prepare, drawn with the given attributes. The shapes are read in file order, so the spatial
 * index (.shx) is not needed.
 */
public class EsriLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    private final URL dbf;
    private final URL shp;
    private final transient DrawingAttributes drawingAttributes;
    private transient DbfTableModel model;
    private boolean loaded;

    public EsriLayer(String name, URL dbf, URL shp, URL shx, DrawingAttributes drawingAttributes) {
        setName(name);
        this.dbf = dbf;
        this.shp = shp;
        this.drawingAttributes = drawingAttributes == null ? DrawingAttributes.getDefaultClone() : drawingAttributes;
    }

    /** The attribute table, one record per shape. */
    public DbfTableModel getModel() {
        load();
        return model;
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            setList(EsriGraphicFactory.read(shp, drawingAttributes));
            if (dbf != null) {
                model = new DbfTableModel(dbf);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized OMGraphicList prepare() {
        load();
        return super.prepare();
    }
}
