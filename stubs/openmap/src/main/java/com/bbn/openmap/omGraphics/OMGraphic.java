// Stand-in for OpenMap's OMGraphic, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.PathIterator;
import java.awt.geom.Line2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.bbn.openmap.proj.Projection;

/**
 * A map graphic: it holds its coordinates (lat/lon in decimal degrees or pixels) and its drawing
 * attributes, turns the coordinates into a pixel shape with generate(Projection), and draws that
 * shape with render(Graphics).
 */
public abstract class OMGraphic implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Coordinate units: decimal degrees or radians. */
    public static final int DECIMAL_DEGREES = 0;
    public static final int RADIANS = 1;

    public static final int LINETYPE_UNKNOWN = 0;
    public static final int LINETYPE_STRAIGHT = 1;
    public static final int LINETYPE_RHUMB = 2;
    public static final int LINETYPE_GREATCIRCLE = 3;

    /** How the coordinates are given: lat/lon, pixels, or pixels offset from a lat/lon. */
    public static final int RENDERTYPE_UNKNOWN = 0;
    public static final int RENDERTYPE_LATLON = 1;
    public static final int RENDERTYPE_XY = 2;
    public static final int RENDERTYPE_OFFSET = 3;

    public static final Color CLEAR = new Color(0, 0, 0, 0);

    protected int renderType = RENDERTYPE_UNKNOWN;
    protected int lineType = LINETYPE_STRAIGHT;
    protected Paint linePaint = Color.black;
    protected Paint fillPaint = CLEAR;
    protected Paint selectPaint = Color.black;
    protected Paint mattingPaint = Color.black;
    protected transient TexturePaint textureMask;
    protected transient Stroke stroke = new BasicStroke(1f);
    protected boolean visible = true;
    protected boolean selected;
    protected boolean matted;
    protected boolean needToRegenerate = true;
    protected transient Shape shape;
    @SuppressWarnings("rawtypes")
    protected Map attributes;

    /** Builds the pixel shape for the projection; false when it cannot be drawn. */
    public abstract boolean generate(Projection proj);

    /** Draws the generated shape: fill, matting, then the edge. */
    public void render(Graphics g) {
        // In this stub, an XY graphic that still needs regenerating is generated here with a null
        // projection, so pixel graphics can draw without an earlier generate call. OpenMap's own
        // render does not call generate; it only draws the shape made by the last
        // generate(Projection).
        if (getNeedToRegenerate() && renderType == RENDERTYPE_XY) {
            generate(null);
        }
        Shape s = getShape();
        if (!isVisible() || getNeedToRegenerate() || !isRenderable(s)) {
            return;
        }
        renderFill(g, s);
        if (isMatted() && g instanceof Graphics2D && stroke instanceof BasicStroke) {
            Graphics2D g2 = (Graphics2D) g;
            Stroke old = g2.getStroke();
            g2.setStroke(new BasicStroke(((BasicStroke) stroke).getLineWidth() + 2f));
            setGraphicsColor(g, getMattingPaint());
            draw(g, s);
            g2.setStroke(old);
        }
        setGraphicsForEdge(g);
        draw(g, s);
    }

    // ---- coordinates and shape

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public boolean getNeedToRegenerate() {
        return needToRegenerate;
    }

    public void setNeedToRegenerate(boolean value) {
        needToRegenerate = value;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    /** Whether the point lies inside the generated shape. */
    public boolean contains(double x, double y) {
        Shape s = getShape();
        return s != null && s.contains(x, y);
    }

    /**
     * Pixel distance from the point to the graphic: 0 inside a filled shape, else the distance to
     * its outline; infinite before generate.
     */
    public float distance(double x, double y) {
        Shape s = getShape();
        if (s == null) {
            return Float.POSITIVE_INFINITY;
        }
        if (shouldRenderFill() && s.contains(x, y)) {
            return 0f;
        }
        return distanceToEdge(s, x, y);
    }

    protected static float distanceToEdge(Shape s, double x, double y) {
        double best = Double.POSITIVE_INFINITY;
        double[] c = new double[6];
        double startX = 0, startY = 0, lastX = 0, lastY = 0;
        for (PathIterator it = s.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO) {
                startX = lastX = c[0];
                startY = lastY = c[1];
                best = Math.min(best, Math.hypot(x - lastX, y - lastY));
            } else if (type == PathIterator.SEG_LINETO) {
                best = Math.min(best, Line2D.ptSegDist(lastX, lastY, c[0], c[1], x, y));
                lastX = c[0];
                lastY = c[1];
            } else if (type == PathIterator.SEG_CLOSE) {
                best = Math.min(best, Line2D.ptSegDist(lastX, lastY, startX, startY, x, y));
                lastX = startX;
                lastY = startY;
            }
        }
        return (float) best;
    }

    // ---- attributes

    @SuppressWarnings("rawtypes")
    public Map getAttributes() {
        if (attributes == null) {
            attributes = new HashMap<Object, Object>();
        }
        return attributes;
    }

    @SuppressWarnings("rawtypes")
    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void select() {
        selected = true;
    }

    public void deselect() {
        selected = false;
    }

    public boolean isMatted() {
        return matted;
    }

    public void setMatted(boolean matted) {
        this.matted = matted;
    }

    // ---- paints and stroke

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setLinePaint(Paint paint) {
        linePaint = paint == null ? Color.black : paint;
    }

    public Color getLineColor() {
        return linePaint instanceof Color ? (Color) linePaint : Color.black;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setFillPaint(Paint paint) {
        fillPaint = paint == null ? CLEAR : paint;
    }

    public Color getFillColor() {
        return fillPaint instanceof Color ? (Color) fillPaint : CLEAR;
    }

    public Paint getSelectPaint() {
        return selectPaint;
    }

    public void setSelectPaint(Paint paint) {
        selectPaint = paint == null ? Color.black : paint;
    }

    public Paint getMattingPaint() {
        return mattingPaint;
    }

    public void setMattingPaint(Paint paint) {
        mattingPaint = paint == null ? Color.black : paint;
    }

    public TexturePaint getTextureMask() {
        return textureMask;
    }

    public void setTextureMask(TexturePaint texture) {
        textureMask = texture;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke == null ? new BasicStroke(1f) : stroke;
    }

    // ---- drawing helpers

    /** Fills the shape with the fill paint, then with the texture mask over it. */
    protected void renderFill(Graphics g, Shape s) {
        if (shouldRenderFill()) {
            setGraphicsForFill(g);
            fill(g, s);
            if (textureMask != null && textureMask != fillPaint) {
                setGraphicsColor(g, textureMask);
                fill(g, s);
            }
        }
    }

    protected boolean isRenderable(Shape s) {
        return s != null;
    }

    /** Fill is drawn when the fill paint is not fully transparent. */
    protected boolean shouldRenderFill() {
        return fillPaint != null && !(fillPaint instanceof Color && ((Color) fillPaint).getAlpha() == 0);
    }

    protected void setGraphicsColor(Graphics g, Paint paint) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).setPaint(paint);
        } else if (paint instanceof Color) {
            g.setColor((Color) paint);
        }
    }

    protected void setGraphicsForEdge(Graphics g) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).setStroke(stroke);
        }
        setGraphicsColor(g, isSelected() ? getSelectPaint() : getLinePaint());
    }

    protected void setGraphicsForFill(Graphics g) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).setStroke(new BasicStroke(1f));
        }
        setGraphicsColor(g, getFillPaint());
    }

    protected void draw(Graphics g, Shape s) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).draw(s);
        } else {
            java.awt.Rectangle r = s.getBounds();
            g.drawRect(r.x, r.y, r.width, r.height);
        }
    }

    protected void fill(Graphics g, Shape s) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).fill(s);
        } else {
            java.awt.Rectangle r = s.getBounds();
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    // ---- serialization: a BasicStroke is written as its parts

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        BasicStroke bs = stroke instanceof BasicStroke ? (BasicStroke) stroke : new BasicStroke(1f);
        out.writeFloat(bs.getLineWidth());
        out.writeInt(bs.getEndCap());
        out.writeInt(bs.getLineJoin());
        out.writeFloat(bs.getMiterLimit());
        out.writeObject(bs.getDashArray());
        out.writeFloat(bs.getDashPhase());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        float width = in.readFloat();
        int cap = in.readInt();
        int join = in.readInt();
        float miter = in.readFloat();
        float[] dash = (float[]) in.readObject();
        float phase = in.readFloat();
        stroke = new BasicStroke(width, cap, join, Math.max(1f, miter), dash, phase);
        needToRegenerate = true;
    }
}
