/*
 * Draws a fixed two-tone vector icon into any Graphics2D and adapts it to Swing's icon sizing. The
 * static paint method fills two hard-coded paths, a light blue one and then a darker blue one on
 * top. Both lie in the box that the getOrig methods describe: origin (2, 2), size 76 by 76.
 * paintIcon scales and shifts a copy of the caller's graphics so that box lands at (x, y) within
 * the current width and height, then calls paint. The width and height fields are the only
 * instance state; they start at 76 and setDimension replaces them.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Implements NeonIcon with no color filtering; each instance only holds its requested pixel size,
 * while the drawing itself is static and shared by all instances.
 */
public class Attach implements NeonIcon {
    /**
     * Always reports false, so callers are told the drawing keeps its built-in colors;
     * setColorFilter below matches that by ignoring its argument, null included.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    //Paint the SVG graphics elements.
    public static void paint(Graphics2D g) {
        //Declare the reusable primitives that the paint code will reference.
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // Defaults to fully opaque; it is only replaced when the caller's composite is a
        // source-over AlphaComposite.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlpha1 = (AlphaComposite) origComposite;
            // Other rules are not carried over: a SRC_IN composite with alpha 0.3 leaves origAlpha
            // at 1.0 and the icon is drawn opaque, whereas SRC_OVER at 0.3 makes every fill 30
            // percent opaque.
            if (origAlpha1.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlpha1.getAlpha();
            }
        }
        //Save the current transform matrix.
        AffineTransform originalTransform = g.getTransform();
        // Resets the composite to source-over at the inherited alpha; this is repeated before each
        // nested group so every group starts from the same opacity.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        // Each saved transform is restored in reverse order at the end of the method; the matrices
        // applied here and below are identities (the -0.0 offsets equal zero), so they nest the
        // groups without moving anything.
        AffineTransform transform1 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        AffineTransform transform2 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        AffineTransform transform3 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

        // Lighter shape, in the 2..78 coordinate box; its extreme points at 2.5 and 77.5 on both
        // axes sit just inside that box.
        shape = new java.awt.geom.GeneralPath();
        ((java.awt.geom.GeneralPath) shape).moveTo(22.0, 77.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(11.248, 77.5, 2.5, 68.752, 2.5, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(2.5, 54.264, 3.5609999, 50.632, 5.566, 47.498);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.718, 47.297);
        ((java.awt.geom.GeneralPath) shape).lineTo(38.538, 9.396);
        ((java.awt.geom.GeneralPath) shape).lineTo(40.806, 11.36);
        ((java.awt.geom.GeneralPath) shape).lineTo(8.062, 49.176);
        ((java.awt.geom.GeneralPath) shape).curveTo(6.37, 51.858, 5.5, 54.889, 5.5, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(5.5, 67.098, 12.902, 74.5, 22.0, 74.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(26.51, 74.5, 30.720001, 72.716, 33.855, 69.476);
        ((java.awt.geom.GeneralPath) shape).lineTo(72.353, 22.980999);
        ((java.awt.geom.GeneralPath) shape).curveTo(73.743, 21.127998, 74.49899, 18.818998, 74.49899, 16.460999);
        ((java.awt.geom.GeneralPath) shape).curveTo(74.5, 10.417, 69.582, 5.5, 63.538, 5.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(60.342, 5.5, 57.310997, 6.892, 55.224, 9.318);
        ((java.awt.geom.GeneralPath) shape).lineTo(22.637, 47.752);
        ((java.awt.geom.GeneralPath) shape).curveTo(21.9, 48.685, 21.5, 49.861, 21.5, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(21.5, 54.067, 23.933, 56.5, 26.923, 56.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(28.625, 56.5, 30.195, 55.724, 31.231, 54.372);
        ((java.awt.geom.GeneralPath) shape).lineTo(58.527, 21.429);
        ((java.awt.geom.GeneralPath) shape).lineTo(60.837, 23.343);
        ((java.awt.geom.GeneralPath) shape).lineTo(33.577, 56.24);
        ((java.awt.geom.GeneralPath) shape).curveTo(31.987999, 58.317, 29.567, 59.5, 26.923, 59.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(22.278, 59.5, 18.5, 55.722, 18.5, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(18.5, 49.184, 19.146, 47.328, 20.317, 45.85);
        ((java.awt.geom.GeneralPath) shape).lineTo(52.943, 7.369);
        ((java.awt.geom.GeneralPath) shape).curveTo(55.604, 4.276, 59.467, 2.5, 63.538, 2.5);
        ((java.awt.geom.GeneralPath) shape).curveTo(71.236, 2.5, 77.5, 8.763, 77.5, 16.461);
        ((java.awt.geom.GeneralPath) shape).curveTo(77.5, 19.511, 76.534, 22.407001, 74.708, 24.838001);
        ((java.awt.geom.GeneralPath) shape).lineTo(36.047, 71.528);
        ((java.awt.geom.GeneralPath) shape).curveTo(32.358, 75.369, 27.361, 77.5, 22.0, 77.5);
        ((java.awt.geom.GeneralPath) shape).closePath();

        // Painted first so that the darker path drawn next lies on top of it.
        paint = new java.awt.Color(139, 183, 240, 255);
        g.setPaint(paint);
        g.fill(shape);

        //Restore transform matrix to the state it was in before this point
        //in the paint code.
        g.setTransform(transform3);

        // Same alpha reset as before, so the second fill gets the same opacity as the first.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        AffineTransform transform4 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

        // This path has two subpaths, one traced from (63.538, 3) and one from (63.538, 2) running
        // the opposite way round. Under GeneralPath's default non-zero winding rule, only the band
        // between them is filled: about one unit wide and straddling the edge of the lighter
        // shape, for example from y 2 to y 3 across the top edge at 2.5.
        shape = new java.awt.geom.GeneralPath();
        ((java.awt.geom.GeneralPath) shape).moveTo(63.538, 3.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(70.961, 3.0, 77.0, 9.039, 77.0, 16.461);
        ((java.awt.geom.GeneralPath) shape).curveTo(77.0, 19.401001, 76.069, 22.194, 74.337, 24.501);
        ((java.awt.geom.GeneralPath) shape).lineTo(35.685, 71.18);
        ((java.awt.geom.GeneralPath) shape).curveTo(32.07, 74.933, 27.211, 77.0, 22.0, 77.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(11.523, 77.0, 3.0, 68.477, 3.0, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(3.0, 54.372, 4.026, 50.845, 5.968, 47.798);
        ((java.awt.geom.GeneralPath) shape).lineTo(6.097, 47.625);
        ((java.awt.geom.GeneralPath) shape).lineTo(38.59, 10.102);
        ((java.awt.geom.GeneralPath) shape).lineTo(40.102, 11.411);
        ((java.awt.geom.GeneralPath) shape).lineTo(7.683, 48.849);
        ((java.awt.geom.GeneralPath) shape).lineTo(7.633, 48.906998);
        ((java.awt.geom.GeneralPath) shape).lineTo(7.592, 48.971996);
        ((java.awt.geom.GeneralPath) shape).curveTo(5.896, 51.672, 5.0, 54.794, 5.0, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(5.0, 67.374, 12.625999, 75.0, 22.0, 75.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(26.646, 75.0, 30.984001, 73.162, 34.215, 69.824);
        ((java.awt.geom.GeneralPath) shape).lineTo(34.242, 69.796);
        ((java.awt.geom.GeneralPath) shape).lineTo(34.267002, 69.766);
        ((java.awt.geom.GeneralPath) shape).lineTo(72.770004, 23.261997);
        ((java.awt.geom.GeneralPath) shape).curveTo(74.208, 21.343, 75.0, 18.927, 75.0, 16.461);
        ((java.awt.geom.GeneralPath) shape).curveTo(75.0, 10.142, 69.858, 5.0, 63.538, 5.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(60.196, 5.0, 57.028, 6.455, 54.839996, 8.997);
        ((java.awt.geom.GeneralPath) shape).lineTo(22.234, 47.456);
        ((java.awt.geom.GeneralPath) shape).curveTo(21.438, 48.463, 21.0, 49.749, 21.0, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(21.0, 54.343, 23.657, 57.0, 26.923, 57.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(28.782, 57.0, 30.497, 56.153, 31.604, 54.705);
        ((java.awt.geom.GeneralPath) shape).lineTo(58.592003, 22.132);
        ((java.awt.geom.GeneralPath) shape).lineTo(60.132004, 23.408);
        ((java.awt.geom.GeneralPath) shape).lineTo(33.167, 55.952);
        ((java.awt.geom.GeneralPath) shape).curveTo(31.686, 57.889, 29.41, 59.0, 26.923, 59.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(22.554, 59.0, 19.0, 55.446, 19.0, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(19.0, 49.297, 19.607, 47.551, 20.689, 46.187);
        ((java.awt.geom.GeneralPath) shape).lineTo(53.32, 7.698);
        ((java.awt.geom.GeneralPath) shape).curveTo(55.888, 4.712, 59.613, 3.0, 63.538, 3.0);
        ((java.awt.geom.GeneralPath) shape).moveTo(63.538, 2.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(59.321, 2.0, 55.323997, 3.835, 52.560997, 7.046);
        ((java.awt.geom.GeneralPath) shape).lineTo(19.926, 45.54);
        ((java.awt.geom.GeneralPath) shape).curveTo(18.684, 47.106, 18.0, 49.073, 18.0, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(18.0, 55.997, 22.003, 60.0, 26.923, 60.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(29.724, 60.0, 32.307, 58.724, 33.962, 56.559);
        ((java.awt.geom.GeneralPath) shape).lineTo(61.54, 23.276);
        ((java.awt.geom.GeneralPath) shape).lineTo(58.46, 20.723999);
        ((java.awt.geom.GeneralPath) shape).lineTo(30.834, 54.067);
        ((java.awt.geom.GeneralPath) shape).curveTo(29.894, 55.295, 28.468, 56.0, 26.923, 56.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(24.208, 56.0, 22.0, 53.792, 22.0, 51.077);
        ((java.awt.geom.GeneralPath) shape).curveTo(22.0, 49.954998, 22.367, 48.9, 23.019001, 48.076);
        ((java.awt.geom.GeneralPath) shape).lineTo(55.603, 9.644);
        ((java.awt.geom.GeneralPath) shape).curveTo(57.596, 7.328, 60.488, 6.0, 63.538, 6.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(69.307, 6.0, 74.0, 10.693, 74.0, 16.461);
        ((java.awt.geom.GeneralPath) shape).curveTo(74.0, 18.746, 73.277, 20.916, 71.969, 22.662);
        ((java.awt.geom.GeneralPath) shape).lineTo(33.496, 69.128);
        ((java.awt.geom.GeneralPath) shape).curveTo(30.455, 72.271, 26.375, 74.0, 22.0, 74.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(13.178, 74.0, 6.0, 66.822, 6.0, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(6.0, 54.98, 6.843, 52.046, 8.439, 49.503);
        ((java.awt.geom.GeneralPath) shape).lineTo(41.510998, 11.308998);
        ((java.awt.geom.GeneralPath) shape).lineTo(38.488, 8.690998);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.318, 46.998);
        ((java.awt.geom.GeneralPath) shape).lineTo(5.145, 47.229);
        ((java.awt.geom.GeneralPath) shape).curveTo(3.088, 50.443, 2.0, 54.168, 2.0, 58.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(2.0, 69.028, 10.972, 78.0, 22.0, 78.0);
        ((java.awt.geom.GeneralPath) shape).curveTo(27.499, 78.0, 32.624, 75.814, 36.432, 71.847);
        ((java.awt.geom.GeneralPath) shape).lineTo(75.108, 25.139);
        ((java.awt.geom.GeneralPath) shape).curveTo(77.0, 22.621, 78.0, 19.62, 78.0, 16.461);
        ((java.awt.geom.GeneralPath) shape).curveTo(78.0, 8.487, 71.513, 2.0, 63.538, 2.0);
        ((java.awt.geom.GeneralPath) shape).lineTo(63.538, 2.0);
        ((java.awt.geom.GeneralPath) shape).closePath();

        // Darker color for that band, drawn over the lighter fill.
        paint = new java.awt.Color(78, 122, 181, 255);
        g.setPaint(paint);
        g.fill(shape);

        //Restore transform matrix to the state it was in before this point
        //in the paint code.
        g.setTransform(transform4);

        //Restore transform matrix to the state it was in before this point
        //in the paint code.
        g.setTransform(transform2);

        //Restore transform matrix to the state it was in before this point
        //in the paint code.
        g.setTransform(transform1);

        //Restore transform matrix to the state it was in before this point
        //in the paint code.
        g.setTransform(originalTransform);

    }

    /**
     * Left and top of the drawing's box in path coordinates; paintIcon translates by their
     * negatives so the point (2, 2) lands on the icon's corner.
     */
    public static double getOrigX() {
        return 2.0;
    }

