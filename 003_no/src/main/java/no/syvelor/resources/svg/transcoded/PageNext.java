/*
 * Draws a fixed vector icon into any Graphics2D at a size the caller picks: a rounded square with
 * a right-pointing triangle cut out of it. The static paint method holds the geometry in small
 * path units and scales them up tenfold. paintIcon then scales that drawing back down by comparing
 * the width and height fields with the fixed original size of 420. setDimension only rewrites
 * those two fields, so a new size shows on the next paintIcon call.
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

public class PageNext implements NeonIcon {

    /**
     * Color filters are not supported, which is why setColorFilter below ignores its argument.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Draws at ten times the path units and restores the incoming transform before returning. The
     * paint set here is left on g, so paintIcon hands it a copy.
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
        // The transform is saved before scaling so the pop at the end can undo the factor of 10
        // exactly.
        transformations.push(g.getTransform());
        // Each path unit becomes ten units, so an outline spanning 4 to 46 covers 40 to 460 before
        // paintIcon scales it.
        g.transform(new AffineTransform(10.000000f, 0.000000f, 0.000000f, 10.000000f, 0.000000f, 0.000000f));

        // One shape holds two closed subpaths: the rounded square with corner radius 5, and the
        // triangle with its tip at x=34. They wind in opposite directions, so under the default
        // non-zero winding rule the triangle stays unfilled and shows as a hole.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(9.0, 46.0);
        ((GeneralPath) shape).lineTo(41.0, 46.0);
        ((GeneralPath) shape).curveTo(43.761, 46.0, 46.0, 43.761, 46.0, 41.0);
        ((GeneralPath) shape).lineTo(46.0, 9.0);
        ((GeneralPath) shape).curveTo(46.0, 6.2390003, 43.761, 4.0, 41.0, 4.0);
        ((GeneralPath) shape).lineTo(9.0, 4.0);
        ((GeneralPath) shape).curveTo(6.239, 4.0, 4.0, 6.239, 4.0, 9.0);
        ((GeneralPath) shape).lineTo(4.0, 41.0);
        ((GeneralPath) shape).curveTo(4.0, 43.761, 6.239, 46.0, 9.0, 46.0);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(34.0, 25.0);
        ((GeneralPath) shape).lineTo(20.0, 34.0);
        ((GeneralPath) shape).lineTo(20.0, 16.0);
        ((GeneralPath) shape).lineTo(34.0, 25.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(82, 83, 85));
        g.fill(shape);

        // Puts back the transform saved above, removing the tenfold factor from g.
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
     * Current icon size; it starts at the original 420 by 420 and is replaced by setDimension.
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
        // Only stores the values and redraws nothing. A zero width or height later gives a scale
        // of 0, so nothing is drawn.
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the hint, translation and scale never reach the caller's Graphics;
        // the cast requires a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // For example, a 42 by 42 dimension gives 42/420 = 0.1, and with paint's factor of 10 one
        // path unit becomes one pixel.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller ratio is applied to both axes to keep the aspect ratio. Width 84 and height
        // 42 give 0.2 and 0.1, so 0.1 is used and the icon stays square.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        // Releases the copy created above.
        g2d.dispose();
    }

}
