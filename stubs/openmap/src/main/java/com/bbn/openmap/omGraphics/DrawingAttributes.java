// Stand-in for OpenMap's DrawingAttributes, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;

/** A set of drawing attributes that can be handed to graphics. */
public class DrawingAttributes implements Cloneable {

    private Paint linePaint = Color.black;
    private Paint fillPaint = OMGraphic.CLEAR;
    private Paint selectPaint = Color.black;
    private TexturePaint fillPattern;
    private Stroke stroke = new BasicStroke(1f);
    private boolean pointOval;
    private int pointRadius = OMPoint.DEFAULT_RADIUS;

    public DrawingAttributes() {
    }

    /** A fresh copy of the default attributes. */
    public static DrawingAttributes getDefaultClone() {
        // This stub gives a new default object each time; OpenMap's getDefaultClone clones the
        // shared DrawingAttributes.DEFAULT, so changes to that default carry into every clone.
        return new DrawingAttributes();
    }

    public void setLinePaint(Paint paint) {
        linePaint = paint;
    }

    public void setFillPaint(Paint paint) {
        fillPaint = paint;
    }

    public void setSelectPaint(Paint paint) {
        selectPaint = paint;
    }

    public void setFillPattern(TexturePaint pattern) {
        fillPattern = pattern;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public void setPointOval(boolean oval) {
        pointOval = oval;
    }

    public void setPointRadius(int radius) {
        pointRadius = radius;
    }

    /** Hands these attributes to a graphic. */
    public void setTo(OMGraphic graphic) {
        graphic.setLinePaint(linePaint);
        graphic.setFillPaint(fillPaint);
        graphic.setSelectPaint(selectPaint);
        graphic.setTextureMask(fillPattern);
        graphic.setStroke(stroke);
        if (graphic instanceof OMPoint) {
            ((OMPoint) graphic).setOval(pointOval);
            ((OMPoint) graphic).setRadius(pointRadius);
        }
        if (graphic instanceof OMList) {
            for (OMGraphic child : (OMList<?>) graphic) {
                setTo(child);
            }
        }
    }
}
