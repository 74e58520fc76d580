/*
 * Draws a fixed vector picture and exposes it as a Swing icon whose size can be changed. The
 * static paint method fills eight GeneralPath shapes in back-to-front order on the Graphics2D it
 * is given, in a 68-by-68 design box whose top-left corner is (6, 6): two offset rounded squares,
 * two rounded slot shapes and a short diagonal bar between them, each light fill followed by a
 * darker edge. paintIcon maps that design box onto the instance's current width and height and
 * then calls paint. setDimension is the only thing that changes the instance's state, and it takes
 * effect on the next paintIcon.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * An instance holds only its target size. All geometry and colours are constants inside the static
 * paint method.
 */
public class Copy implements NeonIcon {

    /**
     * Returning false tells callers that the colours baked into paint cannot be recoloured through
     * this icon.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Any filter passed here is dropped, which matches supportsColorFilter returning false.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Expects g to be in design coordinates, where the drawing spans (6, 6) to (74, 74). Callers
     * normally reach this through paintIcon, which sets up that mapping. The transform is put back
     * as it was on return, but the composite is left as SRC_OVER at the inherited alpha.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        java.awt.Paint paint = null;
        java.awt.Stroke stroke = null;
        // Stays at full opacity unless the caller's composite is an AlphaComposite using SRC_OVER.
        // A composite with any other rule also gives 1.0.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            // Only a SRC_OVER alpha is carried into the drawing. For example, if the caller set
            // SRC_OVER at 0.5, every fill below is drawn at 1.0f * 0.5 = 0.5.
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Saved so the last statement can hand the caller back its own transform. The transformN
        // values below are nested saves that are popped in reverse order.
        java.awt.geom.AffineTransform originalTransform = g.getTransform();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform1 = g.getTransform();
        // The matrix is the identity, and -0.0 offsets equal 0, so this call leaves the transform
        // unchanged. Every group below repeats the same identity step, so each saved transformN
        // equals originalTransform.
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform2 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform3 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // First layer: a lighter fill of a rounded square from 6.5 to 65.5 on both axes, with
        // corners rounded over about 5.5 units (11.984 - 6.5).
        paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(11.984, 65.5);
        ((GeneralPath) shape).curveTo(8.96, 65.5, 6.5, 63.04, 6.5, 60.015);
        ((GeneralPath) shape).lineTo(6.5, 11.985001);
        ((GeneralPath) shape).curveTo(6.5, 8.96, 8.96, 6.5, 11.984, 6.5);
        ((GeneralPath) shape).lineTo(60.015, 6.5);
        ((GeneralPath) shape).curveTo(63.038998, 6.5, 65.499, 8.96, 65.499, 11.985001);
        ((GeneralPath) shape).lineTo(65.499, 60.015);
        ((GeneralPath) shape).curveTo(65.499, 63.038998, 63.039, 65.5, 60.015, 65.5);
        ((GeneralPath) shape).lineTo(11.984, 65.5);
        ((GeneralPath) shape).closePath();
        // Each shape is only filled, never stroked. Edges are drawn as separate thin filled shapes
        // instead.
        g.setPaint(paint);
        g.fill(shape);
        // Pops one nesting level before the next group saves its own transform.
        g.setTransform(transform3);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform4 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform5 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Darker edge of the first square, built from two subpaths. The inner one runs at 7 to 65
        // and the outer at 6 to 66, traced in opposite directions. Under GeneralPath's default
        // non-zero winding rule the two cancel inside the inner path, so only a 1-unit band from 6
        // to 7 and 65 to 66 is filled.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(60.015, 7.0);
        ((GeneralPath) shape).curveTo(62.764, 7.0, 65.0, 9.236, 65.0, 11.985);
        ((GeneralPath) shape).lineTo(65.0, 60.016);
        ((GeneralPath) shape).curveTo(65.0, 62.764, 62.764, 65.0, 60.015, 65.0);
        ((GeneralPath) shape).lineTo(11.985, 65.0);
        ((GeneralPath) shape).curveTo(9.236, 65.0, 7.0, 62.764, 7.0, 60.015);
        ((GeneralPath) shape).lineTo(7.0, 11.985);
        ((GeneralPath) shape).curveTo(7.0, 9.236, 9.236, 7.0, 11.985, 7.0);
        ((GeneralPath) shape).lineTo(60.015, 7.0);
        ((GeneralPath) shape).moveTo(60.015, 6.0);
        ((GeneralPath) shape).lineTo(11.985, 6.0);
        ((GeneralPath) shape).curveTo(8.679, 6.0, 6.0, 8.679, 6.0, 11.985);
        ((GeneralPath) shape).lineTo(6.0, 60.016);
        ((GeneralPath) shape).curveTo(6.0, 63.321, 8.679, 66.0, 11.985, 66.0);
        ((GeneralPath) shape).lineTo(60.016, 66.0);
        ((GeneralPath) shape).curveTo(63.321, 66.0, 66.0, 63.321, 66.0, 60.015);
        ((GeneralPath) shape).lineTo(66.0, 11.985);
        ((GeneralPath) shape).curveTo(66.0, 8.679, 63.321, 6.0, 60.015, 6.0);
        ((GeneralPath) shape).lineTo(60.015, 6.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        // Unwinds three saved levels back to transform2 before the second square's group starts.
        g.setTransform(transform5);
        g.setTransform(transform4);
        g.setTransform(transform2);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform6 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform7 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Near-white rounded square from 14.5 to 73.5, shifted 8 units right and down from the
        // first. Because it is painted later, it covers the first square where the two overlap.
        paint = new Color(242, 250, 255, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(20.0, 73.5);
        ((GeneralPath) shape).curveTo(16.968, 73.5, 14.5, 71.033, 14.5, 68.0);
        ((GeneralPath) shape).lineTo(14.5, 20.0);
        ((GeneralPath) shape).curveTo(14.5, 16.967, 16.968, 14.5, 20.0, 14.5);
        ((GeneralPath) shape).lineTo(68.0, 14.5);
        ((GeneralPath) shape).curveTo(71.032, 14.5, 73.5, 16.967, 73.5, 20.0);
        ((GeneralPath) shape).lineTo(73.5, 68.0);
        ((GeneralPath) shape).curveTo(73.5, 71.033, 71.032, 73.5, 68.0, 73.5);
        ((GeneralPath) shape).lineTo(20.0, 73.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform7);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform8 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform9 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Same two-subpath ring as the first edge, here between 14 and 74. Its outer edge at 74
        // equals getOrigX() + getOrigWidth() = 6 + 68.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(68.0, 15.0);
        ((GeneralPath) shape).curveTo(70.757, 15.0, 73.0, 17.243, 73.0, 20.0);
        ((GeneralPath) shape).lineTo(73.0, 68.0);
        ((GeneralPath) shape).curveTo(73.0, 70.757, 70.757, 73.0, 68.0, 73.0);
        ((GeneralPath) shape).lineTo(20.0, 73.0);
        ((GeneralPath) shape).curveTo(17.243, 73.0, 15.0, 70.757, 15.0, 68.0);
        ((GeneralPath) shape).lineTo(15.0, 20.0);
        ((GeneralPath) shape).curveTo(15.0, 17.243, 17.243, 15.0, 20.0, 15.0);
        ((GeneralPath) shape).lineTo(68.0, 15.0);
        ((GeneralPath) shape).moveTo(68.0, 14.0);
        ((GeneralPath) shape).lineTo(20.0, 14.0);
        ((GeneralPath) shape).curveTo(16.686, 14.0, 14.0, 16.686, 14.0, 20.0);
        ((GeneralPath) shape).lineTo(14.0, 68.0);
        ((GeneralPath) shape).curveTo(14.0, 71.314, 16.686, 74.0, 20.0, 74.0);
        ((GeneralPath) shape).lineTo(68.0, 74.0);
        ((GeneralPath) shape).curveTo(71.314, 74.0, 74.0, 71.314, 74.0, 68.0);
        ((GeneralPath) shape).lineTo(74.0, 20.0);
        ((GeneralPath) shape).curveTo(74.0, 16.686, 71.314, 14.0, 68.0, 14.0);
        ((GeneralPath) shape).lineTo(68.0, 14.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        // Pops back to transform6, the level saved before the second square, so the slot shapes
        // start from the caller's transform again.
        g.setTransform(transform9);
        g.setTransform(transform8);
        g.setTransform(transform6);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform10 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform11 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Lighter slot shape at upper right, built from an outer rounded outline spanning 43.5 to
        // 64.5 and an inner subpath traced the other way. Under the non-zero rule the inner
        // subpath cuts a hole, leaving a band 3 units thick (26.5 - 23.5 on the top edge).
        paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(51.165, 44.5);
        ((GeneralPath) shape).curveTo(49.108, 44.5, 47.181, 43.705, 45.738, 42.262);
        ((GeneralPath) shape).curveTo(44.295, 40.819, 43.5, 38.891003, 43.5, 36.835);
        ((GeneralPath) shape).curveTo(43.5, 34.778, 44.295, 32.850998, 45.738, 31.407999);
        ((GeneralPath) shape).lineTo(51.407997, 25.737999);
        ((GeneralPath) shape).curveTo(52.850998, 24.294998, 54.778996, 23.5, 56.835, 23.5);
        ((GeneralPath) shape).curveTo(58.892, 23.5, 60.819, 24.295, 62.262, 25.737999);
        ((GeneralPath) shape).curveTo(63.705, 27.181, 64.5, 29.109, 64.5, 31.164999);
        ((GeneralPath) shape).curveTo(64.5, 33.222, 63.705, 35.149, 62.262, 36.592);
        ((GeneralPath) shape).lineTo(56.592003, 42.262);
        ((GeneralPath) shape).curveTo(55.148, 43.705, 53.221, 44.5, 51.165, 44.5);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(56.835, 26.5);
        ((GeneralPath) shape).curveTo(55.579, 26.5, 54.405, 26.983, 53.53, 27.859);
        ((GeneralPath) shape).lineTo(47.858997, 33.529);
        ((GeneralPath) shape).curveTo(46.982, 34.405, 46.499996, 35.579, 46.499996, 36.835);
        ((GeneralPath) shape).curveTo(46.499996, 38.09, 46.981995, 39.264, 47.858997, 40.14);
        ((GeneralPath) shape).curveTo(48.736, 41.016, 49.91, 41.5, 51.165, 41.5);
        ((GeneralPath) shape).curveTo(52.421, 41.5, 53.595, 41.017, 54.47, 40.141);
        ((GeneralPath) shape).lineTo(60.141003, 34.471);
        ((GeneralPath) shape).curveTo(61.018, 33.595, 61.500004, 32.421, 61.500004, 31.165);
        ((GeneralPath) shape).curveTo(61.500004, 29.910002, 61.018005, 28.736, 60.141003, 27.86);
        ((GeneralPath) shape).curveTo(59.264, 26.984001, 58.09, 26.5, 56.835, 26.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform11);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform12 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Darker edge for that slot, built from four subpaths at 24, 26, 23 and 27 units in from
        // the top. Tracing the windings shows where they fill: a point at 23.5 is inside only the
        // 23 path and is filled; a point at 25 is inside the 24 and 23 paths, whose windings
        // cancel, so it is empty; a point at 26.5 nets -1 and is filled. The result is 1-unit
        // lines along both borders of the lighter band.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(56.835, 24.0);
        ((GeneralPath) shape).curveTo(58.758, 24.0, 60.559998, 24.743, 61.907997, 26.092);
        ((GeneralPath) shape).curveTo(63.257, 27.44, 64.0, 29.242, 64.0, 31.165);
        ((GeneralPath) shape).curveTo(64.0, 33.088, 63.257, 34.89, 61.908, 36.238);
        ((GeneralPath) shape).lineTo(56.237, 41.909);
        ((GeneralPath) shape).curveTo(54.889, 43.257, 53.087, 44.0, 51.165, 44.0);
        ((GeneralPath) shape).curveTo(49.242, 44.0, 47.441, 43.257, 46.092003, 41.908);
        ((GeneralPath) shape).curveTo(44.743, 40.56, 44.0, 38.758, 44.0, 36.835);
        ((GeneralPath) shape).curveTo(44.0, 34.912, 44.743, 33.111, 46.092, 31.762);
        ((GeneralPath) shape).lineTo(51.763, 26.091);
        ((GeneralPath) shape).curveTo(53.111, 24.743, 54.912, 24.0, 56.835, 24.0);
        ((GeneralPath) shape).moveTo(51.165, 42.0);
        ((GeneralPath) shape).curveTo(52.554, 42.0, 53.853, 41.465, 54.824, 40.494);
        ((GeneralPath) shape).lineTo(60.495003, 34.822998);
        ((GeneralPath) shape).curveTo(61.465, 33.853, 62.0, 32.553, 62.0, 31.165);
        ((GeneralPath) shape).curveTo(62.0, 29.776001, 61.465, 28.477001, 60.494, 27.506);
        ((GeneralPath) shape).curveTo(59.523, 26.535, 58.224, 26.0, 56.835, 26.0);
        ((GeneralPath) shape).curveTo(55.446, 26.0, 54.147, 26.535, 53.176, 27.506);
        ((GeneralPath) shape).lineTo(47.504997, 33.177002);
        ((GeneralPath) shape).curveTo(46.535, 34.147, 46.0, 35.447, 46.0, 36.835);
        ((GeneralPath) shape).curveTo(46.0, 38.224, 46.535, 39.523, 47.506, 40.494);
        ((GeneralPath) shape).curveTo(48.477, 41.465, 49.776, 42.0, 51.165, 42.0);
        ((GeneralPath) shape).moveTo(56.835, 23.0);
        ((GeneralPath) shape).curveTo(54.739998, 23.0, 52.643997, 23.795, 51.055, 25.384);
        ((GeneralPath) shape).lineTo(45.384, 31.055);
        ((GeneralPath) shape).curveTo(42.204998, 34.234, 42.204998, 39.436, 45.384, 42.616);
        ((GeneralPath) shape).curveTo(46.974, 44.206, 49.069, 45.0, 51.163998, 45.0);
        ((GeneralPath) shape).curveTo(53.258995, 45.0, 55.354996, 44.205, 56.943996, 42.616);
        ((GeneralPath) shape).lineTo(62.614998, 36.945);
        ((GeneralPath) shape).curveTo(65.794, 33.766, 65.794, 28.563, 62.614998, 25.383999);
        ((GeneralPath) shape).curveTo(61.026, 23.795, 58.931, 23.0, 56.835, 23.0);
        ((GeneralPath) shape).lineTo(56.835, 23.0);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(51.165, 41.0);
        ((GeneralPath) shape).curveTo(50.044003, 41.0, 48.995003, 40.569, 48.213, 39.787);
        ((GeneralPath) shape).curveTo(47.431, 39.005, 47.0, 37.957, 47.0, 36.835);
        ((GeneralPath) shape).curveTo(47.0, 35.712997, 47.431, 34.665, 48.213, 33.883);
        ((GeneralPath) shape).lineTo(53.884003, 28.212);
        ((GeneralPath) shape).curveTo(54.665, 27.431, 55.714, 27.0, 56.835, 27.0);
        ((GeneralPath) shape).curveTo(57.955997, 27.0, 59.004997, 27.431, 59.787, 28.213);
        ((GeneralPath) shape).curveTo(60.569, 28.995, 61.0, 30.043, 61.0, 31.165);
        ((GeneralPath) shape).curveTo(61.0, 32.286, 60.569, 33.335, 59.787, 34.117);
        ((GeneralPath) shape).lineTo(54.115997, 39.788002);
        ((GeneralPath) shape).curveTo(53.335, 40.569, 52.286, 41.0, 51.165, 41.0);
        ((GeneralPath) shape).lineTo(51.165, 41.0);
        ((GeneralPath) shape).closePath();
        // Pops the two levels of the upper slot group, back to the transform saved before it.
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform12);
        g.setTransform(transform10);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform13 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform14 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Same slot as the upper-right one, moved by (-20, +20). For example, its start point
        // 51.165, 44.5 becomes 31.165, 64.5.
        paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(31.165, 64.5);
        ((GeneralPath) shape).curveTo(29.108002, 64.5, 27.181002, 63.705, 25.738, 62.262);
        ((GeneralPath) shape).curveTo(24.295, 60.819, 23.5, 58.891003, 23.5, 56.835);
        ((GeneralPath) shape).curveTo(23.5, 54.778, 24.295, 52.850998, 25.737999, 51.407997);
        ((GeneralPath) shape).lineTo(31.407999, 45.738);
        ((GeneralPath) shape).curveTo(32.850998, 44.295, 34.779, 43.5, 36.835, 43.5);
        ((GeneralPath) shape).curveTo(38.892, 43.5, 40.819, 44.295, 42.262, 45.738);
        ((GeneralPath) shape).curveTo(43.705, 47.181, 44.5, 49.108997, 44.5, 51.165);
        ((GeneralPath) shape).curveTo(44.5, 53.221004, 43.705, 55.148003, 42.262, 56.592003);
        ((GeneralPath) shape).lineTo(36.592003, 62.263004);
        ((GeneralPath) shape).curveTo(35.148, 63.705, 33.221, 64.5, 31.165, 64.5);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(36.835, 46.5);
        ((GeneralPath) shape).curveTo(35.579, 46.5, 34.405, 46.983, 33.53, 47.859);
        ((GeneralPath) shape).lineTo(27.859, 53.529);
        ((GeneralPath) shape).curveTo(26.981998, 54.405, 26.5, 55.579, 26.5, 56.835);
        ((GeneralPath) shape).curveTo(26.5, 58.09, 26.982, 59.264, 27.859, 60.14);
        ((GeneralPath) shape).curveTo(28.735998, 61.016, 29.91, 61.5, 31.165, 61.5);
        ((GeneralPath) shape).curveTo(32.421, 61.5, 33.595, 61.017, 34.47, 60.141);
        ((GeneralPath) shape).lineTo(40.141003, 54.471);
        ((GeneralPath) shape).curveTo(41.018, 53.595, 41.500004, 52.421, 41.500004, 51.165);
        ((GeneralPath) shape).curveTo(41.500004, 49.91, 41.018005, 48.736, 40.141003, 47.86);
        ((GeneralPath) shape).curveTo(39.264, 46.984, 38.09, 46.5, 36.835, 46.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform14);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform15 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Darker four-subpath edge for the lower slot, also offset by (-20, +20) from the upper
        // slot's edge, so the same winding trace applies.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(36.835, 44.0);
        ((GeneralPath) shape).curveTo(38.758, 44.0, 40.559, 44.743, 41.907997, 46.092);
        ((GeneralPath) shape).curveTo(43.257, 47.44, 44.0, 49.242, 44.0, 51.165);
        ((GeneralPath) shape).curveTo(44.0, 53.088, 43.257, 54.89, 41.909, 56.238);
        ((GeneralPath) shape).lineTo(36.238, 61.909);
        ((GeneralPath) shape).curveTo(34.889, 63.257, 33.087, 64.0, 31.165, 64.0);
        ((GeneralPath) shape).curveTo(29.242, 64.0, 27.441002, 63.257, 26.092001, 61.908);
        ((GeneralPath) shape).curveTo(24.743, 60.56, 24.0, 58.758, 24.0, 56.835);
        ((GeneralPath) shape).curveTo(24.0, 54.912, 24.743, 53.111, 26.091, 51.762);
        ((GeneralPath) shape).lineTo(31.762, 46.091);
        ((GeneralPath) shape).curveTo(33.111, 44.743, 34.912, 44.0, 36.835, 44.0);
        ((GeneralPath) shape).moveTo(31.165, 62.0);
        ((GeneralPath) shape).curveTo(32.554, 62.0, 33.853, 61.465, 34.824, 60.494);
        ((GeneralPath) shape).lineTo(40.495003, 54.822998);
        ((GeneralPath) shape).curveTo(41.465, 53.853, 42.0, 52.553, 42.0, 51.165);
        ((GeneralPath) shape).curveTo(42.0, 49.776, 41.465, 48.477, 40.494, 47.506);
        ((GeneralPath) shape).curveTo(39.523, 46.535, 38.224, 46.0, 36.835, 46.0);
        ((GeneralPath) shape).curveTo(35.446, 46.0, 34.147, 46.535, 33.176, 47.506);
        ((GeneralPath) shape).lineTo(27.505, 53.177002);
        ((GeneralPath) shape).curveTo(26.535, 54.147, 26.0, 55.447, 26.0, 56.835);
        ((GeneralPath) shape).curveTo(26.0, 58.224, 26.535, 59.523, 27.506, 60.494);
        ((GeneralPath) shape).curveTo(28.477, 61.465, 29.776, 62.0, 31.165, 62.0);
        ((GeneralPath) shape).moveTo(36.835, 43.0);
        ((GeneralPath) shape).curveTo(34.739998, 43.0, 32.643997, 43.795, 31.054998, 45.384);
        ((GeneralPath) shape).lineTo(25.383999, 51.055);
        ((GeneralPath) shape).curveTo(22.204998, 54.234, 22.204998, 59.436, 25.383999, 62.616);
        ((GeneralPath) shape).curveTo(26.973999, 64.206, 29.068998, 65.0, 31.164, 65.0);
        ((GeneralPath) shape).curveTo(33.259, 65.0, 35.355, 64.205, 36.944, 62.616);
        ((GeneralPath) shape).lineTo(42.615, 56.945);
        ((GeneralPath) shape).curveTo(45.794003, 53.766, 45.794003, 48.563, 42.615, 45.384);
        ((GeneralPath) shape).curveTo(41.026, 43.795, 38.931, 43.0, 36.835, 43.0);
        ((GeneralPath) shape).lineTo(36.835, 43.0);
        ((GeneralPath) shape).closePath();
        ((GeneralPath) shape).moveTo(31.165, 61.0);
        ((GeneralPath) shape).curveTo(30.044, 61.0, 28.995, 60.569, 28.213001, 59.787);
        ((GeneralPath) shape).curveTo(27.431, 59.005, 27.0, 57.957, 27.0, 56.835);
        ((GeneralPath) shape).curveTo(27.0, 55.712997, 27.431, 54.665, 28.213, 53.883);
        ((GeneralPath) shape).lineTo(33.884, 48.211998);
        ((GeneralPath) shape).curveTo(34.666, 47.431, 35.714, 47.0, 36.835, 47.0);
        ((GeneralPath) shape).curveTo(37.955997, 47.0, 39.004997, 47.431, 39.787, 48.213);
        ((GeneralPath) shape).curveTo(40.569, 48.995, 41.0, 50.043, 41.0, 51.165);
        ((GeneralPath) shape).curveTo(41.0, 52.286, 40.569, 53.335, 39.787, 54.117);
        ((GeneralPath) shape).lineTo(34.115997, 59.788002);
        ((GeneralPath) shape).curveTo(33.334, 60.569, 32.286, 61.0, 31.165, 61.0);
        ((GeneralPath) shape).lineTo(31.165, 61.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform15);
        g.setTransform(transform13);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform16 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform17 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Lighter diagonal bar with rounded ends, running from about (37, 51) to (51, 37) between
        // the two slots. Its outline lies 1.5 units from the centre line, for example 52.5 versus
        // the end point 51.
        paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(37.0, 52.5);
        ((GeneralPath) shape).curveTo(36.6, 52.5, 36.223, 52.344, 35.939, 52.061);
        ((GeneralPath) shape).curveTo(35.655, 51.778, 35.5, 51.401, 35.5, 51.0);
        ((GeneralPath) shape).curveTo(35.5, 50.599, 35.656, 50.223, 35.939, 49.939);
        ((GeneralPath) shape).lineTo(49.939, 35.939);
        ((GeneralPath) shape).curveTo(50.223, 35.656, 50.6, 35.5, 51.0, 35.5);
        ((GeneralPath) shape).curveTo(51.4, 35.5, 51.777, 35.656, 52.061, 35.939);
        ((GeneralPath) shape).curveTo(52.345, 36.222, 52.5, 36.599, 52.5, 37.0);
        ((GeneralPath) shape).curveTo(52.5, 37.401, 52.344, 37.777, 52.061, 38.061);
        ((GeneralPath) shape).lineTo(38.061, 52.061);
        ((GeneralPath) shape).curveTo(37.777, 52.344, 37.4, 52.5, 37.0, 52.5);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        g.setTransform(transform17);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f) * origAlpha));
        java.awt.geom.AffineTransform transform18 = g.getTransform();
        g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        // Darker edge of the bar. The inner subpath lies 1 unit and the outer 2 units from the
        // centre line, traced in opposite directions, so the filled band straddles the lighter
        // bar's 1.5-unit outline.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(51.0, 36.0);
        ((GeneralPath) shape).curveTo(51.267, 36.0, 51.518, 36.104, 51.707, 36.293);
        ((GeneralPath) shape).curveTo(51.896, 36.482, 52.0, 36.733, 52.0, 37.0);
        ((GeneralPath) shape).curveTo(52.0, 37.267, 51.896, 37.518, 51.707, 37.707);
        ((GeneralPath) shape).lineTo(37.707, 51.707);
        ((GeneralPath) shape).curveTo(37.518, 51.896, 37.267, 52.0, 37.0, 52.0);
        ((GeneralPath) shape).curveTo(36.733, 52.0, 36.482, 51.896, 36.293, 51.707);
        ((GeneralPath) shape).curveTo(36.104, 51.518, 36.0, 51.267, 36.0, 51.0);
        ((GeneralPath) shape).curveTo(36.0, 50.733, 36.104, 50.482, 36.293, 50.293);
        ((GeneralPath) shape).lineTo(50.293, 36.293);
        ((GeneralPath) shape).curveTo(50.482, 36.104, 50.733, 36.0, 51.0, 36.0);
        ((GeneralPath) shape).moveTo(51.0, 35.0);
        ((GeneralPath) shape).curveTo(50.488, 35.0, 49.977, 35.195, 49.586, 35.586);
        ((GeneralPath) shape).lineTo(35.586, 49.586);
        ((GeneralPath) shape).curveTo(34.805, 50.366997, 34.805, 51.633, 35.586, 52.413998);
        ((GeneralPath) shape).curveTo(35.977, 52.805, 36.488, 53.0, 37.0, 53.0);
        ((GeneralPath) shape).curveTo(37.512, 53.0, 38.023, 52.805, 38.414, 52.414);
        ((GeneralPath) shape).lineTo(52.414, 38.414);
        ((GeneralPath) shape).curveTo(53.195, 37.633003, 53.195, 36.367, 52.414, 35.586002);
        ((GeneralPath) shape).curveTo(52.023, 35.195, 51.512, 35.0, 51.0, 35.0);
        ((GeneralPath) shape).lineTo(51.0, 35.0);
        ((GeneralPath) shape).closePath();
        g.setPaint(paint);
        g.fill(shape);
        // Unwinds the last group and the outer nesting, ending with the caller's own transform.
        g.setTransform(transform18);
        g.setTransform(transform16);
        g.setTransform(transform1);
        g.setTransform(originalTransform);
    }

    /**
     * Left edge of the design box. paintIcon translates by its negative so that design point (6,
     * 6) lands at the icon's top-left pixel.
     */
    public static double getOrigX() {
        return 6.0;
    }

