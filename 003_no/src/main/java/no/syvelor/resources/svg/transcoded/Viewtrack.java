/*
 * Draws one fixed black vector picture with Java2D and offers it as a NeonIcon whose size can be
 * changed. paintIcon works on a copy of the caller's Graphics. It moves the copy to the requested
 * corner, clips it to the icon box and scales it uniformly, so that the picture's 64 by 64 drawing
 * area, whose top-left is (8, 9), fills the box. It then calls the static paint method, which
 * fills a single compound path made of rings, small dots and a pin outline. The width and height
 * fields are shared state: setDimension writes them, and paintIcon and the size getters read them.
 * Colour filtering is switched off, and the filter setter keeps nothing.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Keeps only the current pixel size as instance state, while the geometry and the bounds of the
 * drawing area are static, so every instance paints the same shape.
 */
public class Viewtrack implements NeonIcon {

    /**
     * Always answers false, which matches setColorFilter below ignoring whatever filter it is
     * given.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Empty body: the filter, null included, is neither stored nor applied, so painting stays
     * black whatever is passed.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Draws in the picture's own units, which span x 8 to 72 and y 9 to 73, so any scaling or
     * placing must already be on g's transform. The composite and paint of g are changed here, and
     * on return the transform of g equals the transform it had on entry.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;
        // Stays 1.0 unless the caller's composite is an AlphaComposite with the SRC_OVER rule. For
        // example, a SRC_OVER composite at alpha 0.5 makes the fill draw at 0.5, while a composite
        // with any other rule, or of another class, makes it draw fully opaque.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        
        // Saved so the last setTransform call below can put g back exactly as the caller had it.
        AffineTransform defaultTransform = g.getTransform();
        // Installs SRC_OVER at the caller's alpha, times 1.0, for everything drawn after this
        // point.
        g.setComposite(AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        // Three nested levels follow. Each saves the current transform, applies an identity matrix
        // (the translation -0.0 acts the same as 0.0) and sets the same composite again, so the
        // coordinates and alpha that reach the fill are unchanged.
        AffineTransform defaultTransform_ = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        AffineTransform defaultTransform__ = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER, 1.0f * origAlpha));
        AffineTransform defaultTransform___ = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Opaque black; together with origAlpha this fixes the only colour the icon ever shows.
        paint = new Color(0, 0, 0, 255);
        // GeneralPath uses the non-zero winding rule by default, so whether a subpath cuts a hole
        // depends on the direction in which it is traced. Each outer circle below runs top, left,
        // bottom, right, which is counterclockwise on screen, and each inner circle runs top,
        // right, bottom, left, which is clockwise. At a ring's centre the two add up to a winding
        // of zero, so that area stays empty; reversing an inner loop would make the ring a solid
        // disc.
        GeneralPath _generalPath = new GeneralPath();
        shape = _generalPath;
        // Ring centred at (13, 13) with an outer radius of 4. Its top edge at y = 9 is the
        // picture's upper bound returned by getOrigY.
        _generalPath.moveTo(13.0, 9.0);
        _generalPath.curveTo(10.8008, 9.0, 9.0, 10.8008, 9.0, 13.0);
        _generalPath.curveTo(9.0, 15.1992, 10.8008, 17.0, 13.0, 17.0);
        _generalPath.curveTo(15.1992, 17.0, 17.0, 15.1992, 17.0, 13.0);
        _generalPath.curveTo(17.0, 10.8008, 15.1992, 9.0, 13.0, 9.0);
        _generalPath.closePath();
        // Inner loop of radius 2, traced clockwise, which leaves a ring 2 units wide.
        _generalPath.moveTo(13.0, 11.0);
        _generalPath.curveTo(14.1172, 11.0, 15.0, 11.8828, 15.0, 13.0);
        _generalPath.curveTo(15.0, 14.1172, 14.1172, 15.0, 13.0, 15.0);
        _generalPath.curveTo(11.8828, 15.0, 11.0, 14.1172, 11.0, 13.0);
        _generalPath.curveTo(11.0, 11.8828, 11.8828, 11.0, 13.0, 11.0);
        _generalPath.closePath();
        // Dot of radius 1 centred at (20, 13). The same four-curve pattern repeats every 4 units
        // along y = 13 up to x = 68, giving 13 dots in this row.
        _generalPath.moveTo(20.0, 12.0);
        _generalPath.curveTo(19.4492, 12.0, 19.0, 12.4492, 19.0, 13.0);
        _generalPath.curveTo(19.0, 13.5508, 19.4492, 14.0, 20.0, 14.0);
        _generalPath.curveTo(20.5508, 14.0, 21.0, 13.5508, 21.0, 13.0);
        _generalPath.curveTo(21.0, 12.4492, 20.5508, 12.0, 20.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(24.0, 12.0);
        _generalPath.curveTo(23.4492, 12.0, 23.0, 12.4492, 23.0, 13.0);
        _generalPath.curveTo(23.0, 13.5508, 23.4492, 14.0, 24.0, 14.0);
        _generalPath.curveTo(24.5508, 14.0, 25.0, 13.5508, 25.0, 13.0);
        _generalPath.curveTo(25.0, 12.4492, 24.5508, 12.0, 24.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(28.0, 12.0);
        _generalPath.curveTo(27.4492, 12.0, 27.0, 12.4492, 27.0, 13.0);
        _generalPath.curveTo(27.0, 13.5508, 27.4492, 14.0, 28.0, 14.0);
        _generalPath.curveTo(28.5508, 14.0, 29.0, 13.5508, 29.0, 13.0);
        _generalPath.curveTo(29.0, 12.4492, 28.5508, 12.0, 28.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(32.0, 12.0);
        _generalPath.curveTo(31.4492, 12.0, 31.0, 12.4492, 31.0, 13.0);
        _generalPath.curveTo(31.0, 13.5508, 31.4492, 14.0, 32.0, 14.0);
        _generalPath.curveTo(32.5508, 14.0, 33.0, 13.5508, 33.0, 13.0);
        _generalPath.curveTo(33.0, 12.4492, 32.5508, 12.0, 32.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(36.0, 12.0);
        _generalPath.curveTo(35.4492, 12.0, 35.0, 12.4492, 35.0, 13.0);
        _generalPath.curveTo(35.0, 13.5508, 35.4492, 14.0, 36.0, 14.0);
        _generalPath.curveTo(36.5508, 14.0, 37.0, 13.5508, 37.0, 13.0);
        _generalPath.curveTo(37.0, 12.4492, 36.5508, 12.0, 36.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(40.0, 12.0);
        _generalPath.curveTo(39.4492, 12.0, 39.0, 12.4492, 39.0, 13.0);
        _generalPath.curveTo(39.0, 13.5508, 39.4492, 14.0, 40.0, 14.0);
        _generalPath.curveTo(40.5508, 14.0, 41.0, 13.5508, 41.0, 13.0);
        _generalPath.curveTo(41.0, 12.4492, 40.5508, 12.0, 40.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(44.0, 12.0);
        _generalPath.curveTo(43.4492, 12.0, 43.0, 12.4492, 43.0, 13.0);
        _generalPath.curveTo(43.0, 13.5508, 43.4492, 14.0, 44.0, 14.0);
        _generalPath.curveTo(44.5508, 14.0, 45.0, 13.5508, 45.0, 13.0);
        _generalPath.curveTo(45.0, 12.4492, 44.5508, 12.0, 44.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(48.0, 12.0);
        _generalPath.curveTo(47.4492, 12.0, 47.0, 12.4492, 47.0, 13.0);
        _generalPath.curveTo(47.0, 13.5508, 47.4492, 14.0, 48.0, 14.0);
        _generalPath.curveTo(48.5508, 14.0, 49.0, 13.5508, 49.0, 13.0);
        _generalPath.curveTo(49.0, 12.4492, 48.5508, 12.0, 48.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(52.0, 12.0);
        _generalPath.curveTo(51.4492, 12.0, 51.0, 12.4492, 51.0, 13.0);
        _generalPath.curveTo(51.0, 13.5508, 51.4492, 14.0, 52.0, 14.0);
        _generalPath.curveTo(52.5508, 14.0, 53.0, 13.5508, 53.0, 13.0);
        _generalPath.curveTo(53.0, 12.4492, 52.5508, 12.0, 52.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(56.0, 12.0);
        _generalPath.curveTo(55.4492, 12.0, 55.0, 12.4492, 55.0, 13.0);
        _generalPath.curveTo(55.0, 13.5508, 55.4492, 14.0, 56.0, 14.0);
        _generalPath.curveTo(56.5508, 14.0, 57.0, 13.5508, 57.0, 13.0);
        _generalPath.curveTo(57.0, 12.4492, 56.5508, 12.0, 56.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(60.0, 12.0);
        _generalPath.curveTo(59.4492, 12.0, 59.0, 12.4492, 59.0, 13.0);
        _generalPath.curveTo(59.0, 13.5508, 59.4492, 14.0, 60.0, 14.0);
        _generalPath.curveTo(60.5508, 14.0, 61.0, 13.5508, 61.0, 13.0);
        _generalPath.curveTo(61.0, 12.4492, 60.5508, 12.0, 60.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(64.0, 12.0);
        _generalPath.curveTo(63.4492, 12.0, 63.0, 12.4492, 63.0, 13.0);
        _generalPath.curveTo(63.0, 13.5508, 63.4492, 14.0, 64.0, 14.0);
        _generalPath.curveTo(64.5508, 14.0, 65.0, 13.5508, 65.0, 13.0);
        _generalPath.curveTo(65.0, 12.4492, 64.5508, 12.0, 64.0, 12.0);
        _generalPath.closePath();
        _generalPath.moveTo(68.0, 12.0);
        _generalPath.curveTo(67.4492, 12.0, 67.0, 12.4492, 67.0, 13.0);
        _generalPath.curveTo(67.0, 13.5508, 67.4492, 14.0, 68.0, 14.0);
        _generalPath.curveTo(68.5508, 14.0, 69.0, 13.5508, 69.0, 13.0);
        _generalPath.curveTo(69.0, 12.4492, 68.5508, 12.0, 68.0, 12.0);
        _generalPath.closePath();
        // Column of dots at x = 68 with centres at y = 17, 21, 33 and 37, placed around the ring
        // at (68, 27). The subpaths are not in drawing order, but a single fill does not depend on
        // subpath order, only on direction.
        _generalPath.moveTo(68.0, 16.0);
        _generalPath.curveTo(67.4492, 16.0, 67.0, 16.4492, 67.0, 17.0);
        _generalPath.curveTo(67.0, 17.5508, 67.4492, 18.0, 68.0, 18.0);
        _generalPath.curveTo(68.5508, 18.0, 69.0, 17.5508, 69.0, 17.0);
        _generalPath.curveTo(69.0, 16.4492, 68.5508, 16.0, 68.0, 16.0);
        _generalPath.closePath();
        // Pin outline: its top follows a circle of radius 8 about (40, 27), and its sides narrow
        // down to a tip at about (40, 42.76). It is traced counterclockwise like the outer rings.
        _generalPath.moveTo(40.0, 19.0);
        _generalPath.curveTo(35.5938, 19.0, 32.0, 22.5938, 32.0, 27.0);
        _generalPath.curveTo(32.0, 28.2695, 32.4961, 29.6719, 33.1758, 31.2188);
        _generalPath.curveTo(33.8594, 32.7695, 34.75, 34.4219, 35.6367, 35.9531);
        _generalPath.curveTo(37.4063, 39.0078, 39.1758, 41.5664, 39.1758, 41.5664);
        // Two straight segments form the point of the pin between the curved sides at (39.18,
        // 41.57) and (40.82, 41.57).
        _generalPath.lineTo(40.0, 42.7617);
        _generalPath.lineTo(40.8242, 41.5664);
        _generalPath.curveTo(40.8242, 41.5664, 42.5938, 39.0078, 44.3633, 35.9531);
        _generalPath.curveTo(45.25, 34.4219, 46.1406, 32.7695, 46.8242, 31.2188);
        _generalPath.curveTo(47.5039, 29.6719, 48.0, 28.2695, 48.0, 27.0);
        _generalPath.curveTo(48.0, 22.5938, 44.4063, 19.0, 40.0, 19.0);
        _generalPath.closePath();
        _generalPath.moveTo(68.0, 20.0);
        _generalPath.curveTo(67.4492, 20.0, 67.0, 20.4492, 67.0, 21.0);
        _generalPath.curveTo(67.0, 21.5508, 67.4492, 22.0, 68.0, 22.0);
        _generalPath.curveTo(68.5508, 22.0, 69.0, 21.5508, 69.0, 21.0);
        _generalPath.curveTo(69.0, 20.4492, 68.5508, 20.0, 68.0, 20.0);
        _generalPath.closePath();
        // Inner outline of the pin, traced clockwise, which hollows the pin out to a band about 2
        // units wide.
        _generalPath.moveTo(40.0, 21.0);
        _generalPath.curveTo(43.3242, 21.0, 46.0, 23.6758, 46.0, 27.0);
        _generalPath.curveTo(46.0, 27.6641, 45.6211, 28.9766, 44.9883, 30.418);
        _generalPath.curveTo(44.3594, 31.8555, 43.5, 33.457, 42.6367, 34.9492);
        _generalPath.curveTo(41.3203, 37.2148, 40.5547, 38.3047, 40.0, 39.125);
        _generalPath.curveTo(39.4453, 38.3047, 38.6797, 37.2148, 37.3633, 34.9492);
        _generalPath.curveTo(36.5, 33.457, 35.6406, 31.8555, 35.0117, 30.418);
        _generalPath.curveTo(34.3789, 28.9766, 34.0, 27.6641, 34.0, 27.0);
        _generalPath.curveTo(34.0, 23.6758, 36.6758, 21.0, 40.0, 21.0);
        _generalPath.closePath();
        // Ring centred at (68, 27) with an outer radius of 4. Its right edge at x = 72 sets the
        // right side of the drawing area, 72 - 8 = 64 wide.
        _generalPath.moveTo(68.0, 23.0);
        _generalPath.curveTo(65.8008, 23.0, 64.0, 24.8008, 64.0, 27.0);
        _generalPath.curveTo(64.0, 29.1992, 65.8008, 31.0, 68.0, 31.0);
        _generalPath.curveTo(70.1992, 31.0, 72.0, 29.1992, 72.0, 27.0);
        _generalPath.curveTo(72.0, 24.8008, 70.1992, 23.0, 68.0, 23.0);
        _generalPath.closePath();
        // Dot of radius 2 in the middle of the pin, traced counterclockwise. At (40, 27) the
        // winding counts +1 from the outer outline, -1 from the inner one and +1 from this dot, a
        // total of +1, so the dot is filled inside the hollow pin.
        _generalPath.moveTo(40.0, 25.0);
        _generalPath.curveTo(38.8945, 25.0, 38.0, 25.8945, 38.0, 27.0);
        _generalPath.curveTo(38.0, 28.1055, 38.8945, 29.0, 40.0, 29.0);
        _generalPath.curveTo(41.1055, 29.0, 42.0, 28.1055, 42.0, 27.0);
        _generalPath.curveTo(42.0, 25.8945, 41.1055, 25.0, 40.0, 25.0);
        _generalPath.closePath();
        // Clockwise inner loop of radius 2 that makes a hole in the ring at (68, 27).
        _generalPath.moveTo(68.0, 25.0);
        _generalPath.curveTo(69.1172, 25.0, 70.0, 25.8828, 70.0, 27.0);
        _generalPath.curveTo(70.0, 28.1172, 69.1172, 29.0, 68.0, 29.0);
        _generalPath.curveTo(66.8828, 29.0, 66.0, 28.1172, 66.0, 27.0);
        _generalPath.curveTo(66.0, 25.8828, 66.8828, 25.0, 68.0, 25.0);
        _generalPath.closePath();
        _generalPath.moveTo(68.0, 32.0);
        _generalPath.curveTo(67.4492, 32.0, 67.0, 32.4492, 67.0, 33.0);
        _generalPath.curveTo(67.0, 33.5508, 67.4492, 34.0, 68.0, 34.0);
        _generalPath.curveTo(68.5508, 34.0, 69.0, 33.5508, 69.0, 33.0);
        _generalPath.curveTo(69.0, 32.4492, 68.5508, 32.0, 68.0, 32.0);
        _generalPath.closePath();
        _generalPath.moveTo(68.0, 36.0);
        _generalPath.curveTo(67.4492, 36.0, 67.0, 36.4492, 67.0, 37.0);
        _generalPath.curveTo(67.0, 37.5508, 67.4492, 38.0, 68.0, 38.0);
        _generalPath.curveTo(68.5508, 38.0, 69.0, 37.5508, 69.0, 37.0);
        _generalPath.curveTo(69.0, 36.4492, 68.5508, 36.0, 68.0, 36.0);
        _generalPath.closePath();
        // Row of dots along y = 41 from x = 12 to 68 in steps of 4. x = 40 is skipped, where the
        // pin tip reaches down to y ≈ 42.76, so the row has 14 dots.
        _generalPath.moveTo(12.0, 40.0);
        _generalPath.curveTo(11.4492, 40.0, 11.0, 40.4492, 11.0, 41.0);
        _generalPath.curveTo(11.0, 41.5508, 11.4492, 42.0, 12.0, 42.0);
        _generalPath.curveTo(12.5508, 42.0, 13.0, 41.5508, 13.0, 41.0);
        _generalPath.curveTo(13.0, 40.4492, 12.5508, 40.0, 12.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(16.0, 40.0);
        _generalPath.curveTo(15.4492, 40.0, 15.0, 40.4492, 15.0, 41.0);
        _generalPath.curveTo(15.0, 41.5508, 15.4492, 42.0, 16.0, 42.0);
        _generalPath.curveTo(16.5508, 42.0, 17.0, 41.5508, 17.0, 41.0);
        _generalPath.curveTo(17.0, 40.4492, 16.5508, 40.0, 16.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(20.0, 40.0);
        _generalPath.curveTo(19.4492, 40.0, 19.0, 40.4492, 19.0, 41.0);
        _generalPath.curveTo(19.0, 41.5508, 19.4492, 42.0, 20.0, 42.0);
        _generalPath.curveTo(20.5508, 42.0, 21.0, 41.5508, 21.0, 41.0);
        _generalPath.curveTo(21.0, 40.4492, 20.5508, 40.0, 20.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(24.0, 40.0);
        _generalPath.curveTo(23.4492, 40.0, 23.0, 40.4492, 23.0, 41.0);
        _generalPath.curveTo(23.0, 41.5508, 23.4492, 42.0, 24.0, 42.0);
        _generalPath.curveTo(24.5508, 42.0, 25.0, 41.5508, 25.0, 41.0);
        _generalPath.curveTo(25.0, 40.4492, 24.5508, 40.0, 24.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(28.0, 40.0);
        _generalPath.curveTo(27.4492, 40.0, 27.0, 40.4492, 27.0, 41.0);
        _generalPath.curveTo(27.0, 41.5508, 27.4492, 42.0, 28.0, 42.0);
        _generalPath.curveTo(28.5508, 42.0, 29.0, 41.5508, 29.0, 41.0);
        _generalPath.curveTo(29.0, 40.4492, 28.5508, 40.0, 28.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(32.0, 40.0);
        _generalPath.curveTo(31.4492, 40.0, 31.0, 40.4492, 31.0, 41.0);
        _generalPath.curveTo(31.0, 41.5508, 31.4492, 42.0, 32.0, 42.0);
        _generalPath.curveTo(32.5508, 42.0, 33.0, 41.5508, 33.0, 41.0);
        _generalPath.curveTo(33.0, 40.4492, 32.5508, 40.0, 32.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(36.0, 40.0);
        _generalPath.curveTo(35.4492, 40.0, 35.0, 40.4492, 35.0, 41.0);
        _generalPath.curveTo(35.0, 41.5508, 35.4492, 42.0, 36.0, 42.0);
        _generalPath.curveTo(36.5508, 42.0, 37.0, 41.5508, 37.0, 41.0);
        _generalPath.curveTo(37.0, 40.4492, 36.5508, 40.0, 36.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(44.0, 40.0);
        _generalPath.curveTo(43.4492, 40.0, 43.0, 40.4492, 43.0, 41.0);
        _generalPath.curveTo(43.0, 41.5508, 43.4492, 42.0, 44.0, 42.0);
        _generalPath.curveTo(44.5508, 42.0, 45.0, 41.5508, 45.0, 41.0);
        _generalPath.curveTo(45.0, 40.4492, 44.5508, 40.0, 44.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(48.0, 40.0);
        _generalPath.curveTo(47.4492, 40.0, 47.0, 40.4492, 47.0, 41.0);
        _generalPath.curveTo(47.0, 41.5508, 47.4492, 42.0, 48.0, 42.0);
        _generalPath.curveTo(48.5508, 42.0, 49.0, 41.5508, 49.0, 41.0);
        _generalPath.curveTo(49.0, 40.4492, 48.5508, 40.0, 48.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(52.0, 40.0);
        _generalPath.curveTo(51.4492, 40.0, 51.0, 40.4492, 51.0, 41.0);
        _generalPath.curveTo(51.0, 41.5508, 51.4492, 42.0, 52.0, 42.0);
        _generalPath.curveTo(52.5508, 42.0, 53.0, 41.5508, 53.0, 41.0);
        _generalPath.curveTo(53.0, 40.4492, 52.5508, 40.0, 52.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(56.0, 40.0);
        _generalPath.curveTo(55.4492, 40.0, 55.0, 40.4492, 55.0, 41.0);
        _generalPath.curveTo(55.0, 41.5508, 55.4492, 42.0, 56.0, 42.0);
        _generalPath.curveTo(56.5508, 42.0, 57.0, 41.5508, 57.0, 41.0);
        _generalPath.curveTo(57.0, 40.4492, 56.5508, 40.0, 56.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(60.0, 40.0);
        _generalPath.curveTo(59.4492, 40.0, 59.0, 40.4492, 59.0, 41.0);
        _generalPath.curveTo(59.0, 41.5508, 59.4492, 42.0, 60.0, 42.0);
        _generalPath.curveTo(60.5508, 42.0, 61.0, 41.5508, 61.0, 41.0);
        _generalPath.curveTo(61.0, 40.4492, 60.5508, 40.0, 60.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(64.0, 40.0);
        _generalPath.curveTo(63.4492, 40.0, 63.0, 40.4492, 63.0, 41.0);
        _generalPath.curveTo(63.0, 41.5508, 63.4492, 42.0, 64.0, 42.0);
        _generalPath.curveTo(64.5508, 42.0, 65.0, 41.5508, 65.0, 41.0);
        _generalPath.curveTo(65.0, 40.4492, 64.5508, 40.0, 64.0, 40.0);
        _generalPath.closePath();
        _generalPath.moveTo(68.0, 40.0);
        _generalPath.curveTo(67.4492, 40.0, 67.0, 40.4492, 67.0, 41.0);
        _generalPath.curveTo(67.0, 41.5508, 67.4492, 42.0, 68.0, 42.0);
        _generalPath.curveTo(68.5508, 42.0, 69.0, 41.5508, 69.0, 41.0);
        _generalPath.curveTo(69.0, 40.4492, 68.5508, 40.0, 68.0, 40.0);
        _generalPath.closePath();
        // Column of dots at x = 12 with centres at y = 45, 49, 61, 65 and 69, placed around the
        // ring at (12, 55).
        _generalPath.moveTo(12.0, 44.0);
        _generalPath.curveTo(11.4492, 44.0, 11.0, 44.4492, 11.0, 45.0);
        _generalPath.curveTo(11.0, 45.5508, 11.4492, 46.0, 12.0, 46.0);
        _generalPath.curveTo(12.5508, 46.0, 13.0, 45.5508, 13.0, 45.0);
        _generalPath.curveTo(13.0, 44.4492, 12.5508, 44.0, 12.0, 44.0);
        _generalPath.closePath();
        _generalPath.moveTo(12.0, 48.0);
        _generalPath.curveTo(11.4492, 48.0, 11.0, 48.4492, 11.0, 49.0);
        _generalPath.curveTo(11.0, 49.5508, 11.4492, 50.0, 12.0, 50.0);
        _generalPath.curveTo(12.5508, 50.0, 13.0, 49.5508, 13.0, 49.0);
        _generalPath.curveTo(13.0, 48.4492, 12.5508, 48.0, 12.0, 48.0);
        _generalPath.closePath();
        // Ring centred at (12, 55) with an outer radius of 4. Its left edge at x = 8 is the value
        // returned by getOrigX.
        _generalPath.moveTo(12.0, 51.0);
        _generalPath.curveTo(9.80078, 51.0, 8.0, 52.8008, 8.0, 55.0);
        _generalPath.curveTo(8.0, 57.1992, 9.80078, 59.0, 12.0, 59.0);
        _generalPath.curveTo(14.1992, 59.0, 16.0, 57.1992, 16.0, 55.0);
        _generalPath.curveTo(16.0, 52.8008, 14.1992, 51.0, 12.0, 51.0);
        _generalPath.closePath();
        // Clockwise inner loop that makes a hole in the ring at (12, 55).
        _generalPath.moveTo(12.0, 53.0);
        _generalPath.curveTo(13.1172, 53.0, 14.0, 53.8828, 14.0, 55.0);
        _generalPath.curveTo(14.0, 56.1172, 13.1172, 57.0, 12.0, 57.0);
        _generalPath.curveTo(10.8828, 57.0, 10.0, 56.1172, 10.0, 55.0);
        _generalPath.curveTo(10.0, 53.8828, 10.8828, 53.0, 12.0, 53.0);
        _generalPath.closePath();
        _generalPath.moveTo(12.0, 60.0);
        _generalPath.curveTo(11.4492, 60.0, 11.0, 60.4492, 11.0, 61.0);
        _generalPath.curveTo(11.0, 61.5508, 11.4492, 62.0, 12.0, 62.0);
        _generalPath.curveTo(12.5508, 62.0, 13.0, 61.5508, 13.0, 61.0);
        _generalPath.curveTo(13.0, 60.4492, 12.5508, 60.0, 12.0, 60.0);
        _generalPath.closePath();
        _generalPath.moveTo(12.0, 64.0);
        _generalPath.curveTo(11.4492, 64.0, 11.0, 64.4492, 11.0, 65.0);
        _generalPath.curveTo(11.0, 65.5508, 11.4492, 66.0, 12.0, 66.0);
        _generalPath.curveTo(12.5508, 66.0, 13.0, 65.5508, 13.0, 65.0);
        _generalPath.curveTo(13.0, 64.4492, 12.5508, 64.0, 12.0, 64.0);
        _generalPath.closePath();
        // Ring centred at (63, 69). Its bottom edge at y = 73 sets the lower side of the drawing
        // area, 73 - 9 = 64 high.
        _generalPath.moveTo(63.0, 65.0);
        _generalPath.curveTo(60.8008, 65.0, 59.0, 66.8008, 59.0, 69.0);
        _generalPath.curveTo(59.0, 71.1992, 60.8008, 73.0, 63.0, 73.0);
        _generalPath.curveTo(65.1992, 73.0, 67.0, 71.1992, 67.0, 69.0);
        _generalPath.curveTo(67.0, 66.8008, 65.1992, 65.0, 63.0, 65.0);
        _generalPath.closePath();
        // Clockwise inner loop that makes a hole in the ring at (63, 69).
        _generalPath.moveTo(63.0, 67.0);
        _generalPath.curveTo(64.1172, 67.0, 65.0, 67.8828, 65.0, 69.0);
        _generalPath.curveTo(65.0, 70.1172, 64.1172, 71.0, 63.0, 71.0);
        _generalPath.curveTo(61.8828, 71.0, 61.0, 70.1172, 61.0, 69.0);
        _generalPath.curveTo(61.0, 67.8828, 61.8828, 67.0, 63.0, 67.0);
        _generalPath.closePath();
        // Row of dots along y = 69 from x = 12 to 56, 12 in all. It stops before the ring at (63,
        // 69), whose left edge lies at x = 59.
        _generalPath.moveTo(12.0, 68.0);
        _generalPath.curveTo(11.4492, 68.0, 11.0, 68.4492, 11.0, 69.0);
        _generalPath.curveTo(11.0, 69.5508, 11.4492, 70.0, 12.0, 70.0);
        _generalPath.curveTo(12.5508, 70.0, 13.0, 69.5508, 13.0, 69.0);
        _generalPath.curveTo(13.0, 68.4492, 12.5508, 68.0, 12.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(16.0, 68.0);
        _generalPath.curveTo(15.4492, 68.0, 15.0, 68.4492, 15.0, 69.0);
        _generalPath.curveTo(15.0, 69.5508, 15.4492, 70.0, 16.0, 70.0);
        _generalPath.curveTo(16.5508, 70.0, 17.0, 69.5508, 17.0, 69.0);
        _generalPath.curveTo(17.0, 68.4492, 16.5508, 68.0, 16.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(20.0, 68.0);
        _generalPath.curveTo(19.4492, 68.0, 19.0, 68.4492, 19.0, 69.0);
        _generalPath.curveTo(19.0, 69.5508, 19.4492, 70.0, 20.0, 70.0);
        _generalPath.curveTo(20.5508, 70.0, 21.0, 69.5508, 21.0, 69.0);
        _generalPath.curveTo(21.0, 68.4492, 20.5508, 68.0, 20.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(24.0, 68.0);
        _generalPath.curveTo(23.4492, 68.0, 23.0, 68.4492, 23.0, 69.0);
        _generalPath.curveTo(23.0, 69.5508, 23.4492, 70.0, 24.0, 70.0);
        _generalPath.curveTo(24.5508, 70.0, 25.0, 69.5508, 25.0, 69.0);
        _generalPath.curveTo(25.0, 68.4492, 24.5508, 68.0, 24.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(28.0, 68.0);
        _generalPath.curveTo(27.4492, 68.0, 27.0, 68.4492, 27.0, 69.0);
        _generalPath.curveTo(27.0, 69.5508, 27.4492, 70.0, 28.0, 70.0);
        _generalPath.curveTo(28.5508, 70.0, 29.0, 69.5508, 29.0, 69.0);
        _generalPath.curveTo(29.0, 68.4492, 28.5508, 68.0, 28.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(32.0, 68.0);
        _generalPath.curveTo(31.4492, 68.0, 31.0, 68.4492, 31.0, 69.0);
        _generalPath.curveTo(31.0, 69.5508, 31.4492, 70.0, 32.0, 70.0);
        _generalPath.curveTo(32.5508, 70.0, 33.0, 69.5508, 33.0, 69.0);
        _generalPath.curveTo(33.0, 68.4492, 32.5508, 68.0, 32.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(36.0, 68.0);
        _generalPath.curveTo(35.4492, 68.0, 35.0, 68.4492, 35.0, 69.0);
        _generalPath.curveTo(35.0, 69.5508, 35.4492, 70.0, 36.0, 70.0);
        _generalPath.curveTo(36.5508, 70.0, 37.0, 69.5508, 37.0, 69.0);
        _generalPath.curveTo(37.0, 68.4492, 36.5508, 68.0, 36.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(40.0, 68.0);
        _generalPath.curveTo(39.4492, 68.0, 39.0, 68.4492, 39.0, 69.0);
        _generalPath.curveTo(39.0, 69.5508, 39.4492, 70.0, 40.0, 70.0);
        _generalPath.curveTo(40.5508, 70.0, 41.0, 69.5508, 41.0, 69.0);
        _generalPath.curveTo(41.0, 68.4492, 40.5508, 68.0, 40.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(44.0, 68.0);
        _generalPath.curveTo(43.4492, 68.0, 43.0, 68.4492, 43.0, 69.0);
        _generalPath.curveTo(43.0, 69.5508, 43.4492, 70.0, 44.0, 70.0);
        _generalPath.curveTo(44.5508, 70.0, 45.0, 69.5508, 45.0, 69.0);
        _generalPath.curveTo(45.0, 68.4492, 44.5508, 68.0, 44.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(48.0, 68.0);
        _generalPath.curveTo(47.4492, 68.0, 47.0, 68.4492, 47.0, 69.0);
        _generalPath.curveTo(47.0, 69.5508, 47.4492, 70.0, 48.0, 70.0);
        _generalPath.curveTo(48.5508, 70.0, 49.0, 69.5508, 49.0, 69.0);
        _generalPath.curveTo(49.0, 68.4492, 48.5508, 68.0, 48.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(52.0, 68.0);
        _generalPath.curveTo(51.4492, 68.0, 51.0, 68.4492, 51.0, 69.0);
        _generalPath.curveTo(51.0, 69.5508, 51.4492, 70.0, 52.0, 70.0);
        _generalPath.curveTo(52.5508, 70.0, 53.0, 69.5508, 53.0, 69.0);
        _generalPath.curveTo(53.0, 68.4492, 52.5508, 68.0, 52.0, 68.0);
        _generalPath.closePath();
        _generalPath.moveTo(56.0, 68.0);
        _generalPath.curveTo(55.4492, 68.0, 55.0, 68.4492, 55.0, 69.0);
        _generalPath.curveTo(55.0, 69.5508, 55.4492, 70.0, 56.0, 70.0);
        _generalPath.curveTo(56.5508, 70.0, 57.0, 69.5508, 57.0, 69.0);
        _generalPath.curveTo(57.0, 68.4492, 56.5508, 68.0, 56.0, 68.0);
        _generalPath.closePath();
        // All the rings, dots and the pin are filled in one call, so the winding rule is worked
        // out over the whole path at once and the holes come out as described above.
        g.setPaint(paint);
        g.fill(shape);
        // Restores the transforms in reverse order of saving. Only the last call decides the
        // result, which is the transform g had when paint was entered.
        g.setTransform(defaultTransform___);
        g.setTransform(defaultTransform__);
        g.setTransform(defaultTransform_);
        g.setTransform(defaultTransform);
    }

    /**
     * The smallest x the path reaches, the left edge of the ring at (12, 55). paintIcon shifts the
     * drawing by this amount so that the edge lands on the icon's left border.
     */
    public static double getOrigX() {
        return 8.0;
    }

