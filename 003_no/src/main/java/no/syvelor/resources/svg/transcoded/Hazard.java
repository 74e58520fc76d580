/*
 * Paints a fixed vector icon through Java2D and exposes it as a resizable Swing icon via NeonIcon.
 * The static paint method draws the icon's filled layers in its own coordinate space, and the
 * getOrig methods give that space's bounding box. paintIcon ties the two together: it maps the
 * requested width and height onto the box with one uniform scale factor and then calls paint. The
 * only per-instance state is the target width and height, which setDimension changes and every
 * later paintIcon call reads.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Geometry and colours are fixed in paint, so instances differ only in the size they are asked to
 * render at.
 */
public class Hazard implements NeonIcon {
    /**
     * Always reports false, so callers learn that colour filtering is not applied to this icon.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Has no body, so the argument is ignored and rendering is unaffected.
     */
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Draws every layer in order onto g, so later fills cover earlier ones. All coordinates are in
     * the icon's own space, whose drawn area is described by getOrigX, getOrigY, getOrigWidth and
     * getOrigHeight. The transform in effect on entry is restored before returning. The composite
     * is left set to SRC_OVER at the incoming alpha.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;

        // Defaults to fully opaque and is lowered only when the caller's composite is a SRC_OVER
        // AlphaComposite. For example, a composite of SRC_OVER at 0.5 makes every layer below draw
        // at half opacity.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        // Any other composite, or any other rule, is treated as opaque, because its alpha is not
        // read.
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

