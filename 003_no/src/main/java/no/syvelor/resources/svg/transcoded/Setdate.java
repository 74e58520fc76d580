/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills, in order, a white rectangle with a one-unit gray-blue frame, a red top band
 * with its own frame, rows of small light squares, and a pale bottom strip. It then draws a
 * blue-ringed white disc with a dark centre dot and a two-segment line. paintIcon scales and
 * shifts the caller's Graphics so the art's bounds, origin (2,2) and size 76x76, fit the icon's
 * current width and height, which start at 76 and change only through setDimension.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Each instance holds only its own width and height; the drawing itself is static and has no state
 * between calls.
 */
public class Setdate implements NeonIcon {
    /**
     * Reports false, and the matching setColorFilter ignores its argument, so any filter a caller
     * passes has no effect on the painted colours.
     */
    @java.lang.Override
    public boolean supportsColorFilter() {
        return false;
    }

    @java.lang.Override
    public void setColorFilter(ColorFilter colorFilter) {}

    /**
     * Draws in art coordinates, where the shapes span roughly x 2..78 and y 2..78, onto whatever
     * transform g already has. Callers that want scaling must set it up first, as paintIcon does.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // The caller's opacity is kept only when the current composite is a SRC_OVER
        // AlphaComposite. For any other composite, origAlpha stays 1.0 and the shapes are drawn
        // fully opaque.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Saved so the last statement can put back the caller's transform exactly, however the
        // nested saves below are unwound.
        AffineTransform originalTransform = g.getTransform();
        // Every setComposite in this method multiplies origAlpha by 1.0, so all shapes share the
        // caller's opacity; for example, 0.5 gives 0.5 throughout.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform1 = g.getTransform();
        // All these nested transforms are identity matrices, so each save, transform and restore
        // triple leaves coordinates unchanged; only the restore order matters.
        g.transform(new AffineTransform(1, 0, 0, 1, -0, -0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform2 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform3 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        // White background rectangle covering x 8.5..77.5 and y 12.5..77.5, drawn first so
        // everything after paints over it.
        paint = new Color(255, 255, 255, 255);
        shape = new Rectangle2D.Double(8.5, 12.5, 69, 65);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform3);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform4 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform5 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(120, 139, 156, 255);
        // Two rectangular subpaths wound in opposite directions. The inner one, 9..77 by 13..77,
        // goes down then left; the outer one, 8..78 by 12..78, goes left then down. Under
        // GeneralPath's default non-zero rule their windings cancel inside, so the fill is a frame
        // one unit wide.
        shape = new GeneralPath();
        ((GeneralPath)(shape)).moveTo(77.0, 13.0);
        ((GeneralPath)(shape)).lineTo(77.0, 77.0);
        ((GeneralPath)(shape)).lineTo(9.0, 77.0);
        ((GeneralPath)(shape)).lineTo(9.0, 13.0);
        ((GeneralPath)(shape)).lineTo(77.0, 13.0);
        ((GeneralPath)(shape)).moveTo(78.0, 12.0);
        ((GeneralPath)(shape)).lineTo(8.0, 12.0);
        ((GeneralPath)(shape)).lineTo(8.0, 78.0);
        ((GeneralPath)(shape)).lineTo(78.0, 78.0);
        ((GeneralPath)(shape)).lineTo(78.0, 12.0);
        ((GeneralPath)(shape)).lineTo(78.0, 12.0);
        ((GeneralPath)(shape)).closePath();
        g.setPaint(paint);
        g.fill(shape);
        // Restores run innermost first, 5 then 4 then 2, so that each getTransform snapshot is put
        // back in the reverse order it was taken.
        g.setTransform(savedTransform5);
        g.setTransform(savedTransform4);
        g.setTransform(savedTransform2);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform6 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform7 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        // Red band over the top 13 units of the background, y 12.5..25.5, covering its white fill
        // there.
        paint = new Color(247, 143, 143, 255);
        shape = new Rectangle2D.Double(8.5, 12.5, 69, 13);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform7);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform8 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform9 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(199, 67, 67, 255);
        // Same opposite-winding trick as the first frame, giving a one-unit frame around y 12..26
        // in a darker red. It is drawn after the band so its edge stays visible.
        shape = new GeneralPath();
        ((GeneralPath)(shape)).moveTo(77.0, 13.0);
        ((GeneralPath)(shape)).lineTo(77.0, 25.0);
        ((GeneralPath)(shape)).lineTo(9.0, 25.0);
        ((GeneralPath)(shape)).lineTo(9.0, 13.0);
        ((GeneralPath)(shape)).lineTo(77.0, 13.0);
        ((GeneralPath)(shape)).moveTo(78.0, 12.0);
        ((GeneralPath)(shape)).lineTo(8.0, 12.0);
        ((GeneralPath)(shape)).lineTo(8.0, 26.0);
        ((GeneralPath)(shape)).lineTo(78.0, 26.0);
        ((GeneralPath)(shape)).lineTo(78.0, 12.0);
        ((GeneralPath)(shape)).lineTo(78.0, 12.0);
        ((GeneralPath)(shape)).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform9);
        g.setTransform(savedTransform8);
        g.setTransform(savedTransform6);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform10 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        // First of thirteen 6x6 squares on a 10-unit pitch. The row at y 34 has x 30 to 60 (four
        // squares), the row at y 44 has x 20 to 60 (five), and the row at y 54 has x 20 to 50
        // (four). Each uses the same colour and its own transform save and restore.
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(60.0, 34.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform10);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform11 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(50.0, 34.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform11);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform12 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(40.0, 34.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform12);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform13 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(30.0, 34.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform13);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform14 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(60.0, 44.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform14);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform15 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(50.0, 44.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform15);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform16 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(40.0, 44.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform16);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform17 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(30.0, 44.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform17);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform18 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(20.0, 44.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform18);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform19 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(50.0, 54.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform19);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform20 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(40.0, 54.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform20);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform21 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(30.0, 54.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform21);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform22 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(197, 212, 222, 255);
        shape = new Rectangle2D.Double(20.0, 54.0, 6, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform22);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform23 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        // Pale strip along the bottom inside the frame, x 9..77 and y 71..77, painted after the
        // squares.
        paint = new Color(225, 235, 242, 255);
        shape = new Rectangle2D.Double(9.0, 71.0, 68, 6);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform23);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform24 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform25 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(139, 183, 240, 255);
        // Four cubic curves approximating a circle centred at (23,23) with radius 20.5, running
        // from (2.5,23) to (43.5,23). This disc overlaps the frame's top-left corner because it is
        // drawn later.
        shape = new GeneralPath();
        ((GeneralPath)(shape)).moveTo(23.0, 43.5);
        ((GeneralPath)(shape)).curveTo(11.696, 43.5, 2.5, 34.304, 2.5, 23.0);
        ((GeneralPath)(shape)).curveTo(2.5, 11.695999, 11.696, 2.5, 23.0, 2.5);
        ((GeneralPath)(shape)).curveTo(34.304, 2.5, 43.5, 11.696, 43.5, 23.0);
        ((GeneralPath)(shape)).curveTo(43.5, 34.304, 34.304, 43.5, 23.0, 43.5);
        ((GeneralPath)(shape)).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform25);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform26 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform27 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(78, 122, 181, 255);
        // Two circles centred at (23,23), radius 20 clockwise and radius 21 anticlockwise. With
        // the non-zero rule they leave a one-unit ring between radii 20 and 21, which outlines the
        // disc.
        shape = new GeneralPath();
        ((GeneralPath)(shape)).moveTo(23.0, 3.0);
        ((GeneralPath)(shape)).curveTo(34.028, 3.0, 43.0, 11.972, 43.0, 23.0);
        ((GeneralPath)(shape)).curveTo(43.0, 34.028, 34.028, 43.0, 23.0, 43.0);
        ((GeneralPath)(shape)).curveTo(11.972, 43.0, 3.0, 34.028, 3.0, 23.0);
        ((GeneralPath)(shape)).curveTo(3.0, 11.972, 11.972, 3.0, 23.0, 3.0);
        ((GeneralPath)(shape)).moveTo(23.0, 2.0);
        ((GeneralPath)(shape)).curveTo(11.402, 2.0, 2.0, 11.402, 2.0, 23.0);
        ((GeneralPath)(shape)).curveTo(2.0, 34.598, 11.402, 44.0, 23.0, 44.0);
        ((GeneralPath)(shape)).curveTo(34.598, 44.0, 44.0, 34.598, 44.0, 23.0);
        ((GeneralPath)(shape)).curveTo(44.0, 11.402, 34.598, 2.0, 23.0, 2.0);
        ((GeneralPath)(shape)).lineTo(23.0, 2.0);
        ((GeneralPath)(shape)).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform27);
        g.setTransform(savedTransform26);
        g.setTransform(savedTransform24);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform28 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(255, 255, 255, 255);
        // White disc of radius 16 (32 wide from 7,7) centred on the same point (23,23), leaving a
        // blue band between radius 16 and the ring.
        shape = new Ellipse2D.Double(7.0, 7.0, 32, 32);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform28);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform29 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(54, 64, 77, 255);
        // Dark dot of radius 1.5 centred exactly at (23,23), where the two line segments below
        // meet.
        shape = new Ellipse2D.Double(21.5, 21.5, 3, 3);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(savedTransform29);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
        AffineTransform savedTransform30 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        paint = new Color(54, 64, 77, 255);
        // One-unit stroke with butt caps and miter joins, limit 10, and no dash pattern. It is the
        // only stroked (not filled) shape, drawn from (29,30.5) to the centre and on to (27.5,11).
        stroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, null, 0.0f);
        shape = new GeneralPath();
        ((GeneralPath)(shape)).moveTo(29.0, 30.5);
        ((GeneralPath)(shape)).lineTo(23.0, 23.0);
        ((GeneralPath)(shape)).lineTo(27.5, 11.0);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(savedTransform30);
        // Returns first to the outermost snapshot, then to the caller's original transform, so g
        // leaves with the same transform it arrived with.
        g.setTransform(savedTransform1);
        g.setTransform(originalTransform);
    }

    /**
     * Origin and size give the art's bounding box, x and y 2..78, matching the frame's outer edge
     * at 78 and the ring's outer edge at 2.
     */
    public static double getOrigX() {
        return 2.0;
    }

