/*
 * Draws a fixed vector picture, a diagonal ruler with a pointed band laid across it, onto a
 * Graphics2D, and exposes it as a resizable Swing icon through the NeonIcon interface. The static
 * paint method holds all the geometry in a 76 by 76 design box whose top-left corner is (2, 2),
 * filling and stroking shapes back to front. Instances keep only a current width and height, which
 * paintIcon turns into a uniform scale factor before calling paint. The static getOrig methods are
 * the single source of the design box, shared by the size fields and the scaling math.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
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

/**
 * Stateless apart from the icon size, so one instance can be shared, but setDimension changes what
 * every holder of that instance sees.
 */
public class RulerEdit implements NeonIcon {
    /**
     * Always false, which tells callers the colours baked into paint are fixed and not filtered.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    /**
     * Deliberately ignores the filter, consistent with supportsColorFilter returning false.
     */
    public void setColorFilter(ColorFilter cf) {}

    /**
     * Paints in design units: the caller must already have scaled and translated g so that the box
     * from (2, 2) to (78, 78) maps where the icon should appear, as paintIcon does. Shapes are
     * painted in order, so later ones cover earlier ones: ruler body, ruler outline, tip pieces,
     * the round end, the long band, the short block, and the tick marks last. The transform is
     * restored on return, but the composite, paint and stroke are left as the last group set them.
     */
    public static void paint(Graphics2D g) {
        Shape shape = null;
        java.awt.Paint paint = null;
        java.awt.Stroke stroke = null;
          
        // The opacity inherited from the caller is honoured only when the current composite is a
        // SRC_OVER AlphaComposite; for example a SRC_OVER composite at 0.5 makes every shape below
        // draw at half opacity, while any other rule or composite type falls back to full opacity.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = 
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Saved so the final step can put g back exactly as it was received, undoing all the
        // nested group transforms.
        java.awt.geom.AffineTransform originalTransform = g.getTransform();
          
       // Each group repeats this pattern: reset the composite, save the transform, apply the
       // group's own transform, draw, then restore the saved transform, so no group's transform
       // leaks into the next.
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,-0.0f,-0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_0_0 = g.getTransform();
       // A -45 degree rotation plus offset: x' = 0.7071x + 0.7071y - 16.5685 and y' = -0.7071x +
       // 0.7071y + 40.
       g.transform(new AffineTransform(0.7071f,-0.7071f,0.7071f,0.7071f,-16.5685f,40.0f));
            paint = new Color(139, 183, 240, 255);
        // After the rotation above, this rectangle lies along the diagonal; its corner (29.918,
        // -2.658) maps to about (2.71, 16.97), just inside the outline corner (2, 16.966) drawn
        // next.
        shape = new java.awt.geom.Rectangle2D.Double(29.917999267578125, -2.6579999923706055, 20.165000915527344, 85.31500244140625);
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_0_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_0_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        // Two subpaths wound in opposite directions; under the default non-zero winding rule the
        // inner one becomes a hole, so the fill is a thin frame about 1.4 units wide around the
        // ruler body.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(16.966, 3.414);
        ((GeneralPath)shape).lineTo(76.586, 63.034);
        ((GeneralPath)shape).lineTo(63.034, 76.586);
        ((GeneralPath)shape).lineTo(3.4140015, 16.966);
        ((GeneralPath)shape).lineTo(16.966, 3.414);
        ((GeneralPath)shape).moveTo(16.966, 2.0);
        ((GeneralPath)shape).lineTo(2.0, 16.966);
        ((GeneralPath)shape).lineTo(63.034, 78.0);
        ((GeneralPath)shape).lineTo(78.0, 63.034);
        ((GeneralPath)shape).lineTo(16.966, 2.0);
        ((GeneralPath)shape).lineTo(16.966, 2.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_0_1);
       // Restores the transform saved before the ruler group, unwinding two nesting levels in one
       // step.
       g.setTransform(defaultTransform__0_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_1_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(245, 206, 133, 255);
        // Light filled triangle-like tip whose point reaches (5.665, 74.33), near the bottom-left
        // corner of the box.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(13.255, 56.617);
        ((GeneralPath)shape).lineTo(18.832, 51.039);
        ((GeneralPath)shape).lineTo(29.683, 60.489);
        ((GeneralPath)shape).lineTo(23.427, 66.744);
        ((GeneralPath)shape).lineTo(5.665, 74.33);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_1_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_1_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(150, 122, 68, 255);
        // Outer and inner copies of the tip outline; as with the ruler frame, the opposite winding
        // leaves only a dark rim around the light tip.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(18.856, 51.722);
        ((GeneralPath)shape).lineTo(28.95, 60.514);
        ((GeneralPath)shape).lineTo(23.142, 66.322);
        ((GeneralPath)shape).lineTo(6.616, 73.38);
        ((GeneralPath)shape).lineTo(13.676001, 56.901997);
        ((GeneralPath)shape).lineTo(18.856, 51.722);
        ((GeneralPath)shape).moveTo(18.809, 50.355);
        ((GeneralPath)shape).lineTo(12.833, 56.331);
        ((GeneralPath)shape).lineTo(4.714, 75.28);
        ((GeneralPath)shape).lineTo(23.712, 67.166);
        ((GeneralPath)shape).lineTo(30.414, 60.464);
        ((GeneralPath)shape).lineTo(18.809, 50.355);
        ((GeneralPath)shape).lineTo(18.809, 50.355);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_1_1);
       g.setTransform(defaultTransform__0_1);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_2 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_2_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(54, 64, 77, 255);
        // Small dark triangle painted over the very end of the tip, covering the corner around
        // (4.72, 75.286).
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(9.322, 64.545);
        ((GeneralPath)shape).lineTo(4.72, 75.286);
        ((GeneralPath)shape).lineTo(15.488, 70.687);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_2_0);
       g.setTransform(defaultTransform__0_2);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_3 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_3_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(247, 143, 143, 255);
        // Rounded end at the upper right, built from cubic curves centred near (67.6, 12.3); the
        // straight edge from (67.855, 22.295) back to (57.705, 12.145) is where the long band
        // below meets it.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(57.705, 12.145);
        ((GeneralPath)shape).lineTo(62.533, 7.3160005);
        ((GeneralPath)shape).curveTo(63.888, 5.9610004, 65.691, 5.2140007, 67.608, 5.2140007);
        ((GeneralPath)shape).curveTo(69.525, 5.2140007, 71.328, 5.9610004, 72.683, 7.316001);
        ((GeneralPath)shape).curveTo(75.480995, 10.114001, 75.480995, 14.668001, 72.683, 17.466);
        ((GeneralPath)shape).lineTo(67.854996, 22.295);
        ((GeneralPath)shape).lineTo(57.705, 12.145);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_3_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_3_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_3_1_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(199, 67, 67, 255);
        // Ring outline of the rounded end: the first subpath traces the inner edge, the second the
        // outer edge half a unit further out, giving an outline about one unit thick.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(67.609, 5.714);
        ((GeneralPath)shape).curveTo(69.393, 5.714, 71.069, 6.4090004, 72.33, 7.67);
        ((GeneralPath)shape).curveTo(74.933, 10.273, 74.933, 14.509001, 72.33, 17.112999);
        ((GeneralPath)shape).lineTo(67.855, 21.588);
        ((GeneralPath)shape).lineTo(58.412003, 12.1449995);
        ((GeneralPath)shape).lineTo(62.887, 7.6699996);
        ((GeneralPath)shape).curveTo(64.148, 6.409, 65.825, 5.714, 67.609, 5.714);
        ((GeneralPath)shape).moveTo(67.609, 4.714);
        ((GeneralPath)shape).curveTo(65.644005, 4.714, 63.679, 5.464, 62.18, 6.9630003);
        ((GeneralPath)shape).lineTo(56.998, 12.145);
        ((GeneralPath)shape).lineTo(67.855, 23.002);
        ((GeneralPath)shape).lineTo(73.037, 17.82);
        ((GeneralPath)shape).curveTo(76.035, 14.822, 76.035, 9.9609995, 73.037, 6.9629993);
        ((GeneralPath)shape).lineTo(73.037, 6.9629993);
        ((GeneralPath)shape).curveTo(71.538, 5.464, 69.573, 4.714, 67.609, 4.714);
        ((GeneralPath)shape).lineTo(67.609, 4.714);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_3_1_0);
       g.setTransform(defaultTransform__0_3_1);
       g.setTransform(defaultTransform__0_3);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_4 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_4_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(255, 238, 163, 255);
        // Long band running diagonally from near (13.9, 56) to (58, 11.8) and (68.2, 21.9); its
        // scalloped lower edge meets the tip, and because it is drawn after the ruler it covers
        // the ruler where they cross.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(24.167, 66.004);
        ((GeneralPath)shape).curveTo(24.075, 65.52, 23.875, 64.965, 23.46, 64.478);
        ((GeneralPath)shape).curveTo(22.855999, 63.770996, 21.953999, 63.371998, 20.771, 63.288998);
        ((GeneralPath)shape).curveTo(20.536, 60.544, 18.302, 59.538, 16.787, 59.331997);
        ((GeneralPath)shape).curveTo(16.608, 57.199997, 15.188001, 56.269997, 13.913, 55.958996);
        ((GeneralPath)shape).lineTo(58.07, 11.774);
        ((GeneralPath)shape).lineTo(68.219, 21.924);
        ((GeneralPath)shape).lineTo(24.167, 66.004);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_4_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_4_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_4_1_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(186, 155, 72, 255);
        // Outline ring for the band, built the same way as the other outlines from an inner and an
        // outer subpath.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(58.07, 12.482);
        ((GeneralPath)shape).lineTo(67.513, 21.925);
        ((GeneralPath)shape).lineTo(24.403, 65.06);
        ((GeneralPath)shape).curveTo(24.271, 64.753, 24.089, 64.444, 23.84, 64.153);
        ((GeneralPath)shape).curveTo(23.22, 63.426, 22.342001, 62.984, 21.220001, 62.831);
        ((GeneralPath)shape).curveTo(20.819002, 60.297, 18.808, 59.224003, 17.240002, 58.902);
        ((GeneralPath)shape).curveTo(16.976002, 57.175, 15.942001, 56.218002, 14.838001, 55.739);
        ((GeneralPath)shape).lineTo(58.07, 12.482);
        ((GeneralPath)shape).moveTo(58.07, 11.067);
        ((GeneralPath)shape).lineTo(12.833, 56.331);
        ((GeneralPath)shape).curveTo(12.833, 56.331, 12.848001, 56.33, 12.875, 56.33);
        ((GeneralPath)shape).curveTo(13.27, 56.33, 16.305, 56.439003, 16.305, 59.792);
        ((GeneralPath)shape).curveTo(16.305, 59.792, 20.291, 59.916, 20.291, 63.772);
        ((GeneralPath)shape).curveTo(24.256, 63.772, 23.712, 67.166, 23.712, 67.166);
        ((GeneralPath)shape).lineTo(68.927, 21.924);
        ((GeneralPath)shape).lineTo(58.07, 11.067);
        ((GeneralPath)shape).lineTo(58.07, 11.067);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_4_1_0);
       g.setTransform(defaultTransform__0_4_1);
       g.setTransform(defaultTransform__0_4);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_5 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_5_0 = g.getTransform();
       // Another -45 degree rotation with its own offset: the rectangle corner (57.161, 10.263)
       // maps to about (53.67, 16.18), matching the left corner of the outline that follows.
       g.transform(new AffineTransform(0.7071f,-0.7071f,0.7071f,0.7071f,5.9924f,49.3464f));
            paint = new Color(217, 231, 245, 255);
        // Light short block covering the joint between the band and the rounded end.
        shape = new java.awt.geom.Rectangle2D.Double(57.1609992980957, 10.262999534606934, 10.79699993133545, 14.354000091552734);
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_5_0);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_5_1 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_5_1_0 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(120, 139, 156, 255);
        // Grey outline for that short block: inner square from (61.302, 9.255), outer from
        // (61.302, 7.841), again leaving only the ring between them filled.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath)shape).moveTo(61.302, 9.255);
        ((GeneralPath)shape).lineTo(70.744995, 18.698);
        ((GeneralPath)shape).lineTo(63.817993, 25.625);
        ((GeneralPath)shape).lineTo(54.374992, 16.182);
        ((GeneralPath)shape).lineTo(61.302, 9.255);
        ((GeneralPath)shape).moveTo(61.302, 7.841);
        ((GeneralPath)shape).lineTo(52.961, 16.182);
        ((GeneralPath)shape).lineTo(63.818, 27.039);
        ((GeneralPath)shape).lineTo(72.159, 18.698);
        ((GeneralPath)shape).lineTo(61.302, 7.841);
        ((GeneralPath)shape).lineTo(61.302, 7.841);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
       g.fill(shape);
       g.setTransform(defaultTransform__0_5_1_0);
       g.setTransform(defaultTransform__0_5_1);
       g.setTransform(defaultTransform__0_5);
       // ruler tick marks
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_6 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        // One-unit stroke with butt caps and miter joins (constants 0 and 0), miter limit 10 and
        // no dash pattern; each tick rebuilds the same stroke and the same colour as the ruler
        // outline.
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        // Ticks run across the ruler at 45 degrees and alternate long and short: this one spans
        // about 7.7 units, the next (27.45, 14.55 to 24.398, 17.602) about 4.3.
        shape = new java.awt.geom.Line2D.Float(22.021f, 9.122f, 16.592f, 14.55f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_6);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_7 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(27.45f, 14.55f, 24.398f, 17.602f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_7);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_8 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(32.878f, 19.979f, 27.45f, 25.408f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_8);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_9 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(38.307f, 25.408f, 35.255f, 28.459f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_9);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_10 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        // The series jumps from the fourth tick (x + y about 63.7) to this one (x + y about 96.3),
        // leaving clear the stretch where the band, bounded by x + y about 70 and 90, crosses the
        // ruler.
        shape = new java.awt.geom.Line2D.Float(54.592f, 41.693f, 51.541f, 44.745f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_10);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_11 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(60.021f, 47.122f, 54.592f, 52.55f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_11);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_12 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(65.45f, 52.55f, 62.398f, 55.602f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_12);
       g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
       java.awt.geom.AffineTransform defaultTransform__0_13 = g.getTransform();
       g.transform(new AffineTransform(1.0f,0f,0f,1.0f,0.0f,0.0f));
            paint = new Color(78, 122, 181, 255);
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new java.awt.geom.Line2D.Float(70.878f, 57.979f, 65.45f, 63.408f);
        g.setPaint(paint);
        g.setStroke(stroke);
       g.draw(shape);
       g.setTransform(defaultTransform__0_13);
       // Unwinds the outermost group, then returns to the transform the caller passed in.
       g.setTransform(defaultTransform__0);
       g.setTransform(originalTransform);
    }
        
    /**
     * Left edge of the design box; paintIcon translates by its negative so design x = 2 lands on
     * the icon's left edge.
     */
    public static double getOrigX() {
        return 2.0;
    }
        
    public static double getOrigY() {
        return 2.0;
    }
        
    /**
     * Design width and height are both 76, so the box is square and the centring offsets in
     * paintIcon always come out 0.
     */
    public static double getOrigWidth() {
        return 76.0;
    }
        
    public static double getOrigHeight() {
        return 76.0;
    }
        
        /**
         * Current icon size in pixels, starting at the design size of 76 by 76 and replaced by
         * setDimension.
         */
        int width = (int)getOrigWidth();
        int height = (int)getOrigHeight();
    
        @Override
        public int getIconHeight() {
    	return height;
        }

        @Override
        public int getIconWidth() {
    	return width;
        }

        /**
         * Takes the new size as given with no checks; a null dimension throws, and a zero width or
         * height makes paintIcon scale by 0 so nothing visible is drawn.
         */
        @Override
        public void setDimension(Dimension newDimension) {
    	width = newDimension.width;
    	height = newDimension.height;
        }
    
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Drawing goes through a copy of the graphics so the hint, translation, clip and scale
            // set here, and whatever paint leaves behind, do not reach the caller's Graphics.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
        	    RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.translate(x, y);
    
    	// Separate scale factors for each axis; taking the smaller keeps the picture undistorted
    	// and wholly inside the icon, for example 38 by 76 gives 0.5 and 1.0, so coef is 0.5 and
    	// the picture is 38 by 38.
    	double coef1 = (double) this.width / getOrigWidth();
    	double coef2 = (double) this.height / getOrigHeight();
    	double coef = Math.min(coef1, coef2);
            // The clip is set before scaling, so it is in icon pixels and keeps the picture within
            // the requested width and height.
            g2d.clipRect(0, 0, this.width, this.height);
            g2d.scale(coef, coef);
            // Applied after the scale, so the shift is in design units: design point (2, 2)
            // becomes the icon's top-left corner.
            g2d.translate(-getOrigX(), -getOrigY());
            // Centring step for the axis with spare room; with the square design box both offsets
            // compute to 0, so a non-square icon shows the picture against its top-left edge, as
            // in the 38 by 76 example.
            if (coef1 != coef2) {
        	if (coef1 < coef2) {
        	    int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
        	    g2d.translate(0, extraDy);
        	} else {
        	    int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
        	    g2d.translate(extraDx, 0);
        	}
            }
            // paint changes only the copy's state; disposing it afterwards frees that copy and
            // leaves the caller's graphics untouched.
            paint(g2d);
            g2d.dispose();
        }
}