    /**
     * The smallest y the path reaches, the top edge of the ring at (13, 13).
     */
    public static double getOrigY() {
        return 9.0;
    }

    /**
     * The span from x = 8 to x = 72; paintIcon divides the pixel width by it to get the scale.
     */
    public static double getOrigWidth() {
        return 64.0;
    }

    /**
     * The span from y = 9 to y = 73. Because it equals the width, the centring offsets in
     * paintIcon always come out as zero.
     */
    public static double getOrigHeight() {
        return 64.0;
    }

    /**
     * Pixel size of the icon, 64 by 64 until setDimension changes it. Both fields are read on each
     * paintIcon call, so a new size takes effect at the next paint.
     */
    int width = (int)(getOrigWidth());
    int height = (int)(getOrigHeight());
    
    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    /**
     * Stores the given size exactly as it is; a null Dimension fails with a NullPointerException
     * on the field access. A width or height of 0 makes the scale in paintIcon 0, so nothing
     * visible is drawn.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so that the antialiasing hint, translation, clip and scale set here, and
        // the composite and paint set inside paint, never reach the caller's Graphics. The cast
        // only works when the context passed in is a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Moves the origin to the requested corner before the clip, so that the clip rectangle
        // lies at (x, y) in the caller's space.
        g2d.translate(x, y);
        // The smaller of the two axis ratios keeps the picture's proportions and makes it fit the
        // box. For example, with a 128 by 64 box, coef1 = 2 and coef2 = 1, so coef = 1 and the
        // picture is drawn at 64 by 64.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // Clips in pixel units before scaling, so nothing can be drawn outside width by height,
        // even where antialiased edges spill over.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after the scale, so the shift is in picture units: the path's top-left point (8,
        // 9) maps to the box corner at (x, y).
        g2d.translate(-getOrigX(), -getOrigY());
        // Only non-square boxes enter this branch. Since getOrigWidth and getOrigHeight are both
        // 64, extraDy and extraDx work out to 0, so the picture stays against the top-left corner.
        // In the 128 by 64 example it fills the left half and leaves the right half empty.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
            }
        }
        // Calls paint only after all the placement above has been set, because paint draws in raw
        // picture units.
        paint(g2d);
        // Releases the copy made at the start; the caller's Graphics keeps its own state.
        g2d.dispose();
    }
}
