/*
 * Draws a fixed picture built from filled rectangles, ellipses and paths, and offers it as an icon
 * that can be resized. The static paint method fills every shape in picture units onto a given
 * Graphics2D, one after another, so later fills cover earlier ones where they overlap. An instance
 * holds only a target width and height. paintIcon copies the caller's graphics, scales the picture
 * evenly so its bounding box fits that size, shifts the box's corner to the icon origin and then
 * calls paint. The getOrig methods supply that bounding box, and the scale and shift in paintIcon
 * depend on it.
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
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * The drawing is static and shared by all instances. The only per-instance state is the width and
 * height set through setDimension, so icons of two different sizes need two instances or a
 * setDimension call between paints.
 */
public class Ship implements NeonIcon {

    /**
     * Reports that colour filters are not supported, so the picture is drawn only in the fixed
     * Color constants used in paint.
     */
    @Override
    public boolean supportsColorFilter() {
        return false;
    }
    /**
     * Discards the filter, matching supportsColorFilter returning false. No state changes.
     */
    @Override
    public void setColorFilter(NeonIcon.ColorFilter cf) {
        // no-op
    }

    /**
     * Draws in the picture's own coordinates without any scaling. In those coordinates x spans
     * about 0.965 to 79.036 and y spans 2 to 78. A caller who wants a given pixel size must set up
     * the transform first, as paintIcon does. Every shape is filled in order and none is stroked.
     * Only the transform is restored at the end; the composite and paint stay as the last shape
     * set them.
     */
    public static void paint(Graphics2D g) {
        // Reused for each shape in turn. Each drawing block assigns both paint and shape before it
        // fills.
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;

        // Opacity starts at 1. If the incoming composite is a SRC_OVER AlphaComposite, its alpha
        // is kept instead, so a caller that sets alpha 0.5 first gets the whole picture at half
        // opacity. Any other composite or rule falls back to full opacity.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Saved so that the final setTransform can put the caller's transform back after all the
        // nested groups.
        AffineTransform originalTransform = g.getTransform();

        // Every group reinstalls SRC_OVER at the starting alpha times a factor of 1, so each shape
        // is drawn at the caller's opacity. For example, a starting alpha of 0.5 stays 0.5.
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        // Every group follows the same pattern: save the current transform, concatenate the
        // group's matrix, draw, then restore the saved transform. All the matrices here are the
        // identity, so the transform does not actually change. The save and restore pairs must
        // stay balanced if any matrix is edited to move a group.
        AffineTransform transform1 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, -0.0, -0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform2 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Thin rectangle covering x 38 to 42 and y 2 to 14. Its top edge at y 2 is the highest
        // point drawn, which is the value getOrigY returns.
        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(38.0, 2.0, 4.0, 12.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform2);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform3 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform4 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform5 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Light fill of a stepped outline covering x 14.5 to 65.5 and y 8.5 to 43.5. It is filled
        // first, so the darker outline drawn next sits on top of its edges.
        paint = new Color(194, 232, 255, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.5, 43.5);
        ((GeneralPath)shape).lineTo(14.5, 16.5);
        ((GeneralPath)shape).lineTo(22.5, 16.5);
        ((GeneralPath)shape).lineTo(22.5, 8.5);
        ((GeneralPath)shape).lineTo(57.5, 8.5);
        ((GeneralPath)shape).lineTo(57.5, 16.5);
        ((GeneralPath)shape).lineTo(65.5, 16.5);
        ((GeneralPath)shape).lineTo(65.5, 43.5);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        // Unwinds the nested groups innermost first, the reverse of the order in which their
        // transforms were saved.
        g.setTransform(transform5);

        g.setTransform(transform4);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform6 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform7 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Made of two subpaths, an inner one and an outer one, that wind in opposite directions.
        // Under GeneralPath's default non-zero rule, only the band about one unit wide between
        // them is filled. For example, the point (40, 30) lies inside both subpaths and stays
        // unpainted, while (40, 8.5) lies only inside the outer one and is painted.
        paint = new Color(116, 150, 196, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(57.0, 9.0);
        ((GeneralPath)shape).lineTo(57.0, 16.0);
        ((GeneralPath)shape).lineTo(57.0, 17.0);
        ((GeneralPath)shape).lineTo(58.0, 17.0);
        ((GeneralPath)shape).lineTo(65.0, 17.0);
        ((GeneralPath)shape).lineTo(65.0, 43.0);
        ((GeneralPath)shape).lineTo(15.0, 43.0);
        ((GeneralPath)shape).lineTo(15.0, 17.0);
        ((GeneralPath)shape).lineTo(22.0, 17.0);
        ((GeneralPath)shape).lineTo(23.0, 17.0);
        ((GeneralPath)shape).lineTo(23.0, 16.0);
        ((GeneralPath)shape).lineTo(23.0, 9.0);
        ((GeneralPath)shape).lineTo(57.0, 9.0);
        ((GeneralPath)shape).moveTo(58.0, 8.0);
        ((GeneralPath)shape).lineTo(22.0, 8.0);
        ((GeneralPath)shape).lineTo(22.0, 16.0);
        ((GeneralPath)shape).lineTo(14.0, 16.0);
        ((GeneralPath)shape).lineTo(14.0, 44.0);
        ((GeneralPath)shape).lineTo(66.0, 44.0);
        ((GeneralPath)shape).lineTo(66.0, 16.0);
        ((GeneralPath)shape).lineTo(58.0, 16.0);
        ((GeneralPath)shape).lineTo(58.0, 8.0);
        ((GeneralPath)shape).lineTo(58.0, 8.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform7);

        g.setTransform(transform6);

        g.setTransform(transform3);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform8 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // First of three 4-by-4 squares in one colour at y 16, placed at x 38, 46 and 30. They do
        // not overlap, so their order has no visible effect.
        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(38.0, 16.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform8);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform9 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(46.0, 16.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform9);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform10 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(30.0, 16.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform10);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform11 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        // Second row of 4-by-4 squares at y 24, placed at x 22, 46, 54, 30 and 38, each in its own
        // group with identical settings.
        shape = new Rectangle2D.Double(22.0, 24.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform11);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform12 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(46.0, 24.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform12);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform13 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(54.0, 24.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform13);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform14 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(30.0, 24.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform14);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform15 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(116, 150, 196, 255);
        shape = new Rectangle2D.Double(38.0, 24.0, 4.0, 4.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform15);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform16 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform17 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Body fill. Its edge runs from (8.5, 75.5) up to (8.5, 51.871), out to a point near (3,
        // 42), and round two curves. It then rises to a peak at (40, 30.504), mirrors the same
        // shape on the right and closes along y 75.5.
        paint = new Color(200, 209, 219, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(8.5, 75.5);
        ((GeneralPath)shape).lineTo(8.5, 51.871);
        ((GeneralPath)shape).lineTo(3.0289998, 41.954998);
        ((GeneralPath)shape).curveTo(2.337, 40.537, 2.3679998,
                38.899998, 3.1249998, 37.487);
        ((GeneralPath)shape).curveTo(3.8819997, 36.072998, 5.229, 35.141,
                6.818, 34.929);
        ((GeneralPath)shape).lineTo(40.0, 30.504);
        ((GeneralPath)shape).lineTo(73.184, 34.929);
        ((GeneralPath)shape).curveTo(74.773994, 35.141003, 76.119995, 36.073,
                76.876, 37.485);
        ((GeneralPath)shape).curveTo(77.634, 38.898, 77.665, 40.535,
                76.962, 41.976);
        ((GeneralPath)shape).lineTo(71.5, 51.871);
        ((GeneralPath)shape).lineTo(71.5, 75.5);
        ((GeneralPath)shape).lineTo(8.5, 75.5);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform17);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform18 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform19 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Darker outline of the body, built like the earlier ring: an inner and an outer subpath
        // of opposite winding leave a band about one unit wide. The outer curves reach x 0.965 and
        // x 79.036 through their control points, and those two values set getOrigX and
        // getOrigWidth.
        paint = new Color(102, 121, 143, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(40.0, 31.009);
        ((GeneralPath)shape).lineTo(73.118, 35.425);
        ((GeneralPath)shape).curveTo(74.546, 35.614998, 75.755, 36.453,
                76.436, 37.722);
        ((GeneralPath)shape).curveTo(77.113, 38.985, 77.144, 40.446,
                76.522995, 41.735);
        ((GeneralPath)shape).lineTo(71.12399, 51.516);
        ((GeneralPath)shape).lineTo(71.0, 51.742);
        ((GeneralPath)shape).lineTo(71.0, 52.0);
        ((GeneralPath)shape).lineTo(71.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 52.0);
        ((GeneralPath)shape).lineTo(9.0, 51.742);
        ((GeneralPath)shape).lineTo(8.876, 51.516);
        ((GeneralPath)shape).lineTo(3.49, 41.758);
        ((GeneralPath)shape).curveTo(2.858, 40.463, 2.885,
                38.992, 3.566, 37.723);
        ((GeneralPath)shape).curveTo(4.2469997, 36.453, 5.456,
                35.614998, 6.884, 35.425);
        ((GeneralPath)shape).lineTo(40.0, 31.009);
        ((GeneralPath)shape).moveTo(40.0, 30.0);
        ((GeneralPath)shape).lineTo(6.752, 34.433);
        ((GeneralPath)shape).curveTo(3.0789998, 34.923, 0.9649997,
                38.866997, 2.592, 42.196);
        ((GeneralPath)shape).lineTo(8.0, 52.0);
        ((GeneralPath)shape).lineTo(8.0, 76.0);
        ((GeneralPath)shape).lineTo(72.0, 76.0);
        ((GeneralPath)shape).lineTo(72.0, 52.0);
        ((GeneralPath)shape).lineTo(77.411, 42.196);
        ((GeneralPath)shape).curveTo(79.036, 38.867, 76.922005,
                34.923, 73.25, 34.434);
        ((GeneralPath)shape).lineTo(40.0, 30.0);
        ((GeneralPath)shape).lineTo(40.0, 30.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform19);

        g.setTransform(transform18);

        g.setTransform(transform16);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform20 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Lighter fill of the body's left half only. It follows the inner edge of the outline from
        // (40, 31.009) round to (9, 75) and closes up the line x = 40, so the right half keeps the
        // colour of the body fill.
        paint = new Color(214, 223, 235, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(40.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 52.0);
        ((GeneralPath)shape).lineTo(9.0, 51.742);
        ((GeneralPath)shape).lineTo(8.876, 51.516);
        ((GeneralPath)shape).lineTo(3.49, 41.758);
        ((GeneralPath)shape).curveTo(2.858, 40.463, 2.885,
                38.992, 3.566, 37.723);
        ((GeneralPath)shape).curveTo(4.2469997, 36.454, 5.456, 35.616, 6.884, 35.425);
        ((GeneralPath)shape).lineTo(40.0, 31.009);
        ((GeneralPath)shape).lineTo(40.0, 75.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform20);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform21 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Two 6-by-8 ellipses covering x 56 to 62 and x 18 to 24, both at y 42 to 50, drawn over
        // the body fills.
        paint = new Color(102, 121, 143, 255);
        shape = new Ellipse2D.Double(56.0, 42.0, 6.0, 8.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform21);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform22 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        paint = new Color(102, 121, 143, 255);
        shape = new Ellipse2D.Double(18.0, 42.0, 6.0, 8.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform22);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform23 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform24 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Band fill covering x 8.5 to 71.5 and y 56.5 to 75.5, drawn over the lower part of the
        // body.
        paint = new Color(247, 143, 143, 255);
        shape = new Rectangle2D.Double(8.5, 56.5,
                63.0, 19.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform24);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform25 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform26 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Outline ring of the band, one unit wide, formed in the same way as the other rings: an
        // inner rectangle drawn clockwise and an outer one drawn anticlockwise on screen.
        paint = new Color(199, 67, 67, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(71.0, 57.0);
        ((GeneralPath)shape).lineTo(71.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 75.0);
        ((GeneralPath)shape).lineTo(9.0, 57.0);
        ((GeneralPath)shape).lineTo(71.0, 57.0);
        ((GeneralPath)shape).moveTo(72.0, 56.0);
        ((GeneralPath)shape).lineTo(8.0, 56.0);
        ((GeneralPath)shape).lineTo(8.0, 76.0);
        ((GeneralPath)shape).lineTo(72.0, 76.0);
        ((GeneralPath)shape).lineTo(72.0, 56.0);
        ((GeneralPath)shape).lineTo(72.0, 56.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform26);

        g.setTransform(transform25);

        g.setTransform(transform23);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform27 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform28 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Repaints x 10 to 71 and y 56 to 76 in the band colour. This covers the ring's top and
        // bottom edges across that span, so the ring stays visible only where x is below 10 or
        // above 71.
        paint = new Color(247, 143, 143, 255);
        shape = new Rectangle2D.Double(10.0, 56.0,
                61.0, 20.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform28);

        g.setTransform(transform27);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform29 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform30 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Lighter tint over the band's left half, x 9 to 40, matching the left-and-right split
        // used for the body.
        paint = new Color(247, 173, 173, 255);
        shape = new Rectangle2D.Double(9.0, 56.0,
                31.0, 20.0);
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform30);

        g.setTransform(transform29);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform31 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Fill with a wavy top spanning the full width, x 2 to 78. Each curve covers 10 units of x
        // and alternates between y 62 and y 64, and the fill reaches down to y 78. It is drawn
        // late, so it covers the lower part of the band and the body. The bottom at y 78 minus the
        // top at y 2 gives the height of 76 returned by getOrigHeight.
        paint = new Color(139, 183, 240, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(2.0, 78.0);
        ((GeneralPath)shape).lineTo(78.0, 78.0);
        ((GeneralPath)shape).lineTo(78.0, 63.755);
        ((GeneralPath)shape).curveTo(75.384, 63.227, 72.296, 62.0, 70.0, 62.0);
        ((GeneralPath)shape).curveTo(67.083, 62.0, 62.875, 64.0, 60.0, 64.0);
        ((GeneralPath)shape).curveTo(57.125, 64.0, 52.917, 62.0, 50.0, 62.0);
        ((GeneralPath)shape).curveTo(47.083, 62.0, 42.875, 64.0, 40.0, 64.0);
        ((GeneralPath)shape).curveTo(37.125, 64.0, 32.917, 62.0, 30.0, 62.0);
        ((GeneralPath)shape).curveTo(27.083, 62.0, 22.875, 64.0, 20.0, 64.0);
        ((GeneralPath)shape).curveTo(17.125, 64.0, 12.917, 62.0, 10.0, 62.0);
        ((GeneralPath)shape).curveTo(7.704, 62.0, 4.616, 63.227, 2.0, 63.755);
        ((GeneralPath)shape).lineTo(2.0, 78.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform31);

        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (origAlpha * 1.0f)));

        AffineTransform transform32 = g.getTransform();
        g.transform(new AffineTransform(
                1.0, 0.0, 0.0, 1.0, 0.0, 0.0));

        // Darker wavy line on top of that fill. The path follows the same wave leftwards from (70,
        // 62), steps down one unit at x 2, and returns rightwards one unit lower. It then steps
        // back up at x 78, enclosing a strip one unit thick.
        paint = new Color(78, 122, 181, 255);
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(70.0, 62.0);
        ((GeneralPath)shape).curveTo(67.083, 62.0, 62.875, 64.0, 60.0, 64.0);
        ((GeneralPath)shape).curveTo(57.125, 64.0, 52.917, 62.0, 50.0, 62.0);
        ((GeneralPath)shape).curveTo(47.083, 62.0, 42.875, 64.0, 40.0, 64.0);
        ((GeneralPath)shape).curveTo(37.125, 64.0, 32.917, 62.0, 30.0, 62.0);
        ((GeneralPath)shape).curveTo(27.083, 62.0, 22.875, 64.0, 20.0, 64.0);
        ((GeneralPath)shape).curveTo(17.125, 64.0, 12.917, 62.0, 10.0, 62.0);
        ((GeneralPath)shape).curveTo(7.704, 62.0, 4.616, 63.227, 2.0, 63.755);
        ((GeneralPath)shape).lineTo(2.0, 64.755005);
        ((GeneralPath)shape).curveTo(4.616, 64.227, 7.704, 63.0, 10.0, 63.0);
        ((GeneralPath)shape).curveTo(12.917, 63.0, 17.125, 65.0, 20.0, 65.0);
        ((GeneralPath)shape).curveTo(22.875, 65.0, 27.083, 63.0, 30.0, 63.0);
        ((GeneralPath)shape).curveTo(32.917, 63.0, 37.125, 65.0, 40.0, 65.0);
        ((GeneralPath)shape).curveTo(42.875, 65.0, 47.083, 63.0, 50.0, 63.0);
        ((GeneralPath)shape).curveTo(52.917, 63.0, 57.125, 65.0, 60.0, 65.0);
        ((GeneralPath)shape).curveTo(62.875, 65.0, 67.083, 63.0, 70.0, 63.0);
        ((GeneralPath)shape).curveTo(72.296, 63.0, 75.384, 64.227, 78.0, 64.755);
        ((GeneralPath)shape).lineTo(78.0, 63.754997);
        ((GeneralPath)shape).curveTo(75.384, 63.227, 72.296, 62.0, 70.0, 62.0);
        ((GeneralPath)shape).closePath();
        g.setPaint(paint);
        g.fill(shape);

        g.setTransform(transform32);

        // Restores the transform saved at the start of the outermost group.
        g.setTransform(transform1);

        // Puts back the caller's transform. The composite and paint keep the values set for the
        // last shape; paintIcon avoids carrying them over by drawing on a copy that it disposes.
        g.setTransform(originalTransform);
    }

    /**
     * Returns the X of the bounding box of the original SVG image.
     *
     * @return The X of the bounding box of the original SVG image.
     */
    public static double getOrigX() {
        // 0.965 is the smallest x among all path points, a control point of the left curve of the
        // body outline. paintIcon shifts by its negation so that this edge lands on the icon's
        // left side.
        return 0.9649996757507324;
    }

    /**
     * Returns the Y of the bounding box of the original SVG image.
     *
     * @return The Y of the bounding box of the original SVG image.
     */
    public static double getOrigY() {
        // Matches the top of the thin rectangle at y 2. paintIcon shifts up by this amount so the
        // picture starts at the icon's top.
        return 2.0;
    }

    /**
     * Returns the width of the bounding box of the original SVG image.
     *
     * @return The width of the bounding box of the original SVG image.
     */
    public static double getOrigWidth() {
        // The rightmost point, 79.036, minus the leftmost, 0.965, gives 78.071. paintIcon divides
        // the icon width by this to get its horizontal ratio.
        return 78.07100677490234;
    }

    /**
     * Returns the height of the bounding box of the original SVG image.
     *
     * @return The height of the bounding box of the original SVG image.
     */
    public static double getOrigHeight() {
        // The bottom of the wave fill at y 78 minus the top at y 2 gives 76.
        return 76.0;
    }

    /**
     * The current width of this icon.
     */
    int width = (int)getOrigWidth();

    /**
     * The current height of this icon.
     */
    int height = (int)getOrigHeight();

    /**
     * Returns the current height of this icon.
     *
     * @return The current height of this icon.
     */
    @Override
    public int getIconHeight() {
        // Returns the height last stored by setDimension, or 76 before any call.
        return height;
    }

    /**
     * Returns the current width of this icon.
     *
     * @return The current width of this icon.
     */
    @Override
    public int getIconWidth() {
        // Returns the width last stored by setDimension, or 78 before any call, which is 78.071
        // truncated by the int cast.
        return width;
    }

    /**
     * Sets the dimension of this icon.
     *
     * @param newDimension The dimension of the icon.
     */
    @Override
    public void setDimension(Dimension newDimension) {
        // Stores both sizes exactly as given, with no range check. paintIcon reads them on every
        // call, so a new size takes effect at the next repaint. A null argument throws
        // NullPointerException when its width is read.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    /**
     * Paints the icon, scaled to fit the current dimension.
     *
     * @param c The component for which this icon is being painted.
     * @param g The graphics context.
     * @param x The X of the icon.
     * @param y The Y of the icon.
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Draws on a copy, so the hint, clip and transforms set below do not reach the caller's
        // Graphics. The cast throws ClassCastException if g is not a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // Moves the origin to the icon's top-left corner, so the clip and the scale below are
        // measured from there.
        g2d.translate(x, y);
        // Takes the smaller of the two ratios so the whole box fits with the same scale on both
        // axes. For a 32-by-32 icon, 32 / 78.071 is about 0.410 and 32 / 76 is about 0.421. The
        // scale is therefore about 0.410, and the picture ends up about 31.2 pixels high.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before the scale, so it is in pixels: exactly width by height from the
        // icon origin.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after the scale, so this shift is in picture units. It maps the box corner
        // (0.965, 2) onto the icon origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // When the ratios differ, one extra shift is applied in picture units, computed only from
        // the bounding box and not from the icon size. With the default 78 by 76, coef1 is about
        // 0.9991 and coef2 is 1, so coef1 is smaller. extraDy is then (int)((78.071 − 76) / 2),
        // which is (int)1.036, or 1.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight())
                        / 2);
                g2d.translate(0, extraDy);
            } else {
                // The int cast truncates toward zero: (int)((76 − 78.071) / 2) is (int)(−1.036),
                // giving −1, a shift of one unit to the left.
                int extraDx = (int) ((getOrigHeight() - getOrigWidth())
                        / 2);
                g2d.translate(extraDx, 0);
            }
        }
        // The copy inherits g's composite, so paint reads the caller's alpha from it as the
        // starting opacity.
        paint(g2d);

        // Releases the copy along with its clip, hint and transforms, leaving the caller's g as it
        // was.
        g2d.dispose();
    }
}