    public static double getOrigY() {
        return 2.0;
    }

    /**
     * Width and height of the box are equal, which is why the centering offsets in paintIcon
     * always come out as zero.
     */
    public static double getOrigWidth() {
        return 76.0;
    }

    public static double getOrigHeight() {
        return 76.0;
    }

    /**
     * Current pixel size, starting at 76 by 76 through the int casts and replaced by setDimension;
     * getIconWidth and getIconHeight report these values and paintIcon scales to them.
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
    public void setDimension(Dimension newDimension) {
        // No check on the values: a width of 0 gives a scale of 0 and a zero-width clip, so
        // nothing is drawn, and a null argument throws NullPointerException.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the rendering hint, translation, scale, clip and the composite that
        // paint changes do not leak back into the caller's Graphics; the copy is disposed at the
        // end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Uniform scale that fits the 76 by 76 box into the target; for width 38 and height 76,
        // coef1 is 0.5, coef2 is 1.0 and coef is 0.5, so the drawing covers 38 by 38 pixels from
        // the top-left.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // Set before scaling, so the clip is in pixels relative to (x, y) and limits drawing to
        // exactly width by height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after the scale, so the shift is in path units: the point (2, 2) maps to pixel
        // (0, 0) and (78, 78) maps to (76 * coef, 76 * coef).
        g2d.translate(-getOrigX(), -getOrigY());
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // Offsets come from the original box, not the target size; with both sides 76 they
                // are (76 - 76) / 2 = 0 in either branch, so on a non-square target the drawing
                // stays at the top-left corner.
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        // Draws into the prepared copy; paint works purely in path coordinates and knows nothing
        // of the target size.
        paint(g2d);
        g2d.dispose();
    }


}
