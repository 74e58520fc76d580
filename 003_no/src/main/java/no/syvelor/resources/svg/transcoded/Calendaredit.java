/*
 * Draws one fixed vector picture with Java2D and offers it as a NeonIcon that can be resized.
 * paintIcon prepares a private copy of the caller's Graphics: it turns on antialiasing, moves to
 * the requested position, clips and scales. It then calls the static paint method, which fills six
 * shapes in order, each over the last: a white square, a one-unit frame, a pink top band with its
 * own darker frame, a light strip near the bottom, and a blue arrow pointing both left and right.
 * The width and height fields are the only state; setDimension writes them and the getters and
 * paintIcon read them.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Starts at 72 by 72 pixels, which is the artwork's own size, until setDimension is called.
 */
public class Calendaredit implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Colours are fixed, so supportsColorFilter returns false and any filter passed here is
     * ignored.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Draws in the artwork's own coordinates, which span 4 to 76 on both axes, so the caller must
     * already have set any scale or offset. The caller's transform is put back before the method
     * returns.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        java.awt.Paint paint = null;
        java.awt.Stroke stroke = null;
        // Any composite other than SRC_OVER leaves origAlpha at 1. For example, a context already
        // at SRC_OVER with alpha 0.5 makes every fill below use 1.0 × 0.5 = 0.5.
        float origAlpha = 1.0f;
        // Respect any alpha already set on the graphics context
        java.awt.Composite origComposite = g.getComposite();
        if (origComposite instanceof java.awt.AlphaComposite) {
            java.awt.AlphaComposite origAlphaComposite =
                    (java.awt.AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == java.awt.AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Each transformN saved below is reinstated after its group. This keeps the nested groups
        // balanced, so a scale or offset added inside one group cannot shift later shapes.
        java.awt.geom.AffineTransform savedTransform = g.getTransform();
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform1 = g.getTransform();
        // These matrices are identity or zero translations and leave the transform as it is.
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform2 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform3 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(255, 255, 255, 255);
        // The half-unit inset puts the white fill's edges on the middle of the one-unit frame
        // drawn next.
        shape = new java.awt.geom.Rectangle2D.Double(4.5, 4.5, 71.0, 71.0);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform3);
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform4 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform5 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(120, 139, 156, 255);
        // Two square subpaths run in opposite directions, and GeneralPath fills by the non-zero
        // winding rule. A point such as (40,40) lies inside both squares, so its windings cancel
        // and it stays unfilled. A point such as (4.5,40) lies only inside the outer square and is
        // filled. The result is a ring one unit wide, from 4 to 5 and from 75 to 76.
        shape = new java.awt.geom.GeneralPath();
        ((java.awt.geom.GeneralPath) shape).moveTo(75.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(75.0, 75.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.0, 75.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(75.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).moveTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(4.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(4.0, 76.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 76.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform5);
        g.setTransform(transform4);
        g.setTransform(transform2);
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform6 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform7 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(247, 143, 143, 255);
        // This band covers the top of the white square, from y 4.5 to 15.5.
        shape = new java.awt.geom.Rectangle2D.Double(4.5, 4.5, 71.0, 11.0);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform7);
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform8 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform9 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(199, 67, 67, 255);
        // This uses the same opposite-winding technique as the outer frame, making a one-unit ring
        // around the band from y 4 to 16.
        shape = new java.awt.geom.GeneralPath();
        ((java.awt.geom.GeneralPath) shape).moveTo(75.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(75.0, 15.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.0, 15.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(75.0, 5.0);
        ((java.awt.geom.GeneralPath) shape).moveTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(4.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(4.0, 16.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 16.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(76.0, 4.0);
        ((java.awt.geom.GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform9);
        g.setTransform(transform8);
        g.setTransform(transform6);
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform10 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(225, 235, 242, 255);
        // This strip lies inside the frame, from y 70 to 75, and is drawn after the band so it
        // sits on top of the white fill.
        shape = new java.awt.geom.Rectangle2D.Double(5.0, 70.0, 70.0, 5.0);
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform10);
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform11 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(java.awt.AlphaComposite.getInstance(
                java.awt.AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform12 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        paint = new java.awt.Color(78, 122, 181, 255);
        // This is a single closed polygon of ten vertices. Its tips are at (14,42) and (66,42),
        // its heads reach from y 30 to 54, and its shaft runs from y 40 to 44. closePath joins the
        // last vertex (54,54) back to the right tip.
        shape = new java.awt.geom.GeneralPath();
        ((java.awt.geom.GeneralPath) shape).moveTo(66.0, 42.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(54.0, 30.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(54.0, 40.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(26.0, 40.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(26.0, 30.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(14.0, 42.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(26.0, 54.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(26.0, 44.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(54.0, 44.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(54.0, 54.0);
        ((java.awt.geom.GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform12);
        g.setTransform(transform11);
        g.setTransform(transform1);
        // transform1 and savedTransform hold the same matrix, so the caller sees its transform as
        // it was on entry.
        g.setTransform(savedTransform);
    }

    /**
     * The origin and size describe the outer frame's box, from 4 to 76. paintIcon shifts by this
     * origin and scales by this size.
     */
    public static double getOrigX() {
        return 4.0;
    }

    public static double getOrigY() {
        return 4.0;
    }

    public static double getOrigWidth() {
        return 72.0;
    }

    public static double getOrigHeight() {
        return 72.0;
    }

    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    /**
     * The dimension is not checked. A width or height of zero gives a scale factor of 0, so
     * nothing visible is drawn.
     */
    @Override
    public void setDimension(java.awt.Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) {
        // Working on a copy keeps the hint, clip, translation and scale away from the caller's
        // Graphics. The copy is released by dispose at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Scale uniformly to fit the requested size, keeping the aspect ratio
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        // For example, a 144 by 72 request gives coef1 = 2 and coef2 = 1, so coef is 1 and the
        // artwork fills a 72 by 72 area at the left.
        double coef = Math.min(coef1, coef2);
        // The clip is applied before scaling, so it is measured in the requested pixel units, not
        // in artwork units.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // This comes after the scale, so the shift of 4 is in artwork units and moves the frame's
        // corner (4,4) to the icon's own (0,0).
        g2d.translate(-getOrigX(), -getOrigY());
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // The offset is taken from the original width and height. Both are 72, so here it
                // works out to (72 − 72) / 2 = 0.
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
            }
        }
        paint(g2d);
        g2d.dispose();
    }
}
