/*
 * Draws a fixed vector icon, a rounded square with a left-pointing triangle cut out of it, into
 * any Graphics2D at a requested size. The geometry lives in the static paint method, which
 * enlarges its path units tenfold. paintIcon shrinks the result to the current width and height,
 * measured against an original size of 420. setDimension only updates those fields, and the next
 * paintIcon call uses them.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class PagePrev implements NeonIcon {

    /**
     * This icon never accepts a color filter, so the setter below does nothing.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Fills one shape at ten times its path coordinates and then restores g's transform. The paint
     * chosen here stays set on g, which is why paintIcon passes a disposable copy.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        java.util.LinkedList<AffineTransform> transformations = new java.util.LinkedList<AffineTransform>();
        // Saving the transform first lets the pop at the end undo the scaling below without
        // computing an inverse.
        transformations.push(g.getTransform());
        // The factor of 10 maps the outline's 4..46 range onto 40..460.
        g.transform(new AffineTransform(10.000000f, 0.000000f, 0.000000f, 10.000000f, 0.000000f, 0.000000f));

        // The rounded square (corner radius 5) and the triangle, whose tip is at x=16, are
        // subpaths of one shape with opposite winding. Under the default non-zero rule the
        // triangle is therefore left empty instead of painted over.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(41.0, 4.0);
        ((GeneralPath) shape).lineTo(9.0, 4.0);
        ((GeneralPath) shape).curveTo(6.24, 4.0, 4.0, 6.24, 4.0, 9.0);
        ((GeneralPath) shape).lineTo(4.0, 41.0);
        ((GeneralPath) shape).curveTo(4.0, 43.76, 6.24, 46.0, 9.0, 46.0);
        ((GeneralPath) shape).lineTo(41.0, 46.0);
        ((GeneralPath) shape).curveTo(43.76, 46.0, 46.0, 43.76, 46.0, 41.0);
        ((GeneralPath) shape).lineTo(46.0, 9.0);
        ((GeneralPath) shape).curveTo(46.0, 6.24, 43.76, 4.0, 41.0, 4.0);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(16.0, 25.0);
        ((GeneralPath) shape).lineTo(30.0, 16.0);
        ((GeneralPath) shape).lineTo(30.0, 34.0);
        ((GeneralPath) shape).lineTo(16.0, 25.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(82, 83, 85));
        g.fill(shape);

        // Restores the transform pushed before scaling.
        g.setTransform(transformations.pop());
    }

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
     * Size used by paintIcon, initially 420 by 420 until setDimension changes it.
     */
    int width = getOrigWidth();
    int height = getOrigHeight();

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
        // Stores the size without repainting. A zero width or height yields a scale of 0 and an
        // invisible icon.
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // A copy keeps the antialiasing hint, translation and scale away from the caller's
        // Graphics, and is cast on the assumption that it is a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // A 42 by 42 size gives 42/420 = 0.1, and paint's factor of 10 then makes one path unit
        // one pixel.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // Taking the smaller ratio keeps the icon square. Width 84 and height 42 give 0.2 and 0.1,
        // so both axes use 0.1.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        // Releases the copy; the caller's Graphics is untouched.
        g2d.dispose();
    }

}
