/*
 * Draws a fixed vector picture into a Graphics2D and exposes it as a NeonIcon that can be resized.
 * The static paint method fills six shapes in order with opaque colors, and each later fill covers
 * the earlier ones where they overlap. The shapes are a many-pointed star outline centered at (20,
 * 22), a band along its edge, a disc of radius 10 at the same center, a wide lobed outline
 * spanning x 0 to 80 and y 18 to 72, a band along that outline's edge, and a narrow white strip
 * inside its upper-left edge. The getOrig methods report the bounding box of that drawing in its
 * own units. paintIcon maps that box onto the width and height held by the instance, which
 * setDimension replaces, and then calls paint on a copy of the Graphics.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Icon whose picture is fixed in paint; the only per-instance state is the target size in width
 * and height, so instances differ only in how large they draw.
 */
public class Weather implements NeonIcon {
    /**
     * Always false, so callers are told that a color filter has no effect on this icon.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Does nothing: the colors are built into paint, so a filter passed here is neither stored nor
     * applied.
     */
    public void setColorFilter(NeonIcon.ColorFilter cf) {
    }
    
    /**
     * Static so it can draw into any Graphics2D at the picture's own coordinates, with no scaling;
     * paintIcon sets up the scale and offset before calling it. Shapes are filled in source order,
     * so reordering the blocks below changes which shape ends up on top.
     */
    public static void paint(Graphics2D g) {
        // One shape and one paint variable are reused for every layer; each block assigns both
        // before its fill, so no value carries over from one layer to the next. The stroke is
        // never set or used, because every layer is filled rather than outlined.
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;

        // Defaults to fully opaque, and stays so unless the incoming composite is a source-over
        // AlphaComposite.
        float origAlpha = 1.0f;
        // save the original composite
        Composite origComposite = g.getComposite();
        // Only an AlphaComposite carries an alpha that can be read; any other Composite leaves
        // origAlpha at 1.0.
        if (origComposite instanceof AlphaComposite) {
            // copy the alpha property
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) (origComposite);
            // The alpha is taken only under the SRC_OVER rule; under any other rule it is ignored
            // and the picture draws opaque. Example: an incoming SRC_OVER composite with alpha 0.5
            // makes every layer below draw at 0.5.
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Transform on entry; restoring it at the end of the method hands the caller's Graphics
        // back with the same transform it arrived with.
        AffineTransform savedTransform = g.getTransform();
        // Each layer gets a fresh SRC_OVER composite at the caller's alpha. Layers blend one by
        // one, so at alpha 0.5 an upper layer lets half of any layer beneath it show through.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Each saved transform is restored, in reverse order, after the shapes it encloses are
        // filled, so groups nest the way push and pop would.
        AffineTransform savedTransform1 = g.getTransform();
        // Identity matrix (scale 1, no shear, zero translation), so this leaves the current
        // transform unchanged; the same holds for every transform applied in this method.
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Second level of nesting; restored at the end of the star group, just before the disc is
        // drawn.
        AffineTransform savedTransform2 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Third level; restored right after the star's inner fill so that the ring that follows
        // gets its own saved transform.
        AffineTransform savedTransform3 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Innermost level for the star's inner fill; restored first.
        AffineTransform savedTransform4 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        // Opaque fill, alpha 255, for the star's inner area; the actual opacity on screen comes
        // from the composite set above.
        paint = new Color(255, 238, 163, 255);
        // Star outline centered at (20, 22): points reach 20 units up and down (y 2.943 to 41.057)
        // and about 19 across (x 0.943 to 39.057), joined by short curves where the points meet.
        // It lies slightly inside the ring drawn next, so the ring covers its edge.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(16.942, 36.165);
        ((GeneralPath)shape).lineTo(16.74, 36.119);
        ((GeneralPath)shape).curveTo(16.406, 36.042, 16.074, 35.964, 15.750999
                , 35.864998);
        ((GeneralPath)shape).lineTo(15.551999, 35.803997);
        ((GeneralPath)shape).lineTo(10.471999, 38.504997);
        ((GeneralPath)shape).lineTo(10.27, 32.73);
        ((GeneralPath)shape).lineTo(10.119, 32.589);
        ((GeneralPath)shape).curveTo(9.875, 32.361, 9.64, 32.126, 9.412001
                , 31.881);
        ((GeneralPath)shape).lineTo(9.27, 31.73);
        ((GeneralPath)shape).lineTo(3.4980006, 31.528);
        ((GeneralPath)shape).lineTo(6.198001, 26.448);
        ((GeneralPath)shape).lineTo(6.137001, 26.25);
        ((GeneralPath)shape).curveTo(6.037001, 25.925, 5.958001, 25.593, 5.882001,
                25.259);
        ((GeneralPath)shape).lineTo(5.836001, 25.057001);
        ((GeneralPath)shape).lineTo(0.943, 22.0);
        ((GeneralPath)shape).lineTo(5.836, 18.942);
        ((GeneralPath)shape).lineTo(5.882, 18.74);
        ((GeneralPath)shape).curveTo(5.958, 18.406, 6.037, 18.073, 6.137, 17.749);
        ((GeneralPath)shape).lineTo(6.198, 17.551);
        ((GeneralPath)shape).lineTo(3.498, 12.471001);
        ((GeneralPath)shape).lineTo(9.27, 12.27);
        ((GeneralPath)shape).lineTo(9.412001, 12.118);
        ((GeneralPath)shape).curveTo(9.64, 11.873, 9.875001, 11.6380005, 10.119,
                11.41);
        ((GeneralPath)shape).lineTo(10.27, 11.269);
        ((GeneralPath)shape).lineTo(10.472, 5.497);
        ((GeneralPath)shape).lineTo(15.552, 8.198);
        ((GeneralPath)shape).lineTo(15.751, 8.137);
        ((GeneralPath)shape).curveTo(16.074001, 8.037, 16.406, 7.959,
                16.74, 7.883);
        ((GeneralPath)shape).lineTo(16.942, 7.837);
        ((GeneralPath)shape).lineTo(20.0, 2.943);
        ((GeneralPath)shape).lineTo(23.058, 7.835);
        ((GeneralPath)shape).lineTo(23.26, 7.881);
        ((GeneralPath)shape).curveTo(23.594, 7.958, 23.926, 8.036, 24.249,
                8.135);
        ((GeneralPath)shape).lineTo(24.448, 8.196);
        ((GeneralPath)shape).lineTo(29.528, 5.495);
        ((GeneralPath)shape).lineTo(29.73, 11.267);
        ((GeneralPath)shape).lineTo(29.880999, 11.408);
        ((GeneralPath)shape).curveTo(30.124998, 11.636, 30.359999, 11.871,
                30.588, 12.116);
        ((GeneralPath)shape).lineTo(30.73, 12.268001);
        ((GeneralPath)shape).lineTo(36.502, 12.47);
        ((GeneralPath)shape).lineTo(33.802, 17.55);
        ((GeneralPath)shape).lineTo(33.863, 17.748);
        ((GeneralPath)shape).curveTo(33.962997, 18.073, 34.042, 18.404999,
                34.118, 18.738998);
        ((GeneralPath)shape).lineTo(34.164, 18.940998);
        ((GeneralPath)shape).lineTo(39.057, 22.0);
        ((GeneralPath)shape).lineTo(34.163998, 25.058);
        ((GeneralPath)shape).lineTo(34.117996, 25.26);
        ((GeneralPath)shape).curveTo(34.041996, 25.594, 33.962997, 25.927,
                33.862995, 26.251);
        ((GeneralPath)shape).lineTo(33.801994, 26.449);
        ((GeneralPath)shape).lineTo(36.501995, 31.529);
        ((GeneralPath)shape).lineTo(30.73, 31.73);
        ((GeneralPath)shape).lineTo(30.588, 31.882);
        ((GeneralPath)shape).curveTo(30.359999, 32.127, 30.125, 32.362, 29.880999,
                32.59);
        ((GeneralPath)shape).lineTo(29.73, 32.73);
        ((GeneralPath)shape).lineTo(29.528, 38.503);
        ((GeneralPath)shape).lineTo(24.448, 35.802);
        ((GeneralPath)shape).lineTo(24.249, 35.863);
        ((GeneralPath)shape).curveTo(23.926, 35.962997, 23.594, 36.041, 23.26,
                36.117);
        ((GeneralPath)shape).lineTo(23.058, 36.163002);
        ((GeneralPath)shape).lineTo(20.0, 41.057);
        ((GeneralPath)shape).lineTo(16.942, 36.165);
        ((GeneralPath)shape).closePath();
        // Paint must be set before fill, since fill uses whatever paint the Graphics currently
        // holds.
        g.setPaint(paint);
        g.fill(shape);
        // Undoes the two innermost transforms in reverse order of saving, returning to the state
        // saved before the star's inner fill.
        g.setTransform(savedTransform4);
        g.setTransform(savedTransform3);
        // Starts the star's ring group with the same composite and two more nested transform
        // saves.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform5 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform6 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        // Color for the band that outlines the star.
        paint = new Color(194, 150, 83, 255);
        // Two subpaths of the same star outline: an inner one with its top at (20, 3.887) and an
        // outer one with its top at (20, 2.0). The inner one runs top, right, bottom, left and the
        // outer one top, left, bottom, right; under GeneralPath's default non-zero winding rule
        // these opposite directions cancel inside the inner outline, so only the band between them
        // is filled.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(20.0, 3.887);
        ((GeneralPath)shape).lineTo(22.524, 7.925);
        ((GeneralPath)shape).lineTo(22.744, 8.277);
        ((GeneralPath)shape).lineTo(23.147999, 8.370001);
        ((GeneralPath)shape).curveTo(23.478998, 8.446001, 23.8, 8.522001,
                24.105, 8.615001);
        ((GeneralPath)shape).lineTo(24.5, 8.736);
        ((GeneralPath)shape).lineTo(24.866, 8.541);
        ((GeneralPath)shape).lineTo(29.056, 6.3130007);
        ((GeneralPath)shape).lineTo(29.223, 11.079);
        ((GeneralPath)shape).lineTo(29.237, 11.493);
        ((GeneralPath)shape).lineTo(29.539999, 11.775);
        ((GeneralPath)shape).curveTo(29.775, 11.9939995, 30.005, 12.224,
                30.223999, 12.459);
        ((GeneralPath)shape).lineTo(30.505999, 12.762);
        ((GeneralPath)shape).lineTo(30.919998, 12.776);
        ((GeneralPath)shape).lineTo(35.685997, 12.943);
        ((GeneralPath)shape).lineTo(33.457996, 17.133);
        ((GeneralPath)shape).lineTo(33.264, 17.5);
        ((GeneralPath)shape).lineTo(33.385, 17.896);
        ((GeneralPath)shape).curveTo(33.479, 18.202, 33.553997, 18.523,
                33.629997, 18.853);
        ((GeneralPath)shape).lineTo(33.722996, 19.257);
        ((GeneralPath)shape).lineTo(34.074997, 19.477);
        ((GeneralPath)shape).lineTo(38.113, 22.0);
        ((GeneralPath)shape).lineTo(34.074997, 24.523);
        ((GeneralPath)shape).lineTo(33.722996, 24.743);
        ((GeneralPath)shape).lineTo(33.629997, 25.147);
        ((GeneralPath)shape).curveTo(33.553997, 25.477, 33.477997, 25.798,
                33.385, 26.104);
        ((GeneralPath)shape).lineTo(33.264, 26.5);
        ((GeneralPath)shape).lineTo(33.459, 26.866);
        ((GeneralPath)shape).lineTo(35.686, 31.056);
        ((GeneralPath)shape).lineTo(30.920002, 31.223);
        ((GeneralPath)shape).lineTo(30.506002, 31.237);
        ((GeneralPath)shape).lineTo(30.224003, 31.539999);
        ((GeneralPath)shape).curveTo(30.005003, 31.775, 29.775003, 32.004997,
                29.540003, 32.224);
        ((GeneralPath)shape).lineTo(29.237003, 32.506);
        ((GeneralPath)shape).lineTo(29.223003, 32.920002);
        ((GeneralPath)shape).lineTo(29.056004, 37.686);
        ((GeneralPath)shape).lineTo(24.866003, 35.458);
        ((GeneralPath)shape).lineTo(24.5, 35.264);
        ((GeneralPath)shape).lineTo(24.104, 35.385);
        ((GeneralPath)shape).curveTo(23.801, 35.477997, 23.478, 35.553997,
                23.147, 35.629997);
        ((GeneralPath)shape).lineTo(22.743, 35.722996);
        ((GeneralPath)shape).lineTo(22.523, 36.074997);
        ((GeneralPath)shape).lineTo(20.0, 40.113);
        ((GeneralPath)shape).lineTo(17.477, 36.074997);
        ((GeneralPath)shape).lineTo(17.257, 35.722996);
        ((GeneralPath)shape).lineTo(16.853, 35.629997);
        ((GeneralPath)shape).curveTo(16.522001, 35.553997, 16.199001, 35.477997,
                15.896001, 35.385);
        ((GeneralPath)shape).lineTo(15.5, 35.264);
        ((GeneralPath)shape).lineTo(15.134, 35.459);
        ((GeneralPath)shape).lineTo(10.944, 37.687);
        ((GeneralPath)shape).lineTo(10.777, 32.921);
        ((GeneralPath)shape).lineTo(10.7630005, 32.507);
        ((GeneralPath)shape).lineTo(10.46, 32.225);
        ((GeneralPath)shape).curveTo(10.225, 32.005997, 9.995, 31.776, 9.776,
                31.540998);
        ((GeneralPath)shape).lineTo(9.494, 31.237999);
        ((GeneralPath)shape).lineTo(9.08, 31.223);
        ((GeneralPath)shape).lineTo(4.314, 31.056);
        ((GeneralPath)shape).lineTo(6.5410004, 26.866);
        ((GeneralPath)shape).lineTo(6.736, 26.5);
        ((GeneralPath)shape).lineTo(6.6150002, 26.104);
        ((GeneralPath)shape).curveTo(6.5210004, 25.798, 6.446, 25.477,
                6.3700004, 25.147);
        ((GeneralPath)shape).lineTo(6.2770004, 24.743);
        ((GeneralPath)shape).lineTo(5.925, 24.523);
        ((GeneralPath)shape).lineTo(1.887, 22.0);
        ((GeneralPath)shape).lineTo(5.925, 19.477);
        ((GeneralPath)shape).lineTo(6.2770004, 19.257);
        ((GeneralPath)shape).lineTo(6.3700004, 18.853);
        ((GeneralPath)shape).curveTo(6.4460006, 18.523, 6.5220003, 18.202,
                6.6150002, 17.896);
        ((GeneralPath)shape).lineTo(6.736, 17.5);
        ((GeneralPath)shape).lineTo(6.541, 17.134);
        ((GeneralPath)shape).lineTo(4.3129997, 12.944);
        ((GeneralPath)shape).lineTo(9.0789995, 12.777);
        ((GeneralPath)shape).lineTo(9.492999, 12.7630005);
        ((GeneralPath)shape).lineTo(9.774999, 12.46);
        ((GeneralPath)shape).curveTo(9.993999, 12.225, 10.223999, 11.995,
                10.458999, 11.776);
        ((GeneralPath)shape).lineTo(10.761999, 11.494);
        ((GeneralPath)shape).lineTo(10.775999, 11.080001);
        ((GeneralPath)shape).lineTo(10.942999, 6.314001);
        ((GeneralPath)shape).lineTo(15.132999, 8.542001);
        ((GeneralPath)shape).lineTo(15.5, 8.736);
        ((GeneralPath)shape).lineTo(15.896, 8.615);
        ((GeneralPath)shape).curveTo(16.2, 8.521999, 16.522, 8.446, 16.853,
                8.37);
        ((GeneralPath)shape).lineTo(17.257, 8.276999);
        ((GeneralPath)shape).lineTo(17.477, 7.924999);
        ((GeneralPath)shape).lineTo(20.0, 3.887);
        ((GeneralPath)shape).moveTo(20.0, 2.0);
        ((GeneralPath)shape).lineTo(16.628, 7.394);
        ((GeneralPath)shape).curveTo(16.283, 7.473, 15.938001, 7.555,
                15.603001, 7.658);
        ((GeneralPath)shape).lineTo(10.0, 4.68);
        ((GeneralPath)shape).lineTo(9.777, 11.045);
        ((GeneralPath)shape).curveTo(9.524, 11.281, 9.280001, 11.525, 9.045,
                11.777);
        ((GeneralPath)shape).lineTo(2.68, 12.0);
        ((GeneralPath)shape).lineTo(5.6590004, 17.603);
        ((GeneralPath)shape).curveTo(5.556, 17.939001, 5.4750004, 18.283,
                5.3950005, 18.628);
        ((GeneralPath)shape).lineTo(0.0, 22.0);
        ((GeneralPath)shape).lineTo(5.394, 25.371);
        ((GeneralPath)shape).curveTo(5.473, 25.716, 5.555, 26.061, 5.658, 26.396);
        ((GeneralPath)shape).lineTo(2.68, 32.0);
        ((GeneralPath)shape).lineTo(9.045, 32.223);
        ((GeneralPath)shape).curveTo(9.281, 32.475998, 9.525, 32.72, 9.777,
                32.954998);
        ((GeneralPath)shape).lineTo(10.0, 39.32);
        ((GeneralPath)shape).lineTo(15.603001, 36.341);
        ((GeneralPath)shape).curveTo(15.939001, 36.444, 16.283, 36.524998,
                16.629002, 36.605);
        ((GeneralPath)shape).lineTo(20.0, 42.0);
        ((GeneralPath)shape).lineTo(23.371, 36.606);
        ((GeneralPath)shape).curveTo(23.716, 36.527, 24.061, 36.445, 24.397,
                36.342);
        ((GeneralPath)shape).lineTo(30.0, 39.32);
        ((GeneralPath)shape).lineTo(30.223, 32.955);
        ((GeneralPath)shape).curveTo(30.476, 32.719, 30.72, 32.475002, 30.955,
                32.223003);
        ((GeneralPath)shape).lineTo(37.32, 32.0);
        ((GeneralPath)shape).lineTo(34.341, 26.397);
        ((GeneralPath)shape).curveTo(34.444, 26.060999, 34.524998, 25.717, 34.605,
                25.372);
        ((GeneralPath)shape).lineTo(40.0, 22.0);
        ((GeneralPath)shape).lineTo(34.606, 18.629);
        ((GeneralPath)shape).curveTo(34.527, 18.284, 34.445, 17.939, 34.342,
                17.604);
        ((GeneralPath)shape).lineTo(37.32, 12.0);
        ((GeneralPath)shape).lineTo(30.955, 11.777);
        ((GeneralPath)shape).curveTo(30.719, 11.524, 30.475, 11.280001, 30.223,
                11.045);
        ((GeneralPath)shape).lineTo(30.0, 4.68);
        ((GeneralPath)shape).lineTo(24.397, 7.659);
        ((GeneralPath)shape).curveTo(24.060999, 7.5559998, 23.717, 7.475,
                23.372, 7.395);
        ((GeneralPath)shape).lineTo(20.0, 2.0);
        ((GeneralPath)shape).lineTo(20.0, 2.0);
        ((GeneralPath)shape).closePath();
        // Filling the band last in the star group puts it over the edge of the inner fill drawn
        // before.
        g.setPaint(paint);
        g.fill(shape);
        // Unwinds savedTransform6, savedTransform5 and then savedTransform2, closing both star
        // groups and returning to the level that the disc is drawn from.
        g.setTransform(savedTransform6);
        g.setTransform(savedTransform5);
        g.setTransform(savedTransform2);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform7 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        // Color for the disc drawn on top of the star.
        paint = new Color(245, 206, 133, 255);
        // Ellipse2D takes the top-left corner and size, so this is a circle of radius 10 centered
        // at (10 + 20 / 2, 12 + 20 / 2) = (20, 22), the same center as the star; it covers the
        // middle of the star drawn before.
        shape = new Ellipse2D.Double(10.0, 12.0, 20.0, 20.0);
        g.setPaint(paint);
        g.fill(shape);
        // Returns to the state saved before the disc, which is the state after the first two
        // nested saves of the method.
        g.setTransform(savedTransform7);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Opens three nested transform saves for the group of shapes that follows; they are
        // unwound in reverse at the group's end.
        AffineTransform savedTransform8 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform9 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform10 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        // Color for the inner area of the lobed outline.
        paint = new Color(225, 235, 242, 255);
        // Lobed outline spanning x 0.5 to 79.5 and y 18.5 to 71.5: a flat bottom edge at y 71.5
        // and rounded bulges of varied radius along the top. Drawn after the star and disc, it
        // covers them wherever they overlap, which is the region where x is at most 40 and y is at
        // least 18.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.0, 71.5);
        ((GeneralPath)shape).curveTo(6.556, 71.5, 0.5, 65.444, 0.5, 58.0);
        ((GeneralPath)shape).curveTo(0.5, 52.814, 3.541, 48.026, 8.247,
                45.802002);
        ((GeneralPath)shape).lineTo(8.518, 45.674004);
        ((GeneralPath)shape).lineTo(8.532, 45.373005);
        ((GeneralPath)shape).curveTo(8.865, 38.154, 14.78, 32.5, 22.0, 32.5);
        ((GeneralPath)shape).curveTo(22.622, 32.5, 23.27, 32.554, 24.036, 32.67);
        ((GeneralPath)shape).lineTo(24.55, 32.747997);
        ((GeneralPath)shape).lineTo(24.609, 32.232998);
        ((GeneralPath)shape).curveTo(25.498, 24.404, 32.114, 18.5, 40.0, 18.5);
        ((GeneralPath)shape).curveTo(45.574, 18.5, 50.746002, 21.525, 53.497,
                26.395);
        ((GeneralPath)shape).lineTo(53.663002, 26.688);
        ((GeneralPath)shape).lineTo(53.997, 26.645);
        ((GeneralPath)shape).curveTo(54.756, 26.546, 55.393, 26.5, 56.0, 26.5);
        ((GeneralPath)shape).curveTo(64.547, 26.5, 71.5, 33.453, 71.5, 42.0);
        ((GeneralPath)shape).lineTo(71.494, 42.294);
        ((GeneralPath)shape).lineTo(71.742004, 42.586);
        ((GeneralPath)shape).curveTo(76.527, 45.354, 79.5, 50.495, 79.5, 56.0);
        ((GeneralPath)shape).curveTo(79.5, 64.547, 72.547, 71.5, 64.0, 71.5);
        ((GeneralPath)shape).lineTo(14.0, 71.5);
        ((GeneralPath)shape).closePath();
        // Fill the inner area first so that the band drawn next lies over its edge.
        g.setPaint(paint);
        g.fill(shape);
        // Pops the two innermost saves, leaving savedTransform8 open for the outline band.
        g.setTransform(savedTransform10);
        g.setTransform(savedTransform9);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        // Two further nested saves for the band around the lobed outline.
        AffineTransform savedTransform11 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform12 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f
                    , 1.0f, 0.0f, 0.0f));
        // Color for the band around the lobed outline.
        paint = new Color(176, 193, 212, 255);
        // Same two-subpath pattern as the star's band: an inner outline starting at (40, 19) that
        // runs clockwise on screen and an outer one starting at (40, 18) that runs the other way,
        // so under non-zero winding only a band about 1 unit wide is filled. The earlier inner
        // fill, inset by 0.5, lies under the middle of this band.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(40.0, 19.0);
        ((GeneralPath)shape).curveTo(45.395, 19.0, 50.4, 21.928, 53.062, 26.64);
        ((GeneralPath)shape).lineTo(53.393, 27.226);
        ((GeneralPath)shape).lineTo(54.061, 27.14);
        ((GeneralPath)shape).curveTo(54.8, 27.045, 55.416, 27.0, 56.0, 27.0);
        ((GeneralPath)shape).curveTo(64.270996, 27.0, 71.0, 33.729, 70.999,
                42.006);
        ((GeneralPath)shape).curveTo(70.996, 42.052002, 70.993004, 42.098,
                70.992, 42.144);
        ((GeneralPath)shape).lineTo(70.987, 42.727);
        ((GeneralPath)shape).lineTo(71.492, 43.019);
        ((GeneralPath)shape).curveTo(76.123, 45.698, 79.0, 50.672, 79.0, 56.0);
        ((GeneralPath)shape).curveTo(79.0, 64.270996, 72.270996, 71.0, 64.0,
                71.0);
        ((GeneralPath)shape).lineTo(14.0, 71.0);
        ((GeneralPath)shape).curveTo(6.832, 71.0, 1.0, 65.168, 1.0, 58.0);
        ((GeneralPath)shape).curveTo(1.0, 53.006, 3.928, 48.396, 8.46,
                46.253998);
        ((GeneralPath)shape).lineTo(9.004, 45.996998);
        ((GeneralPath)shape).lineTo(9.032, 45.395996);
        ((GeneralPath)shape).curveTo(9.352, 38.445, 15.048, 33.0, 22.0, 33.0);
        ((GeneralPath)shape).curveTo(22.597, 33.0, 23.221, 33.052, 23.961,
                33.165);
        ((GeneralPath)shape).lineTo(24.987, 33.321);
        ((GeneralPath)shape).lineTo(25.104, 32.29);
        ((GeneralPath)shape).curveTo(25.966, 24.713, 32.369, 19.0, 40.0, 19.0);
        ((GeneralPath)shape).moveTo(40.0, 18.0);
        ((GeneralPath)shape).curveTo(31.781, 18.0, 25.018, 24.2, 24.111,
                32.176);
        ((GeneralPath)shape).curveTo(23.421, 32.071, 22.72, 32.0, 22.0, 32.0);
        ((GeneralPath)shape).curveTo(14.488, 32.0, 8.375, 37.922, 8.033,
                45.35);
        ((GeneralPath)shape).curveTo(3.29, 47.591, 0.0, 52.405, 0.0, 58.0);
        ((GeneralPath)shape).curveTo(0.0, 65.732, 6.268, 72.0, 14.0, 72.0);
        ((GeneralPath)shape).lineTo(64.0, 72.0);
        ((GeneralPath)shape).curveTo(72.837, 72.0, 80.0, 64.837, 80.0, 56.0);
        ((GeneralPath)shape).curveTo(80.0, 50.078, 76.774, 44.92, 71.992,
                42.153);
        ((GeneralPath)shape).curveTo(71.993, 42.102, 72.0, 42.052, 72.0, 42.0);
        ((GeneralPath)shape).curveTo(72.0, 33.163002, 64.837, 26.0, 56.0, 26.0);
        ((GeneralPath)shape).curveTo(55.298, 26.0, 54.611, 26.061, 53.932,
                26.148);
        ((GeneralPath)shape).curveTo(51.187, 21.288, 45.981, 18.0, 40.0, 18.0);
        ((GeneralPath)shape).lineTo(40.0, 18.0);
        ((GeneralPath)shape).closePath();
        // Filled over the inner area, so the band hides the inner area's edge.
        g.setPaint(paint);
        g.fill(shape);
        // Unwinds savedTransform12, savedTransform11 and savedTransform8, closing every group
        // opened for the lobed outline.
        g.setTransform(savedTransform12);
        g.setTransform(savedTransform11);
        g.setTransform(savedTransform8);
        // One last save for the final strip, taken at the level left open after the disc.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (
                1.0f) * origAlpha));
        AffineTransform savedTransform13 = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Opaque white strip drawn on top of every other layer.
        paint = new Color(255, 255, 255, 255);
        // Narrow closed strip along the upper-left part of the lobed outline, bounded on its outer
        // side by the outline's inner edge (for example (40, 19)) and on its inner side by a
        // parallel curve one unit further in (for example (40, 20)); it runs from the top at x 40
        // down to the left end at (1, 58) and (2, 58).
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(8.887, 47.158);
        ((GeneralPath)shape).lineTo(9.431, 46.901);
        ((GeneralPath)shape).lineTo(9.974999, 46.644);
        ((GeneralPath)shape).lineTo(10.002999, 46.043);
        ((GeneralPath)shape).lineTo(10.030999, 45.441998);
        ((GeneralPath)shape).curveTo(10.326, 39.026, 15.584, 34.0, 22.0, 34.0);
        ((GeneralPath)shape).curveTo(22.546, 34.0, 23.122, 34.049, 23.811,
                34.153);
        ((GeneralPath)shape).lineTo(24.837002, 34.309);
        ((GeneralPath)shape).lineTo(25.863003, 34.464996);
        ((GeneralPath)shape).lineTo(25.980003, 33.434);
        ((GeneralPath)shape).lineTo(26.097004, 32.403);
        ((GeneralPath)shape).curveTo(26.902, 25.332, 32.878, 20.0, 40.0, 20.0);
        ((GeneralPath)shape).lineTo(40.0, 19.0);
        ((GeneralPath)shape).curveTo(32.369, 19.0, 25.966, 24.713, 25.105,
                32.289);
        ((GeneralPath)shape).lineTo(24.987999, 33.32);
        ((GeneralPath)shape).lineTo(23.961998, 33.164);
        ((GeneralPath)shape).curveTo(23.221, 33.052, 22.597, 33.0, 22.0, 33.0);
        ((GeneralPath)shape).curveTo(15.048, 33.0, 9.352, 38.445, 9.032,
                45.396);
        ((GeneralPath)shape).lineTo(9.004, 45.997);
        ((GeneralPath)shape).lineTo(8.46, 46.254);
        ((GeneralPath)shape).curveTo(3.928, 48.396, 1.0, 53.006, 1.0, 58.0);
        ((GeneralPath)shape).lineTo(2.0, 58.0);
        ((GeneralPath)shape).curveTo(2.0, 53.391, 4.703, 49.135, 8.887, 47.158);
        ((GeneralPath)shape).closePath();
        // Last fill, so this strip sits above the lobed outline and its band.
        g.setPaint(paint);
        g.fill(shape);
        // Restores down to savedTransform1 and then to the entry transform, so the caller's
        // transform is unchanged on return.
        g.setTransform(savedTransform13);
        g.setTransform(savedTransform1);
        g.setTransform(savedTransform);
    }

    /**
     * The drawing's left edge in its own units: the lobed outline reaches x 0.0 and nothing lies
     * to its left.
     */
    public static double getOrigX() {
        return 0.0;
    }

    /**
     * The drawing's top edge: the outer tip of the star band sits at (20, 2.0), the highest point
     * painted; paintIcon shifts by this value so that this point lands at the top of the icon.
     */
    public static double getOrigY() {
        return 2.0;
    }

    /**
     * Width in drawing units: the lobed outline spans x 0 to 80, and the star lies within x 0 to
     * 40.
     */
    public static double getOrigWidth() {
        return 80.0;
    }

    /**
     * Height in drawing units: from the star tip at y 2 down to the lobed outline's bottom at y
     * 72, so 72 - 2 = 70.
     */
    public static double getOrigHeight() {
        return 70.0;
    }

    /**
     * Target pixel size, initially the drawing's own 80 by 70; setDimension replaces both values,
     * and paintIcon scales the drawing to fit them.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    /**
     * Returns the current target height, which setDimension changes; it is not the height of the
     * drawing itself.
     */
    @Override
    public int getIconHeight() {
        return height;
    }

    /**
     * Returns the current target width, which setDimension changes.
     */
    @Override
    public int getIconWidth() {
        return width;
    }

    /**
     * Replaces both sizes at once with the given values and does no range check, so zero or
     * negative sizes pass straight into paintIcon's scale; a null argument throws
     * NullPointerException when its fields are read.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    /**
     * Draws into a copy of g so that the hint, translation, clip and scale set here never reach
     * the caller's Graphics; the copy is disposed once paint returns.
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The cast requires that g is a Graphics2D; any other subclass throws ClassCastException.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Moves the origin to (x, y), so the icon's top-left corner lands there.
        g2d.translate(x, y);
        // Scale factors per axis; the smaller one is used for both, so the picture keeps its shape
        // and fits the target box. Example: 40 by 70 gives coef1 = 0.5 and coef2 = 1.0, so coef =
        // 0.5.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // Clip is set before scaling, so it is in pixels and limits painting to the
        // width-by-height box.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Shifts the drawing's top-left corner (0, 2) to the origin; because the scale is already
        // set, this shift is in drawing units.
        g2d.translate(-getOrigX(), -getOrigY());
        // Exact equality of the two factors means the aspect ratio matches and no offset is added.
        if (coef1 != coef2) {
            // Width limits the scale. The offset uses only the drawing's own size: (80 - 70) / 2 =
            // 5 drawing units down, which at coef 0.5 is 2.5 pixels.
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                // Height limits the scale: (70 - 80) / 2.0 = -5.0, cast to -5, moves the picture 5
                // drawing units to the left; like the vertical case, it does not depend on the
                // target size.
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        // paint does its drawing in the drawing's own units; the scale and translations set above
        // map those units onto the icon.
        paint(g2d);
        g2d.dispose();
    }

}