    public static double getOrigY() {
        return 2.0;
    }

    public static double getOrigWidth() {
        return 76.0;
    }

    public static double getOrigHeight() {
        return 76.0;
    }

    /**
     * The icon's current size, starting at the art's 76x76 and replaced wholesale by setDimension.
     */
    int width = (int)getOrigWidth();

    int height = (int)getOrigHeight();

    @java.lang.Override
    public int getIconHeight() {
        return this.height;
    }

    @java.lang.Override
    public int getIconWidth() {
        return this.width;
    }

    @java.lang.Override
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @java.lang.Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy of the caller's Graphics, so the hint, translation, clip and scale below
        // are discarded by dispose and never leak back to the caller.
        Graphics2D g2d = (Graphics2D)(g.create());
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Uses the smaller ratio so the art keeps its proportions. For example, width 76 and
        // height 38 give coef1 1.0 and coef2 0.5, so coef is 0.5 and the art is drawn 38x38.
        double coef1 = (double)width / getOrigWidth();
        double coef2 = (double)height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set after the translate and before the scale, so it is in icon pixels: the
        // drawing can never spill outside the width by height box at x,y.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        // Applied after scaling, so the art's origin (2,2) maps to the icon's corner; with coef
        // 0.5, point (78,78) lands at (38,38).
        g2d.translate(-getOrigX(), -getOrigY());
        // Chooses an axis for a centring shift when the icon is not square. Both original
        // dimensions are 76, so either branch computes (76 - 76) / 2 = 0 and the art stays at the
        // top-left.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int)((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            }else {
                int extraDx = (int)((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        // Draws with the fully prepared transform. The copy is disposed right afterwards, and
        // paint itself also restores the transform it was given.
        Setdate.paint(g2d);
        g2d.dispose();
    }
}
