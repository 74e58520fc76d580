// Stand-in for OpenMap's ShapeLayer, written from the project's callers.
package com.bbn.openmap.layer.shape;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

import com.bbn.openmap.dataAccess.shape.EsriGraphicFactory;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.DrawingAttributes;
import com.bbn.openmap.omGraphics.OMGraphicList;

/**
 * A shape file layer set up from properties: "shapeFile" (path of the .shp), "lineColor" and
 * "fillColor" (hex RRGGBB or AARRGGBB), and optionally "minScale" and "maxScale".
 */
public class ShapeLayer extends OMGraphicHandlerLayer {

    private static final long serialVersionUID = 1L;

    private boolean loaded;

    public ShapeLayer() {
    }

    @Override
    public void setProperties(Properties props) {
        super.setProperties(props);
        loaded = false;
        try {
            setMinScale(Float.parseFloat(properties.getProperty("minScale", Float.toString(Float.MIN_VALUE))));
            setMaxScale(Float.parseFloat(properties.getProperty("maxScale", Float.toString(Float.MAX_VALUE))));
        } catch (NumberFormatException e) {
            // keep the scale range open
        }
    }

    private static Color color(String hex, Color fallback) {
        if (hex == null || !(hex.length() == 6 || hex.length() == 8)) {
            return fallback;
        }
        try {
            long value = Long.parseLong(hex, 16);
            return hex.length() == 8 ? new Color((int) value, true) : new Color((int) value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String path = properties.getProperty("shapeFile");
        if (path == null) {
            return;
        }
        DrawingAttributes attributes = DrawingAttributes.getDefaultClone();
        attributes.setLinePaint(color(properties.getProperty("lineColor"), Color.black));
        attributes.setFillPaint(color(properties.getProperty("fillColor"), new Color(0, 0, 0, 0)));
        try {
            setList(EsriGraphicFactory.read(new File(path).toURI().toURL(), attributes));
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