                // Each savedTransform holds the transform from before one nesting level. The
                // setTransform calls near the end unwind them in reverse order, so the caller's
                // transform is back in place on exit.
                AffineTransform savedTransform1 = g.getTransform();
                // Every layer resets the composite from origAlpha rather than reading the current
                // one. Repeated reads would otherwise compound the alpha from one layer to the
                // next.
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
                AffineTransform savedTransform2 = g.getTransform();
                // This and the later matrices are identity transforms, so they leave coordinates
                // unchanged and only mark a nesting level.
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
                AffineTransform savedTransform3 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
                AffineTransform savedTransform4 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(220, 213, 242, 255);
                // A single closed outline with straight sides at x 12.5 and x 67.5. It bulges
                // outward with rounded lobes around y 9, 40 and 71 and is filled first as the
                // background shape.
                shape = new GeneralPath();
                ((GeneralPath)shape).moveTo(14.223, 75.5);
                ((GeneralPath)shape).curveTo(11.742, 75.5, 9.723, 73.481, 9.723, 71.0);
                ((GeneralPath)shape).curveTo(9.723, 69.301, 10.681, 67.765, 12.223999, 66.992);
                ((GeneralPath)shape).lineTo(12.499999, 66.853);
                ((GeneralPath)shape).lineTo(12.499999, 44.146);
                ((GeneralPath)shape).lineTo(12.223999, 44.007);
                ((GeneralPath)shape).curveTo(10.681, 43.235, 9.723, 41.699, 9.723, 40.0);
                ((GeneralPath)shape).curveTo(9.723, 38.301, 10.681, 36.765, 12.223999, 35.992);
                ((GeneralPath)shape).lineTo(12.499999, 35.853);
                ((GeneralPath)shape).lineTo(12.499999, 13.146);
                ((GeneralPath)shape).lineTo(12.223999, 13.007);
                ((GeneralPath)shape).curveTo(10.681, 12.235, 9.723, 10.699, 9.723, 9.0);
                ((GeneralPath)shape).curveTo(9.723, 6.519, 11.742, 4.5, 14.223, 4.5);
                ((GeneralPath)shape).lineTo(66.223, 4.5);
                ((GeneralPath)shape).curveTo(68.704, 4.5, 70.723, 6.519, 70.723, 9.0);
                ((GeneralPath)shape).curveTo(70.723, 10.842, 69.557, 12.526, 67.822, 13.191);
                ((GeneralPath)shape).lineTo(67.5, 13.314);
                ((GeneralPath)shape).lineTo(67.5, 35.685);
                ((GeneralPath)shape).lineTo(67.821, 35.808002);
                ((GeneralPath)shape).curveTo(69.556, 36.473003, 70.722, 38.158, 70.722, 39.999);
                ((GeneralPath)shape).curveTo(70.722, 41.84, 69.556, 43.525, 67.821, 44.190002);
                ((GeneralPath)shape).lineTo(67.5, 44.314);
                ((GeneralPath)shape).lineTo(67.5, 66.685);
                ((GeneralPath)shape).lineTo(67.821, 66.808);
                ((GeneralPath)shape).curveTo(69.556, 67.473, 70.722, 69.158, 70.722, 70.999);
                ((GeneralPath)shape).curveTo(70.722, 73.48, 68.703, 75.499, 66.222, 75.499);
                ((GeneralPath)shape).lineTo(14.223, 75.499);
                ((GeneralPath)shape).closePath();
                // The paint and shape locals are reused by every layer, so each layer must assign
                // both before its fill.
                g.setPaint(paint);
                g.fill(shape);
                // Returns to the transform saved just before this layer, so the next layer starts
                // from the same level.
                g.setTransform(savedTransform4);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
                AffineTransform savedTransform5 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(139, 117, 161, 255);
                // Two subpaths in opposite directions: the inner one runs clockwise on screen
                // starting at y 5, and the outer one runs counterclockwise starting at y 4. Under
                // the default non-zero winding rule, only the band between them is filled. This
                // draws a border about one unit wide around the background.
                shape = new GeneralPath();
                ((GeneralPath)shape).moveTo(66.222, 5.0);
                ((GeneralPath)shape).curveTo(68.428, 5.0, 70.222, 6.794, 70.222, 9.0);
                ((GeneralPath)shape).curveTo(70.222, 10.637, 69.185, 12.132999, 67.642, 12.724);
                ((GeneralPath)shape).lineTo(67.0, 12.971);
                ((GeneralPath)shape).lineTo(67.0, 13.658999);
                ((GeneralPath)shape).lineTo(67.0, 35.342);
                ((GeneralPath)shape).lineTo(67.0, 36.03);
                ((GeneralPath)shape).lineTo(67.642, 36.275997);
                ((GeneralPath)shape).curveTo(69.185, 36.866997, 70.222, 38.364, 70.222, 39.999996);
                ((GeneralPath)shape).curveTo(70.222, 41.635994, 69.185, 43.132996, 67.642, 43.723995);
                ((GeneralPath)shape).lineTo(67.0, 43.971);
                ((GeneralPath)shape).lineTo(67.0, 44.659);
                ((GeneralPath)shape).lineTo(67.0, 66.342);
                ((GeneralPath)shape).lineTo(67.0, 67.03001);
                ((GeneralPath)shape).lineTo(67.642, 67.27601);
                ((GeneralPath)shape).curveTo(69.185, 67.86701, 70.222, 69.364006, 70.222, 71.00001);
                ((GeneralPath)shape).curveTo(70.222, 73.20601, 68.428, 75.00001, 66.222, 75.00001);
                ((GeneralPath)shape).lineTo(63.857, 75.00001);
                ((GeneralPath)shape).lineTo(16.143, 75.00001);
                ((GeneralPath)shape).lineTo(14.223, 75.00001);
                ((GeneralPath)shape).curveTo(12.016999, 75.00001, 10.223, 73.20601, 10.223, 71.00001);
                ((GeneralPath)shape).curveTo(10.223, 69.491005, 11.075999, 68.12701, 12.448999, 67.43901);
                ((GeneralPath)shape).lineTo(13.0, 67.162);
                ((GeneralPath)shape).lineTo(13.0, 66.545006);
                ((GeneralPath)shape).lineTo(13.0, 44.455);
                ((GeneralPath)shape).lineTo(13.0, 43.838);
                ((GeneralPath)shape).lineTo(12.448, 43.561);
                ((GeneralPath)shape).curveTo(11.075, 42.873, 10.222, 41.508, 10.222, 40.0);
                ((GeneralPath)shape).curveTo(10.222, 38.492, 11.075, 37.127, 12.448, 36.439);
                ((GeneralPath)shape).lineTo(13.0, 36.162);
                ((GeneralPath)shape).lineTo(13.0, 35.545);
                ((GeneralPath)shape).lineTo(13.0, 13.455);
                ((GeneralPath)shape).lineTo(13.0, 12.838);
                ((GeneralPath)shape).lineTo(12.448, 12.561);
                ((GeneralPath)shape).curveTo(11.075, 11.873, 10.222, 10.507999, 10.222, 9.0);
                ((GeneralPath)shape).curveTo(10.222, 6.7939997, 12.016, 5.0, 14.222, 5.0);
                ((GeneralPath)shape).lineTo(16.142, 5.0);
                ((GeneralPath)shape).lineTo(63.857002, 5.0);
                ((GeneralPath)shape).lineTo(66.222, 5.0);
                ((GeneralPath)shape).moveTo(66.222, 4.0);
                ((GeneralPath)shape).lineTo(63.857, 4.0);
                ((GeneralPath)shape).lineTo(16.143, 4.0);
                ((GeneralPath)shape).lineTo(14.223, 4.0);
                ((GeneralPath)shape).curveTo(11.466, 4.0, 9.223, 6.243, 9.223, 9.0);
                ((GeneralPath)shape).curveTo(9.223, 10.955, 10.3619995, 12.634, 12.000999, 13.455);
                ((GeneralPath)shape).lineTo(12.000999, 35.544);
                ((GeneralPath)shape).curveTo(10.3619995, 36.365997, 9.223, 38.044, 9.223, 39.999);
                ((GeneralPath)shape).curveTo(9.223, 41.954002, 10.3619995, 43.633, 12.000999, 44.454002);
                ((GeneralPath)shape).lineTo(12.000999, 66.543);
                ((GeneralPath)shape).curveTo(10.3619995, 67.365, 9.223, 69.043, 9.223, 70.998);
                ((GeneralPath)shape).curveTo(9.223, 73.755005, 11.466, 75.998, 14.223, 75.998);
                ((GeneralPath)shape).lineTo(16.143, 75.998);
                ((GeneralPath)shape).lineTo(63.858, 75.998);
                ((GeneralPath)shape).lineTo(66.223, 75.998);
                ((GeneralPath)shape).curveTo(68.979996, 75.998, 71.223, 73.755005, 71.223, 70.998);
                ((GeneralPath)shape).curveTo(71.223, 68.869, 69.88, 67.06, 68.001, 66.340004);
                ((GeneralPath)shape).lineTo(68.001, 44.658);
                ((GeneralPath)shape).curveTo(69.88, 43.938, 71.223, 42.129, 71.223, 40.0);
                ((GeneralPath)shape).curveTo(71.223, 37.871, 69.879, 36.062, 68.0, 35.342);
                ((GeneralPath)shape).lineTo(68.0, 13.658);
                ((GeneralPath)shape).curveTo(69.879, 12.938, 71.222, 11.129, 71.222, 9.0);
                ((GeneralPath)shape).curveTo(71.222, 6.243, 68.979, 4.0, 66.222, 4.0);
                ((GeneralPath)shape).lineTo(66.222, 4.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                // Two restores run back to back, first to this layer's level and then to the group
                // level saved in savedTransform3. Swapping them would leave the inner level in
                // place.
                g.setTransform(savedTransform5);
                g.setTransform(savedTransform3);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
                AffineTransform savedTransform6 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(139, 117, 161, 255);
                // A thin strip whose right edge is 67.066 + 0.934 = 68.0, the same x as the
                // border's outer straight edge. It runs from y 6 to y 74 and is drawn over that
                // side.
                shape = new Rectangle2D.Double(67.06600189208984, 6.0, 0.9340000152587891, 68.0);
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(savedTransform6);
                // Plain origAlpha has the same value as the 1.0f * origAlpha used above.
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                AffineTransform savedTransform7 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(179, 173, 216, 255);
                // A band from y 36 to y 44, eight units tall, with each end rounded by a curve
                // that reaches four units past x 14.222 and x 66.222. The next two layers are the
                // same shape moved to y 67–75 and y 5–13.
                shape = new GeneralPath();
                ((GeneralPath)shape).moveTo(66.222, 44.0);
                ((GeneralPath)shape).lineTo(14.222, 44.0);
                ((GeneralPath)shape).curveTo(12.022, 44.0, 10.222, 42.2, 10.222, 40.0);
                ((GeneralPath)shape).lineTo(10.222, 40.0);
                ((GeneralPath)shape).curveTo(10.222, 37.8, 12.022, 36.0, 14.222, 36.0);
                ((GeneralPath)shape).lineTo(66.222, 36.0);
                ((GeneralPath)shape).curveTo(68.422, 36.0, 70.222, 37.8, 70.222, 40.0);
                ((GeneralPath)shape).lineTo(70.222, 40.0);
                ((GeneralPath)shape).curveTo(70.222, 42.2, 68.422, 44.0, 66.222, 44.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(savedTransform7);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                AffineTransform savedTransform8 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(179, 173, 216, 255);
                shape = new GeneralPath();
                ((GeneralPath)shape).moveTo(66.222, 75.0);
                ((GeneralPath)shape).lineTo(14.222, 75.0);
                ((GeneralPath)shape).curveTo(12.022, 75.0, 10.222, 73.2, 10.222, 71.0);
                ((GeneralPath)shape).lineTo(10.222, 71.0);
                ((GeneralPath)shape).curveTo(10.222, 68.8, 12.022, 67.0, 14.222, 67.0);
                ((GeneralPath)shape).lineTo(66.222, 67.0);
                ((GeneralPath)shape).curveTo(68.422, 67.0, 70.222, 68.8, 70.222, 71.0);
                ((GeneralPath)shape).lineTo(70.222, 71.0);
                ((GeneralPath)shape).curveTo(70.222, 73.2, 68.422, 75.0, 66.222, 75.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(savedTransform8);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                AffineTransform savedTransform9 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                paint = new Color(179, 173, 216, 255);
                shape = new GeneralPath();
                ((GeneralPath)shape).moveTo(66.222, 13.0);
                ((GeneralPath)shape).lineTo(14.222, 13.0);
                ((GeneralPath)shape).curveTo(12.022, 13.0, 10.222, 11.2, 10.222, 9.0);
                ((GeneralPath)shape).lineTo(10.222, 9.0);
                ((GeneralPath)shape).curveTo(10.222, 6.8, 12.022, 5.0, 14.222, 5.0);
                ((GeneralPath)shape).lineTo(66.222, 5.0);
                ((GeneralPath)shape).curveTo(68.422, 5.0, 70.222, 6.8, 70.222, 9.0);
                ((GeneralPath)shape).lineTo(70.222, 9.0);
                ((GeneralPath)shape).curveTo(70.222, 11.2, 68.422, 13.0, 66.222, 13.0);
                ((GeneralPath)shape).closePath();
                g.setPaint(paint);
                g.fill(shape);
                g.setTransform(savedTransform9);
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                // Opens a nested level grouping the two layers below. savedTransform10 is restored
                // only after both are drawn.
                AffineTransform savedTransform10 = g.getTransform();
                g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                        AffineTransform savedTransform11 = g.getTransform();
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                        paint = new Color(255, 238, 163, 255);
                        // A closed shape that is mirror-symmetric about x 40. It has a pointed top
                        // at y 26.81 and a round bottom at y 53.5, and is filled as the inner area
                        // of the figure.
                        shape = new GeneralPath();
                        ((GeneralPath)shape).moveTo(40.0, 53.5);
                        ((GeneralPath)shape).curveTo(34.762, 53.5, 30.5, 49.238, 30.5, 44.0);
                        ((GeneralPath)shape).curveTo(30.5, 39.324, 38.166, 29.172, 40.0, 26.81);
                        ((GeneralPath)shape).curveTo(41.834, 29.171999, 49.5, 39.325, 49.5, 44.0);
                        ((GeneralPath)shape).curveTo(49.5, 49.238, 45.239, 53.5, 40.0, 53.5);
                        ((GeneralPath)shape).closePath();
                        g.setPaint(paint);
                        g.fill(shape);
                        g.setTransform(savedTransform11);
                        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha));
                        AffineTransform savedTransform12 = g.getTransform();
                        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
                                paint = new Color(139, 117, 161, 255);
                                // The same ring technique as the border: an inner subpath from y
                                // 27.621 to y 53 and an opposite-direction outer one from y 26 to
                                // y 54. Only the gap between them is filled, giving an outline
                                // around the shape above.
                                shape = new GeneralPath();
                                ((GeneralPath)shape).moveTo(40.0, 27.621);
                                ((GeneralPath)shape).curveTo(43.089, 31.636, 49.0, 40.12, 49.0, 44.0);
                                ((GeneralPath)shape).curveTo(49.0, 48.963, 44.963, 53.0, 40.0, 53.0);
                                ((GeneralPath)shape).curveTo(35.037, 53.0, 31.0, 48.963, 31.0, 44.0);
                                ((GeneralPath)shape).curveTo(31.0, 40.12, 36.911, 31.636, 40.0, 27.621);
                                ((GeneralPath)shape).moveTo(40.0, 26.0);
                                ((GeneralPath)shape).curveTo(40.0, 26.0, 30.0, 38.477, 30.0, 44.0);
                                ((GeneralPath)shape).curveTo(30.0, 49.523, 34.477, 54.0, 40.0, 54.0);
                                ((GeneralPath)shape).curveTo(45.523, 54.0, 50.0, 49.523, 50.0, 44.0);
                                ((GeneralPath)shape).curveTo(50.0, 38.477, 40.0, 26.0, 40.0, 26.0);
                                ((GeneralPath)shape).lineTo(40.0, 26.0);
                                ((GeneralPath)shape).closePath();
                                g.setPaint(paint);
                                g.fill(shape);
                                g.setTransform(savedTransform12);
                        // Unwinds the remaining levels innermost first, ending with the transform
                        // the caller passed in.
                        g.setTransform(savedTransform10);
                g.setTransform(savedTransform2);
        g.setTransform(savedTransform1);
    }