    public static double getOrigY() {
        return 6.0;
    }

    /**
     * Width of the design box: the outermost rings reach from 6 to 74, and 74 - 6 = 68. The height
     * below is the same.
     */
    public static double getOrigWidth() {
        return 68.0;
    }

    public static double getOrigHeight() {
        return 68.0;
    }

    /**
     * Until setDimension is called the icon is 68 by 68 pixels. The int casts are exact because
     * the values are 68.0.
     */
    int width = (int) getOrigWidth();
    int height = (int) getOrigHeight();

    /**
     * Reports the current height, 68 or the last height given to setDimension.
     */
    @Override
    public int getIconHeight() {
        return height;
    }

    /**
     * Reports the current width, 68 or the last width given to setDimension.
     */
    @Override
    public int getIconWidth() {
        return width;
    }

    /**
     * Stores the size without checking it, and a null dim throws NullPointerException. A zero
     * width makes paintIcon's scale factor 0, so nothing visible is drawn.
     */
    @Override
    public void setDimension(Dimension dim) {
        this.width = dim.width;
        this.height = dim.height;
    }

    /**
     * Draws the picture scaled to fit width by height, with its top-left corner at (x, y).
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the hint, clip and transform changes stay out of the caller's
        // Graphics. The copy is released by dispose at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Worked example for a 34-by-68 icon: coef1 = 34 / 68 = 0.5 and coef2 = 68 / 68 = 1.0.
        // Taking the minimum gives 0.5, so the square design shrinks to 34 by 34 and keeps its
        // shape.
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set in pixel units before scaling, so nothing can paint outside the
        // width-by-height area.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after the scale, this translation is in design units. A design point d lands at
        // x + coef * (d - 6) horizontally, and the same holds vertically.
        g2d.translate(-getOrigX(), -getOrigY());
        // Both offsets below are (68 - 68) / 2 = 0 for this square design, so neither branch moves
        // the drawing. In the 34-by-68 example the picture fills the top 34 rows.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
                g2d.translate(extraDx, 0);
            }
        }
        // Any composite that paint leaves behind belongs to the copy and is discarded when the
        // copy is disposed.
        paint(g2d);
        g2d.dispose();
    }
}
