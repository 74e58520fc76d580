/*
 * Draws a fixed gray rounded square with a vertical bar and a left-pointing triangle cut out of
 * it. After paint's tenfold scale, the square spans 40 to 460 in both axes. The static paint
 * method takes any Graphics2D and restores its transform afterwards. Instances keep only a target
 * width and height, and paintIcon scales a copy of the graphics context to that size before
 * calling paint.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class PageFirst implements NeonIcon {

    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter cf) {
    }

    /**
     * The rounded square is wound counterclockwise on screen and the bar-and-triangle subpath
     * clockwise. Under the default non-zero rule, the glyph is therefore left as a hole that shows
     * whatever lies beneath.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Composite origComposite = g.getComposite();
        float origAlpha = 1.0f;
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // The incoming transform is kept on a stack and popped at the end, so the tenfold scale
        // applied next never reaches the caller.
        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
        transformations.push(g.getTransform());
        g.transform(new AffineTransform(10.0f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f));
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(41.0, 4.0);
        ((GeneralPath) shape).lineTo(9.0, 4.0);
        ((GeneralPath) shape).curveTo(6.239, 4.0, 4.0, 6.239, 4.0, 9.0);
        ((GeneralPath) shape).lineTo(4.0, 41.0);
        ((GeneralPath) shape).curveTo(4.0, 43.761, 6.2390003, 46.0, 9.0, 46.0);
        ((GeneralPath) shape).lineTo(41.0, 46.0);
        ((GeneralPath) shape).curveTo(43.761, 46.0, 46.0, 43.761, 46.0, 41.0);
        ((GeneralPath) shape).lineTo(46.0, 9.0);
        ((GeneralPath) shape).curveTo(46.0, 6.239, 43.761, 4.0, 41.0, 4.0);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(34.0, 34.0);
        ((GeneralPath) shape).lineTo(20.0, 25.114);
        ((GeneralPath) shape).lineTo(20.0, 34.0);
        ((GeneralPath) shape).lineTo(16.0, 34.0);
        ((GeneralPath) shape).lineTo(16.0, 16.0);
        ((GeneralPath) shape).lineTo(20.0, 16.0);
        ((GeneralPath) shape).lineTo(20.0, 24.886);
        ((GeneralPath) shape).lineTo(34.0, 16.0);
        ((GeneralPath) shape).lineTo(34.0, 34.0);
        ((GeneralPath) shape).closePath();
        // Opaque gray fill, set directly; the composite found on entry is left as it was.
        g.setPaint(new java.awt.Color(82, 83, 85));
        g.fill(shape);
        g.setTransform(transformations.pop());
    }

    /**
     * Box in paint coordinates: the rounded square runs from 4 to 46 before the tenfold scale, so
     * from 40 to 460 after it, a 420 by 420 square.
     */
    public static int getOrigX() {
        return 40;
    }

    public static int getOrigY() {
        return 40;
    }

    public static int getOrigWidth() {
        return 420;
    }

    public static int getOrigHeight() {
        return 420;
    }
    /**
     * Target size in pixels, starting at 420 by 420; setDimension replaces both values without any
     * check.
     */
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

    @Override
    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the hint and scale set here are discarded by dispose.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Uses the smaller ratio so the square is never stretched. A 42 by 84 target gives coef1
        // 0.1, coef2 0.2 and a scale of 0.1.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        g2d.dispose();
    }
}
