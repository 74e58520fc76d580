/*
 * Draws a fixed vector icon into any Graphics2D at a chosen size: a filled disc, a thin ring
 * around its edge, and a white plus sign, painted in that order so each layer covers the one
 * before. The static paint method scales its path units by 12. paintIcon divides the requested
 * size by the original 456 and applies that scale before calling paint. setDimension only changes
 * the stored width and height, and paintIcon reads them at each call.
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

public class Plus implements NeonIcon {

    /**
     * Color filters are not supported here, so setColorFilter ignores what it is given.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Fills three shapes in sequence at twelve times the path coordinates, then restores the
     * incoming transform. Each fill sets its own paint, and the last one, white, remains on g
     * afterwards.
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
        // The saved transform is popped at the end so the factor of 12 does not outlive this call.
        transformations.push(g.getTransform());
        // The factor of 12 turns the path's 1..39 extent into 12..468.
        g.transform(new AffineTransform(12.000000f, 0.000000f, 0.000000f, 12.000000f, 0.000000f, 0.000000f));

        // First layer: a closed circle of radius 18.5 around (20, 20), built from four cubic
        // curves.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(20.0, 38.5);
        ((GeneralPath) shape).curveTo(9.800781, 38.5, 1.5, 30.199219, 1.5, 20.0);
        ((GeneralPath) shape).curveTo(1.5, 9.800781, 9.800781, 1.5, 20.0, 1.5);
        ((GeneralPath) shape).curveTo(30.199219, 1.5, 38.5, 9.800781, 38.5, 20.0);
        ((GeneralPath) shape).curveTo(38.5, 30.199219, 30.199219, 38.5, 20.0, 38.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(10013949));
        g.fill(shape);
        // Second layer: an inner circle of radius 18 and an outer one of radius 19, both centered
        // at (20, 20). The inner one is traced one way and the outer the other, so under the
        // default non-zero winding rule only the band between them is filled. The result is a ring
        // 1 unit wide straddling the disc's edge. The inner subpath has no closePath; fill closes
        // it implicitly.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(20.0, 2.0);
        ((GeneralPath) shape).curveTo(29.925781, 2.0, 38.0, 10.074219, 38.0, 20.0);
        ((GeneralPath) shape).curveTo(38.0, 29.925781, 29.925781, 38.0, 20.0, 38.0);
        ((GeneralPath) shape).curveTo(10.074219, 38.0, 2.0, 29.925781, 2.0, 20.0);
        ((GeneralPath) shape).curveTo(2.0, 10.074219, 10.074219, 2.0, 20.0, 2.0);
        ((GeneralPath) shape).moveTo(20.0, 1.0);
        ((GeneralPath) shape).curveTo(9.507813, 1.0, 1.0, 9.507813, 1.0, 20.0);
        ((GeneralPath) shape).curveTo(1.0, 30.492188, 9.507813, 39.0, 20.0, 39.0);
        ((GeneralPath) shape).curveTo(30.492188, 39.0, 39.0, 30.492188, 39.0, 20.0);
        ((GeneralPath) shape).curveTo(39.0, 9.507813, 30.492188, 1.0, 20.0, 1.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(4688071));
        g.fill(shape);
        // Third layer: a plus sign whose arms are 4 units wide (18 to 22) and reach from 10 to 30,
        // centered on the disc.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(30.0, 18.0);
        ((GeneralPath) shape).lineTo(22.0, 18.0);
        ((GeneralPath) shape).lineTo(22.0, 10.0);
        ((GeneralPath) shape).lineTo(18.0, 10.0);
        ((GeneralPath) shape).lineTo(18.0, 18.0);
        ((GeneralPath) shape).lineTo(10.0, 18.0);
        ((GeneralPath) shape).lineTo(10.0, 22.0);
        ((GeneralPath) shape).lineTo(18.0, 22.0);
        ((GeneralPath) shape).lineTo(18.0, 30.0);
        ((GeneralPath) shape).lineTo(22.0, 30.0);
        ((GeneralPath) shape).lineTo(22.0, 22.0);
        ((GeneralPath) shape).lineTo(30.0, 22.0);
        ((GeneralPath) shape).closePath();
        // Drawn last so the plus sits on top of both the disc and the ring.
        g.setPaint(Color.WHITE);
        g.fill(shape);

        // Restores the transform saved before scaling.
        g.setTransform(transformations.pop());
    }

    public static int getOrigX() {
        return 12;
    }

    public static int getOrigY() {
        return 12;
    }

    public static int getOrigWidth() {
        return 456;
    }

    public static int getOrigHeight() {
        return 456;
    }

    /**
     * Size used by paintIcon, starting at 456 by 456 until setDimension replaces it.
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
        // Only records the size; a zero width or height gives a scale of 0 in paintIcon and
        // nothing visible.
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // A copy is drawn on so the hint, translation and scale stay off the caller's Graphics;
        // the cast assumes a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // For example, a 38 by 38 size gives 38/456, about 0.0833, and paint's factor of 12 brings
        // that to 1.0, so one path unit is one pixel.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller ratio serves both axes so the disc stays round. Width 76 and height 38 scale
        // by 38/456.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        // Disposes of the copy made at the start.
        g2d.dispose();
    }

}