        /**
         * Left edge of the drawn area, equal to the outer border's leftmost x of 9.223 after float
         * rounding. paintIcon translates by its negative so this edge lands at x 0.
         */
        public static double getOrigX() {
            return 9.222999572753906;
        }

        public static double getOrigY() {
            return 4.0;
        }

        /**
         * Width of the drawn area, so the right edge is 9.223 + 62 = 71.223, the outer border's
         * rightmost x.
         */
        public static double getOrigWidth() {
            return 62.0;
        }

        /**
         * Height from the top at y 4 to the outer border's bottom at y 75.998.
         */
        public static double getOrigHeight() {
            return 71.99800109863281;
        }

    /**
     * Truncated to whole pixels, so the default size is 62 by 71. The fractional 0.998 of the
     * height is dropped.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();
    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    /**
     * Accepts the dimension without checks, and only later paintIcon calls see the new size. A
     * null argument throws NullPointerException. A zero width or height gives a scale of zero, so
     * nothing visible is drawn.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    /**
     * Renders the icon with its top-left at (x, y), scaled to fit inside width by height without
     * changing its aspect ratio. The component argument is not used.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so that the rendering hint, clip, transform and composite changes stay
        // off the caller's Graphics. The cast throws ClassCastException if the context is not a
        // Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Translating first makes the clip and scale below relative to (x, y).
        g2d.translate(x, y);
        double coef1 = (double) width / getOrigWidth();
        double coef2 = (double) height / getOrigHeight();
        // The smaller factor makes the whole drawing fit both limits. At the default size, coef1
        // is 62 / 62 = 1.0 and coef2 is 71 / 71.998 ≈ 0.986, so coef ≈ 0.986.
        double coef = Math.min(coef1, coef2);
        // Applied before scaling, so the clip is in pixels: anything past width by height from (x,
        // y) is cut off.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        // Applied after scaling, so the offset is in the icon's own units and maps the drawing's
        // top-left corner to the origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // The extra shift depends only on the original box, not on the requested size. The two
        // factors are compared exactly, so any difference at all selects a branch.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                // With the original box this is (int) ((62 − 71.998) / 2) = (int) −4.999 = −4, a
                // shift of four units upward in icon space.
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                // With the original box this is (int) ((71.998 − 62) / 2) = 4. This branch is
                // taken at the default 62 by 71 size, because there coef1 exceeds coef2.
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
            }
        }
        // By this point the transform maps the icon's coordinates to scaled pixels within the
        // clip.
        paint(g2d);
        // Releases the copy made at the start. The caller's Graphics keeps its own state.
        g2d.dispose();
    }
}
