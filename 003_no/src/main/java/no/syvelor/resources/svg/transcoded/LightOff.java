/*
 * Draws a fixed vector picture with Java2D and offers it as a resizable NeonIcon. The static paint
 * method fills twelve hard-coded paths from back to front onto any Graphics2D it gets, and applies
 * its own 2.5 scale to their coordinates. paintIcon is the instance entry point: it copies the
 * caller's Graphics, scales the copy so the 60 by 95 drawing fits the size given to setDimension,
 * and passes it to paint. The width and height fields are the only mutable state and are read on
 * every paintIcon call.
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

public class LightOff implements NeonIcon {
    /**
     * Always false: every colour in paint is a fixed literal, and nothing in this class reads a
     * filter.
     */
    public boolean supportsColorFilter() {
        return false;
    }
    public void setColorFilter(NeonIcon.ColorFilter cf) {

    }

    /**
     * Later fills cover earlier ones, so the order of the blocks decides what is visible. The path
     * points span x 8 to 32 and y 1 to 39, which the scale below maps to 20 to 80 and 2.5 to 97.5.
     * The caller's transform is restored on return, but the last paint set here stays on g.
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

        LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

        // The caller's transform is saved on this stack before scaling and popped at the end, so
        // paint leaves g's transform as it found it.
        transformations.push(g.getTransform());
        // Uniform scale of 2.5 with no translation; for example, the point (14.5, 29.832) lands at
        // (36.25, 74.58).
        g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, 0.0f, 0.0f));

        // _0
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.5, 29.832);
        ((GeneralPath)shape).lineTo(14.5, 28.0);
        ((GeneralPath)shape).curveTo(14.5, 26.0859, 13.332, 24.2383, 11.9805, 22.1016);
        ((GeneralPath)shape).curveTo(10.3477, 19.5234, 8.5, 16.6016, 8.5, 13.0);
        ((GeneralPath)shape).curveTo(8.5, 6.66016, 13.6602, 1.5, 20.0, 1.5);
        ((GeneralPath)shape).curveTo(26.3398, 1.5, 31.5, 6.66016, 31.5, 13.0);
        ((GeneralPath)shape).curveTo(31.5, 16.6016, 29.6523, 19.5234, 28.0195, 22.1016);
        ((GeneralPath)shape).curveTo(26.668, 24.2383, 25.5, 26.0859, 25.5, 28.0);
        ((GeneralPath)shape).lineTo(25.5, 29.832);
        ((GeneralPath)shape).closePath();
        g.setPaint(Color.WHITE);
        g.fill(shape);

        // _1
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(20.0, 2.0);
        ((GeneralPath)shape).curveTo(26.0664, 2.0, 31.0, 6.93359, 31.0, 13.0);
        ((GeneralPath)shape).curveTo(31.0, 16.457, 29.1914, 19.3164, 27.5977, 21.8359);
        ((GeneralPath)shape).curveTo(26.2617, 23.9453, 25.0, 25.9414, 25.0, 28.0);
        ((GeneralPath)shape).lineTo(25.0, 29.332);
        ((GeneralPath)shape).lineTo(15.0, 29.332);
        ((GeneralPath)shape).lineTo(15.0, 28.0);
        ((GeneralPath)shape).curveTo(15.0, 25.9414, 13.7383, 23.9453, 12.4023, 21.8359);
        ((GeneralPath)shape).curveTo(10.8086, 19.3164, 9.0, 16.457, 9.0, 13.0);
        ((GeneralPath)shape).curveTo(9.0, 6.93359, 13.9336, 2.0, 20.0, 2.0);
        ((GeneralPath)shape).moveTo(20.0, 1.0);
        ((GeneralPath)shape).curveTo(13.3711, 1.0, 8.0, 6.37109, 8.0, 13.0);
        ((GeneralPath)shape).curveTo(8.0, 19.668, 14.0, 23.957, 14.0, 28.0);
        ((GeneralPath)shape).lineTo(14.0, 30.332);
        ((GeneralPath)shape).lineTo(26.0, 30.332);
        ((GeneralPath)shape).lineTo(26.0, 28.0);
        ((GeneralPath)shape).curveTo(26.0, 23.957, 32.0, 19.668, 32.0, 13.0);
        ((GeneralPath)shape).curveTo(32.0, 6.37109, 26.6289, 1.0, 20.0, 1.0);
        ((GeneralPath)shape).closePath();
        // Two subpaths, an inner contour and an outer one about one unit wider, traced in opposite
        // directions. Under GeneralPath's default non-zero winding rule only the band between them
        // is filled, which outlines the white body drawn just before.
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // _2
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(22.7148, 11.3359);
        ((GeneralPath)shape).curveTo(23.2148, 11.3359, 23.6875, 11.5313, 24.043, 11.8867);
        ((GeneralPath)shape).curveTo(24.7773, 12.6172, 24.7773, 13.8086, 24.043, 14.543);
        ((GeneralPath)shape).lineTo(22.0, 16.5859);
        ((GeneralPath)shape).lineTo(22.0, 29.0);
        ((GeneralPath)shape).lineTo(18.0, 29.0);
        ((GeneralPath)shape).lineTo(18.0, 16.5859);
        ((GeneralPath)shape).lineTo(15.957, 14.543);
        ((GeneralPath)shape).curveTo(15.2227, 13.8086, 15.2227, 12.6172, 15.957, 11.8867);
        ((GeneralPath)shape).curveTo(16.3125, 11.5313, 16.7852, 11.3359, 17.2852, 11.3359);
        ((GeneralPath)shape).curveTo(17.7891, 11.3359, 18.2617, 11.5313, 18.6133, 11.8867);
        ((GeneralPath)shape).lineTo(19.293, 12.5664);
        ((GeneralPath)shape).lineTo(20.0, 13.2695);
        ((GeneralPath)shape).lineTo(20.707, 12.5625);
        ((GeneralPath)shape).lineTo(21.3867, 11.8867);
        ((GeneralPath)shape).curveTo(21.7422, 11.5313, 22.2109, 11.3359, 22.7148, 11.3359);
        ((GeneralPath)shape).moveTo(22.7148, 10.3359);
        ((GeneralPath)shape).curveTo(21.9766, 10.3359, 21.2383, 10.6172, 20.6797, 11.1797);
        ((GeneralPath)shape).lineTo(20.0, 11.8555);
        ((GeneralPath)shape).lineTo(19.3203, 11.1797);
        ((GeneralPath)shape).curveTo(18.7578, 10.6172, 18.0234, 10.3359, 17.2852, 10.3359);
        ((GeneralPath)shape).curveTo(16.5469, 10.3359, 15.8125, 10.6172, 15.25, 11.1797);
        ((GeneralPath)shape).curveTo(14.125, 12.3008, 14.125, 14.125, 15.25, 15.25);
        ((GeneralPath)shape).lineTo(17.0, 17.0);
        ((GeneralPath)shape).lineTo(17.0, 30.0);
        ((GeneralPath)shape).lineTo(23.0, 30.0);
        ((GeneralPath)shape).lineTo(23.0, 17.0);
        ((GeneralPath)shape).lineTo(24.75, 15.25);
        ((GeneralPath)shape).curveTo(25.875, 14.125, 25.875, 12.3047, 24.75, 11.1797);
        ((GeneralPath)shape).curveTo(24.1875, 10.6172, 23.4492, 10.3359, 22.7148, 10.3359);
        ((GeneralPath)shape).closePath();
        // Uses the same two-contour ring, so only a one-unit band is painted, outlining a shape
        // whose stem runs down to y 29 and 30.
        g.setPaint(new Color(0x98ccfd));
        g.fill(shape);

        // _3
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(23.5, 35.5);
        ((GeneralPath)shape).curveTo(23.5, 37.4336, 21.9336, 39.0, 20.0, 39.0);
        ((GeneralPath)shape).curveTo(18.0664, 39.0, 16.5, 37.4336, 16.5, 35.5);
        ((GeneralPath)shape).curveTo(16.5, 33.5664, 18.0664, 32.0, 20.0, 32.0);
        ((GeneralPath)shape).curveTo(21.9336, 32.0, 23.5, 33.5664, 23.5, 35.5);
        ((GeneralPath)shape).closePath();
        // A circle of radius 3.5 centred at (20, 35.5); the base drawn next covers its upper part,
        // so only the part below the base stays visible.
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // _4
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(17.0, 36.5);
        ((GeneralPath)shape).curveTo(15.6211, 36.5, 14.5, 35.3789, 14.5, 34.0);
        ((GeneralPath)shape).lineTo(14.5, 28.5);
        ((GeneralPath)shape).lineTo(25.5, 28.5);
        ((GeneralPath)shape).lineTo(25.5, 34.0);
        ((GeneralPath)shape).curveTo(25.5, 35.3789, 24.3789, 36.5, 23.0, 36.5);
        ((GeneralPath)shape).closePath();
        // Light fill for the base, x 14.5 to 25.5 and y 28.5 to 36.5 with rounded bottom corners,
        // overlapping the lower end of the body.
        g.setPaint(new Color(0xdff0fe));
        g.fill(shape);

        // _5
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(25.0, 29.0);
        ((GeneralPath)shape).lineTo(25.0, 34.0);
        ((GeneralPath)shape).curveTo(25.0, 35.1016, 24.1016, 36.0, 23.0, 36.0);
        ((GeneralPath)shape).lineTo(17.0, 36.0);
        ((GeneralPath)shape).curveTo(15.8984, 36.0, 15.0, 35.1016, 15.0, 34.0);
        ((GeneralPath)shape).lineTo(15.0, 29.0);
        ((GeneralPath)shape).lineTo(25.0, 29.0);
        ((GeneralPath)shape).moveTo(26.0, 28.0);
        ((GeneralPath)shape).lineTo(14.0, 28.0);
        ((GeneralPath)shape).lineTo(14.0, 34.0);
        ((GeneralPath)shape).curveTo(14.0, 35.6563, 15.3438, 37.0, 17.0, 37.0);
        ((GeneralPath)shape).lineTo(23.0, 37.0);
        ((GeneralPath)shape).curveTo(24.6563, 37.0, 26.0, 35.6563, 26.0, 34.0);
        ((GeneralPath)shape).closePath();
        // Base outline, again a ring between opposite contours. This paint stays set for the six
        // strips below, which call fill without setting a colour of their own.
        g.setPaint(new Color(0x4788c7));
        g.fill(shape);

        // _6
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(25.5, 31.0);
        ((GeneralPath)shape).lineTo(19.5, 31.0);
        ((GeneralPath)shape).curveTo(19.2266, 31.0, 19.0, 30.7734, 19.0, 30.5);
        ((GeneralPath)shape).curveTo(19.0, 30.2266, 19.2266, 30.0, 19.5, 30.0);
        ((GeneralPath)shape).lineTo(25.5, 30.0);
        ((GeneralPath)shape).curveTo(25.7734, 30.0, 26.0, 30.2266, 26.0, 30.5);
        ((GeneralPath)shape).curveTo(26.0, 30.7734, 25.7734, 31.0, 25.5, 31.0);
        ((GeneralPath)shape).closePath();
        // Each strip is a rounded bar one unit tall. Right strips span x 19 to 26 and left strips
        // span x 14 to 17, at y 30, 32 and 34, leaving a gap from x 17 to 19.
        g.fill(shape);

        // _7
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(25.5, 33.0);
        ((GeneralPath)shape).lineTo(19.5, 33.0);
        ((GeneralPath)shape).curveTo(19.2266, 33.0, 19.0, 32.7734, 19.0, 32.5);
        ((GeneralPath)shape).curveTo(19.0, 32.2266, 19.2266, 32.0, 19.5, 32.0);
        ((GeneralPath)shape).lineTo(25.5, 32.0);
        ((GeneralPath)shape).curveTo(25.7734, 32.0, 26.0, 32.2266, 26.0, 32.5);
        ((GeneralPath)shape).curveTo(26.0, 32.7734, 25.7734, 33.0, 25.5, 33.0);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // _8
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(24.9883, 35.0);
        ((GeneralPath)shape).lineTo(19.5, 35.0);
        ((GeneralPath)shape).curveTo(19.2266, 35.0, 19.0, 34.7734, 19.0, 34.5);
        ((GeneralPath)shape).curveTo(19.0, 34.2266, 19.2266, 34.0, 19.5, 34.0);
        ((GeneralPath)shape).lineTo(24.9883, 34.0);
        ((GeneralPath)shape).curveTo(25.2617, 34.0, 25.4883, 34.2266, 25.4883, 34.5);
        ((GeneralPath)shape).curveTo(25.4883, 34.7734, 25.2617, 35.0, 24.9883, 35.0);
        ((GeneralPath)shape).closePath();
        // The y 34 strips end at 25.49 and 14.41 rather than 26 and 14, which is where the base's
        // bottom corners start to round.
        g.fill(shape);

        // _9
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.5, 31.0);
        ((GeneralPath)shape).lineTo(16.5, 31.0);
        ((GeneralPath)shape).curveTo(16.7734, 31.0, 17.0, 30.7734, 17.0, 30.5);
        ((GeneralPath)shape).curveTo(17.0, 30.2266, 16.7734, 30.0, 16.5, 30.0);
        ((GeneralPath)shape).lineTo(14.5, 30.0);
        ((GeneralPath)shape).curveTo(14.2266, 30.0, 14.0, 30.2266, 14.0, 30.5);
        ((GeneralPath)shape).curveTo(14.0, 30.7734, 14.2266, 31.0, 14.5, 31.0);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // _10
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.5, 33.0);
        ((GeneralPath)shape).lineTo(16.5, 33.0);
        ((GeneralPath)shape).curveTo(16.7734, 33.0, 17.0, 32.7734, 17.0, 32.5);
        ((GeneralPath)shape).curveTo(17.0, 32.2266, 16.7734, 32.0, 16.5, 32.0);
        ((GeneralPath)shape).lineTo(14.5, 32.0);
        ((GeneralPath)shape).curveTo(14.2266, 32.0, 14.0, 32.2266, 14.0, 32.5);
        ((GeneralPath)shape).curveTo(14.0, 32.7734, 14.2266, 33.0, 14.5, 33.0);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // _11
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.9063, 35.0);
        ((GeneralPath)shape).lineTo(16.5, 35.0);
        ((GeneralPath)shape).curveTo(16.7734, 35.0, 17.0, 34.7734, 17.0, 34.5);
        ((GeneralPath)shape).curveTo(17.0, 34.2266, 16.7734, 34.0, 16.5, 34.0);
        ((GeneralPath)shape).lineTo(14.9063, 34.0);
        ((GeneralPath)shape).curveTo(14.6328, 34.0, 14.4063, 34.2266, 14.4063, 34.5);
        ((GeneralPath)shape).curveTo(14.4063, 34.7734, 14.6328, 35.0, 14.9063, 35.0);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // Pops the transform pushed before the scale; without this the caller's Graphics2D would
        // stay scaled by 2.5 for whatever it draws next.
        g.setTransform(transformations.pop());

    }

    /**
     * The drawing's top-left corner in scaled units: the leftmost x of 8 times 2.5 gives 20, and
     * the topmost y of 1 times 2.5 gives 2.5, returned as 3.
     */
    public static int getOrigX() {
        return 20;
    }

    public static int getOrigY() {
        return 3;
    }

    /**
     * Extent after the 2.5 scale: (32 - 8) * 2.5 = 60 and (39 - 1) * 2.5 = 95. paintIcon divides
     * by these values, so they must stay non-zero.
     */
    public static int getOrigWidth() {
        return 60;
    }

    public static int getOrigHeight() {
        return 95;
    }

    /**
     * The target size starts at the drawing's own extent, so an icon never given a dimension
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
    /**
     * Both values are replaced unchecked; a zero in either makes paintIcon's scale 0, so nothing
     * visible is drawn.
     */
    @Override
    public void setDimension(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy, so the hint, translation, scale and paint changes never reach the
        // caller's Graphics. A context that is not a Graphics2D fails this cast with
        // ClassCastException.
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);
        // Taking the smaller per-axis ratio keeps the aspect ratio and fits the box. For example,
        // 30 by 30 gives 0.5 and about 0.316, so the drawing comes out about 19 by 30.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getOrigX(), -getOrigY());

        // The translation above subtracts getOrigX and getOrigY, so the drawing starts at x and y.
        paint(g2d);
        g2d.dispose();
    }


}
