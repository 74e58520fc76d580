// Stand-in for OpenMap's LabeledOMPoly, written from the project's callers.
package com.bbn.openmap.omGraphics.labeled;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.Projection;

/**
 * A poly with a text label, placed at the poly's first point or, with setLocateAtCenter(true), at
 * the centre of its bounds.
 */
public class LabeledOMPoly extends OMPoly {

    private static final long serialVersionUID = 1L;

    protected OMText label;
    protected boolean locateAtCenter;

    public LabeledOMPoly() {
        label = new OMText(0, 0, "", OMText.JUSTIFY_CENTER);
    }

    public LabeledOMPoly(int[] xypoints) {
        super(xypoints);
        label = new OMText(0, 0, "", OMText.JUSTIFY_CENTER);
    }

    public LabeledOMPoly(double[] llPoints, int units, int lineType) {
        super(llPoints, units, lineType);
        label = new OMText(0, 0, "", OMText.JUSTIFY_CENTER);
    }

    public void setText(String text) {
        label.setData(text);
    }

    public String getText() {
        return label.getData();
    }

    public Font getFont() {
        return label.getFont();
    }

    public void setFont(Font font) {
        label.setFont(font);
    }

    public void setTextPaint(Paint paint) {
        label.setLinePaint(paint);
    }

    public void setLocateAtCenter(boolean center) {
        locateAtCenter = center;
    }

    public boolean isLocateAtCenter() {
        return locateAtCenter;
    }

    /** Rotation of the label, in radians. */
    public void setRotationAngle(double angle) {
        label.setRotationAngle(angle);
    }

    @Override
    public boolean generate(Projection proj) {
        if (!super.generate(proj)) {
            return false;
        }
        placeLabel();
        return true;
    }

    /** Puts the label at the centre of the poly's bounds or at its first point. */
    protected void placeLabel() {
        Shape s = getShape();
        if (s == null) {
            return;
        }
        java.awt.geom.Point2D at;
        if (locateAtCenter) {
            Rectangle r = s.getBounds();
            at = new java.awt.geom.Point2D.Double(r.getCenterX(), r.getCenterY());
        } else {
            double[] c = new double[6];
            s.getPathIterator(null).currentSegment(c);
            at = new java.awt.geom.Point2D.Double(c[0], c[1]);
        }
        label.setNeedToRegenerate(false);
        label.setMapLocation(at);
    }

    @Override
    public void render(Graphics g) {
        super.render(g);
        if (isVisible() && label.getMapLocation() != null) {
            label.render(g);
        }
    }
}
