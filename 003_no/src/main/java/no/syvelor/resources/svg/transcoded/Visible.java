/*
 * Draws a fixed picture as a resizable icon. paint fills five closed paths in turn, each over the
 * ones before, at ten times their path coordinates. paintIcon fits that picture into the icon's
 * current size. The width and height fields start at the picture's bounding size and change only
 * through setDimension. paintIcon reads them on every call, so a new size takes effect on the next
 * paint.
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
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Visible implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        // Returning false tells callers that setColorFilter has no effect, so the colors stay
        // exactly as set in paint.
        return false;
    }

    @Override
    public void setColorFilter(NeonIcon.ColorFilter colorFilter) {
    }

    /**
     * Draws in path units on top of whatever transform g already carries, so the caller positions
     * and sizes the picture by setting up g first.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

        // Saving the incoming transform lets the pop at the end undo the ×10 scale. For example,
        // path point (23.9336, 25) lands at (239.336, 250) before any scale from paintIcon.
        transformations.push(g.getTransform());
        g.transform(new AffineTransform(10.0f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f));
        // Almond-shaped area filled white first, as the backing that the later fills cover.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(5.92969,25.0391);
        ((GeneralPath) shape).curveTo(5.92969,25.0391,13.9883,14.0,23.9336,14.0);
        ((GeneralPath) shape).curveTo(33.8789,14.0,41.9297,25.0391,41.9297,25.0391);
        ((GeneralPath) shape).curveTo(41.9297,25.0391,33.8789,36.0,23.9336,36.0);
        ((GeneralPath) shape).curveTo(13.9883,36.0,5.92969,25.0391,5.92969,25.0391);
        ((GeneralPath) shape).closePath();
        g.setPaint(Color.WHITE);
        g.fill(shape);

        // The two subpaths run in opposite directions, the first clockwise on screen and the
        // second counter-clockwise. Under GeneralPath's default non-zero winding rule, only the
        // area between them fills, leaving a ring about 2 units thick around the white almond.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(23.9336,14.0);
        ((GeneralPath) shape).curveTo(33.8789,14.0,41.9297,25.0391,41.9297,25.0391);
        ((GeneralPath) shape).curveTo(41.9297,25.0391,33.8789,36.0,23.9336,36.0);
        ((GeneralPath) shape).curveTo(13.9883,36.0,5.92969,25.0391,5.92969,25.0391);
        ((GeneralPath) shape).curveTo(5.92969,25.0391,13.9883,14.0,23.9336,14.0);
        ((GeneralPath) shape).moveTo(23.9336,12.0);
        ((GeneralPath) shape).curveTo(13.0977,12.0,4.66797,23.3789,4.3125,23.8633);
        ((GeneralPath) shape).lineTo(3.44922,25.0469);
        ((GeneralPath) shape).lineTo(4.31641,26.2266);
        ((GeneralPath) shape).curveTo(4.67188,26.707,13.1016,38.0,23.9336,38.0);
        ((GeneralPath) shape).curveTo(34.7656,38.0,43.1875,26.707,43.5391,26.2266);
        ((GeneralPath) shape).lineTo(44.4063,25.0469);
        ((GeneralPath) shape).lineTo(43.5469,23.8633);
        ((GeneralPath) shape).curveTo(43.1914,23.3789,34.7695,12.0,23.9336,12.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(13621468));
        g.fill(shape);

        // Circle of radius 9 centered near (23.9336, 25), lying inside the almond, whose top and
        // bottom are at y 14 and 36.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(14.9336,24.9922);
        ((GeneralPath) shape).curveTo(14.9336,20.0234,18.9688,16.0,23.9336,16.0);
        ((GeneralPath) shape).curveTo(28.9023,16.0,32.9336,20.0234,32.9336,24.9922);
        ((GeneralPath) shape).curveTo(32.9336,29.9727,28.9023,34.0,23.9336,34.0);
        ((GeneralPath) shape).curveTo(18.9688,34.0,14.9336,29.9727,14.9336,24.9922);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(44225));
        g.fill(shape);

        // Circle of radius 4 on the same center, filled after the radius-9 circle so it shows on
        // top of it.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(19.9336,25.0);
        ((GeneralPath) shape).curveTo(19.9336,22.7852,21.7227,21.0,23.9336,21.0);
        ((GeneralPath) shape).curveTo(26.1406,21.0,27.9336,22.7852,27.9336,25.0);
        ((GeneralPath) shape).curveTo(27.9336,27.2188,26.1406,29.0,23.9336,29.0);
        ((GeneralPath) shape).curveTo(21.7227,29.0,19.9336,27.2188,19.9336,25.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(24676));
        g.fill(shape);

        // Crescent between the almond's upper curve and an outer arc reaching up to y≈10.04,
        // widened to x 1..46.86. It is drawn last, so it overlays the upper half of the ring and
        // sets the picture's top and side extents.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(5.96094,25.0);
        ((GeneralPath) shape).curveTo(6.48438,24.3008,14.3281,14.0391,23.9336,14.0391);
        ((GeneralPath) shape).curveTo(33.5391,14.0391,41.375,24.3008,41.8984,25.0);
        ((GeneralPath) shape).lineTo(46.8555,25.0);
        ((GeneralPath) shape).lineTo(45.1563,22.6797);
        ((GeneralPath) shape).curveTo(44.7773,22.1602,35.7695,10.0391,23.9336,10.0391);
        ((GeneralPath) shape).curveTo(12.0977,10.0391,3.08203,22.1602,2.70313,22.6758);
        ((GeneralPath) shape).lineTo(1.0,25.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(9479342));
        g.fill(shape);


        // Only the transform is restored; the last paint color stays set on g.
        g.setTransform(transformations.pop());
    }


    /**
     * The default size equals the picture's bounds, so with no setDimension call paintIcon scales
     * by exactly 1.
     */
    int width = getOrigWidth();
    int height = getOrigHeight();

    /**
     * After the ×10 scale the paths span x 10 to about 468.6 and y about 100.4 to 380, matching 10
     * + 459 and 101 + 280. paintIcon shifts back by these offsets, so the drawing starts at the
     * icon's origin.
     */
    public static int getOrigX() {
        return 10;
    }

    public static int getOrigY() {
        return 101;
    }

    public static int getOrigWidth() {
        return 459;
    }

    public static int getOrigHeight() {
        return 280;
    }

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }

    @Override
    public void setDimension(Dimension newDimension) {
        // There is no check here: a null newDimension throws, and a zero width or height makes
        // paintIcon's scale zero, so nothing shows.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy, so antialiasing, translate and scale never reach the caller's Graphics;
        // dispose releases the copy. The cast requires a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // Taking the minimum keeps the aspect ratio. For 100×100, coef1 = 100/459 ≈ 0.218 and
        // coef2 = 100/280 ≈ 0.357, so 0.218 is used and the picture ends up about 100 wide and 61
        // high.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        g2d.dispose();
    }
}
