/*
 * Draws a fixed calendar-style icon from hard-coded shapes and serves it through the NeonIcon
 * interface at any requested size. The static paint method fills rectangles and outline paths in a
 * 4 to 76 coordinate square, and the getOrig methods report that square as 4, 4, 72 by 72. Each
 * instance holds only its own width and height, which start at 72 and can be changed by
 * setDimension. paintIcon copies the graphics context, scales it to fit those fields and then
 * calls paint.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Calendar implements NeonIcon {
    @Override
    public boolean supportsColorFilter() {
        // Color filters are never applied, so callers that check this will not expect
        // setColorFilter to recolour the icon.
        return false;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /** Paints the transcoded SVG image on the specified graphics context. You
     * can install a custom transformation on the graphics context to scale the
     * image.
     * 
     * @param g
     *            Graphics context. */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        java.util.List<Shape> shapes = new LinkedList<Shape>();
        shape = new Rectangle2D.Double(4.5, 4.5, 71.0, 71.0);
        g.setPaint(Color.WHITE);
        g.fill(shape);
        // The outer subpath, from 4 to 76, runs the opposite way round to the inner one, from 5 to
        // 75. Under the path's non-zero winding rule the inner square cancels out, so only a
        // 1-unit frame is filled and the white fill stays visible inside it.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(75.0, 5.0);
        ((GeneralPath) shape).lineTo(75.0, 75.0);
        ((GeneralPath) shape).lineTo(5.0, 75.0);
        ((GeneralPath) shape).lineTo(5.0, 5.0);
        ((GeneralPath) shape).lineTo(75.0, 5.0);
        ((GeneralPath) shape).moveTo(76.0, 4.0);
        ((GeneralPath) shape).lineTo(4.0, 4.0);
        ((GeneralPath) shape).lineTo(4.0, 76.0);
        ((GeneralPath) shape).lineTo(76.0, 76.0);
        ((GeneralPath) shape).lineTo(76.0, 4.0);
        ((GeneralPath) shape).lineTo(76.0, 4.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(7900060));
        g.fill(shape);
        // Fills the top band from y 4.5 to 15.5 over the white background. The next path draws a
        // 1-unit frame around it, using the same two opposite subpaths.
        shape = new Rectangle2D.Double(4.5, 4.5, 71.0, 11.0);
        g.setPaint(new Color(16224143));
        g.fill(shape);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(75.0, 5.0);
        ((GeneralPath) shape).lineTo(75.0, 15.0);
        ((GeneralPath) shape).lineTo(5.0, 15.0);
        ((GeneralPath) shape).lineTo(5.0, 5.0);
        ((GeneralPath) shape).lineTo(75.0, 5.0);
        ((GeneralPath) shape).moveTo(76.0, 4.0);
        ((GeneralPath) shape).lineTo(4.0, 4.0);
        ((GeneralPath) shape).lineTo(4.0, 16.0);
        ((GeneralPath) shape).lineTo(76.0, 16.0);
        ((GeneralPath) shape).lineTo(76.0, 4.0);
        ((GeneralPath) shape).lineTo(76.0, 4.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(new Color(13058883));
        g.fill(shape);
        shape = new Rectangle2D.Double(26.0, 28.0, 4.0, 4.0);
        // Fills use the paint that is current at the time, so this one colour serves every small
        // square below until the paint changes again.
        g.setPaint(new Color(12965086));
        g.fill(shape);
        // There are 22 squares of 4 by 4 on an 8-unit grid, with x from 18 to 58 and y from 28 to
        // 52. The first row starts at x 26 and the last row ends at x 50.
        shape = new Rectangle2D.Double(42.0, 28.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(50.0, 28.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(58.0, 28.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(18.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(26.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(42.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(50.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(58.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(18.0, 52.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(26.0, 52.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(42.0, 52.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(34.0, 28.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(34.0, 36.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(18.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(26.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(42.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(50.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(58.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(34.0, 44.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(34.0, 52.0, 4.0, 4.0);
        g.fill(shape);
        shape = new Rectangle2D.Double(50.0, 52.0, 4.0, 4.0);
        g.fill(shape);
        // Fills a bottom strip from y 70 to 75, inside the outer frame. It is painted last, so it
        // covers anything drawn there earlier.
        shape = new Rectangle2D.Double(5.0, 70.0, 70.0, 5.0);
        g.setPaint(new Color(14806002));
        g.fill(shape);
    }

    /** Returns the X of the bounding box of the original SVG image.
     * 
     * @return The X of the bounding box of the original SVG image. */
    public static int getOrigX() {
        return 4;
    }

    /** Returns the Y of the bounding box of the original SVG image.
     * 
     * @return The Y of the bounding box of the original SVG image. */
    public static int getOrigY() {
        return 4;
    }

    /** Returns the width of the bounding box of the original SVG image.
     * 
     * @return The width of the bounding box of the original SVG image. */
    public static int getOrigWidth() {
        return 72;
    }

    /** Returns the height of the bounding box of the original SVG image.
     * 
     * @return The height of the bounding box of the original SVG image. */
    public static int getOrigHeight() {
        return 72;
    }

    /**
     * Both fields start at the size given by getOrig, so an instance that never gets setDimension
     * paints at scale 1.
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
    public void setDimension(Dimension newDimension) {
        // A null Dimension throws a NullPointerException here. A zero width or height gives a
        // scale of 0 in paintIcon, so nothing visible is drawn.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The cast throws ClassCastException if the context is not a Graphics2D. Working on a copy
        // keeps the rendering hint, translation and scale from leaking back into the caller's
        // context.
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // Taking the smaller factor keeps the aspect ratio. For example, width 36 and height 48
        // give factors of 0.5 and about 0.667, so the scale is 0.5 and the 72-unit square comes
        // out 36 by 36.
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());
        paint(g2d);

        // Releases the copy made by create, which leaves the caller's context untouched.
        g2d.dispose();
    }
}
