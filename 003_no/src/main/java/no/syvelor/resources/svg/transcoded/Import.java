/*
 * Draws a fixed vector picture with Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills a light rectangle with a one-unit dark border, cuts a light gap into its
 * right edge, and draws a left-pointing outlined arrow through that gap with small rounded caps at
 * the gap's ends, all at 12 times the path units. paintIcon scales this by the smaller of the
 * width and height ratios against the getOrig sizes. The size comes from setDimension and defaults
 * to the natural size.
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

public class Import implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Not supported
    }

    /**
     * Paints onto g's current transform and keeps a stack of saved transforms. Each push must have
     * a matching pop so that g returns unchanged in its transform.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
    
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
    
        // Used as a stack: push and pop work at the head, so the last transform saved is the first
        // restored.
        LinkedList<AffineTransform> transformations = new LinkedList<>();
        
        transformations.push(g.getTransform());
        // Every path coordinate is multiplied by 12, so a path unit of 1 becomes 12 output units.
        g.transform(new AffineTransform(12.0f, 0.0f, 0.0f, 12.0f, 0.0f, 0.0f));

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(6.5, 2.5);
        ((GeneralPath)shape).lineTo(33.5, 2.5);
        ((GeneralPath)shape).lineTo(33.5, 37.5);
        ((GeneralPath)shape).lineTo(6.5, 37.5);
        ((GeneralPath)shape).closePath();
    // Light background rectangle 6.5..33.5 by 2.5..37.5. It is painted first so the border and
    // arrow lie on top.
    g.setPaint(new Color(14676222));
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(33.0, 3.0);
        ((GeneralPath)shape).lineTo(33.0, 37.0);
        ((GeneralPath)shape).lineTo(7.0, 37.0);
        ((GeneralPath)shape).lineTo(7.0, 3.0);
        ((GeneralPath)shape).lineTo(33.0, 3.0);
        ((GeneralPath)shape).moveTo(34.0, 2.0);
        ((GeneralPath)shape).lineTo(6.0, 2.0);
        ((GeneralPath)shape).lineTo(6.0, 38.0);
        ((GeneralPath)shape).lineTo(34.0, 38.0);
        ((GeneralPath)shape).closePath();
    // Border built from an inner rectangle 7..33 by 3..37 and an outer one 6..34 by 2..38, wound
    // in opposite directions. The default non-zero winding rule therefore fills only the one-unit
    // ring between them.
    g.setPaint(new Color(4688071));
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(31.0, 14.0);
        ((GeneralPath)shape).lineTo(34.0, 14.0);
        ((GeneralPath)shape).lineTo(34.0, 26.0);
        ((GeneralPath)shape).lineTo(31.0, 26.0);
        ((GeneralPath)shape).closePath();
    // Repaints x 31..34, y 14..26 in the background colour. This erases that stretch of the right
    // border and leaves an opening for the arrow, so it must follow the border fill.
    g.setPaint(new Color(14676222));
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(15.769531, 20.0);
        ((GeneralPath)shape).lineTo(23.5, 13.371094);
        ((GeneralPath)shape).lineTo(23.5, 18.5);
        ((GeneralPath)shape).lineTo(37.5, 18.5);
        ((GeneralPath)shape).lineTo(37.5, 21.5);
        ((GeneralPath)shape).lineTo(23.5, 21.5);
        ((GeneralPath)shape).lineTo(23.5, 26.628906);
        ((GeneralPath)shape).closePath();
    // Arrow body with its tip at (15.77, 20), a head spanning y 13.37..26.63 at x 23.5, and a
    // shaft between y 18.5 and 21.5 that runs out to x 37.5, past the border.
    g.setPaint(new Color(10013949));
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(23.0, 14.460938);
        ((GeneralPath)shape).lineTo(23.0, 19.0);
        ((GeneralPath)shape).lineTo(37.0, 19.0);
        ((GeneralPath)shape).lineTo(37.0, 21.0);
        ((GeneralPath)shape).lineTo(23.0, 21.0);
        ((GeneralPath)shape).lineTo(23.0, 25.539062);
        ((GeneralPath)shape).lineTo(16.535156, 20.0);
        ((GeneralPath)shape).lineTo(23.0, 14.460938);
        ((GeneralPath)shape).moveTo(24.0, 12.285156);
        ((GeneralPath)shape).lineTo(15.0, 20.0);
        ((GeneralPath)shape).lineTo(24.0, 27.714844);
        ((GeneralPath)shape).lineTo(24.0, 22.0);
        ((GeneralPath)shape).lineTo(38.0, 22.0);
        ((GeneralPath)shape).lineTo(38.0, 18.0);
        ((GeneralPath)shape).lineTo(24.0, 18.0);
        ((GeneralPath)shape).closePath();
    // Arrow outline whose inner and outer subpaths run in opposite directions, so only the band
    // between them is filled. It also leaves the current paint set for the two fills that follow.
    g.setPaint(new Color(4688071));
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(33.5, 12.0);
        ((GeneralPath)shape).curveTo(33.773438, 12.0, 34.0, 12.226563, 34.0, 12.5);
        ((GeneralPath)shape).lineTo(34.0, 15.5);
        ((GeneralPath)shape).curveTo(34.0, 15.773438, 33.773438, 16.0, 33.5, 16.0);
        ((GeneralPath)shape).curveTo(33.226562, 16.0, 33.0, 15.773438, 33.0, 15.5);
        ((GeneralPath)shape).lineTo(33.0, 12.5);
        ((GeneralPath)shape).curveTo(33.0, 12.226563, 33.226562, 12.0, 33.5, 12.0);
        ((GeneralPath)shape).closePath();
    // No setPaint here, so this rounded cap (x 33..34, y 12..16, over the upper end of the gap)
    // takes the colour set just before the arrow outline. Reordering or recolouring the earlier
    // fill changes it too.
    g.fill(shape);

        //
        // Filled shape
        //

    shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(33.5, 24.0);
        ((GeneralPath)shape).curveTo(33.773438, 24.0, 34.0, 24.226562, 34.0, 24.5);
        ((GeneralPath)shape).lineTo(34.0, 27.5);
        ((GeneralPath)shape).curveTo(34.0, 27.773438, 33.773438, 28.0, 33.5, 28.0);
        ((GeneralPath)shape).curveTo(33.226562, 28.0, 33.0, 27.773438, 33.0, 27.5);
        ((GeneralPath)shape).lineTo(33.0, 24.5);
        ((GeneralPath)shape).curveTo(33.0, 24.226562, 33.226562, 24.0, 33.5, 24.0);
        ((GeneralPath)shape).closePath();
    // Matching cap at y 24..28 over the lower end of the gap. It also relies on the paint that is
    // still current.
    g.fill(shape);


        // Pops the transform pushed before scaling, so the caller's transform is back in place.
        g.setTransform(transformations.pop());

    }

    /**
     * Natural bounds in scaled units: 72 = 6 × 12 and 24 = 2 × 12 for the border's top-left
     * corner. The width is 384, so the right edge is 72 + 384 = 456 = 38 × 12, the arrow's far
     * end. The height is 432 = (38 − 2) × 12.
     */
    public static int getOrigX() {
        return 72;
    }

    public static int getOrigY() {
        return 24;
    }

    public static int getOrigWidth() {
        return 384;
    }

    public static int getOrigHeight() {
        return 432;
    }

    
    /**
     * Current icon size, starting at 384 × 432 and changed only by setDimension.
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

    /**
     * Takes effect on the next paintIcon. A null dim throws NullPointerException when its fields
     * are read.
     */
    @Override
    public void setDimension(Dimension dim) {
        this.width = dim.width;
        this.height = dim.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy keeps antialiasing and scaling off the caller's Graphics and is disposed after
        // painting.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x,y);

        // stretch or squeeze to fit the dimension
        double coef1 = ((double) this.width) / getOrigWidth();
        double coef2 = ((double) this.height) / getOrigHeight();
        // The smaller ratio keeps the aspect ratio. For example, at 192 × 432, coef1 is 0.5 and
        // coef2 is 1, so everything is drawn at half size.
        double coef = Math.min(coef1, coef2);

        // Scaling is applied, then the origin is shifted back by getOrigX and getOrigY, with no
        // clip. The drawing's natural top-left corner therefore lands at (x, y).
        g2d.scale(coef, coef);        
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);
        g2d.dispose();
    }
}
