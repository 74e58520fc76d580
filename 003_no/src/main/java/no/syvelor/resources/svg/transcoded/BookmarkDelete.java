/*
 * Draws a fixed vector icon with Java2D: a light rectangle with a darker rounded top band, rows of
 * short and long rules, and a red circle crossed by a white X over its lower-right corner. The
 * static paint method issues every fill and stroke in source coordinates spanning x 2 to 80 and y
 * 8 to 80, the box that getOrigX, getOrigY, getOrigWidth and getOrigHeight report. An instance
 * holds a target pixel size, initially 78 by 72, which setDimension replaces. paintIcon scales and
 * shifts a copy of the caller's Graphics so that box fits the size, then hands the copy to paint.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class BookmarkDelete implements NeonIcon {
    /**
     * Reports that no color filter is supported, so colors always come from the constants in
     * paint; the setter below stores nothing.
     */
    public boolean supportsColorFilter() {
        return false;
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

	/**
	 * Draws in source units with no scaling of its own, so callers must set up the transform
	 * first, as paintIcon does. On return the transform is back to the one found on entry, but the
	 * composite, paint and stroke stay as the last shape left them, which is why paintIcon passes
	 * a copy it then disposes.
	 */
	public static void paint(Graphics2D g) {
        // Shared scratch variables, reassigned for every shape below rather than declared per
        // shape.
        Shape shape = null;
        Paint paint = null;
        Stroke stroke = null;


        // Inherits the caller's opacity only when the current composite is an AlphaComposite with
        // the SRC_OVER rule; any other composite leaves 1.0. For example a caller with SRC_OVER at
        // 0.5 gets every shape drawn at 0.5, because each group multiplies origAlpha by 1.0.
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

		// Kept so the very last step can put back the exact transform found on entry, whatever the
		// nested groups did.
		AffineTransform defaultTransform = g.getTransform();

		// Each group resets the composite to SRC_OVER at origAlpha before drawing, so every shape
		// gets the same opacity.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		// Each group saves the transform before applying its own matrix and restores it
		// afterwards; since every matrix in this method is the identity, all saved values equal
		// the entry transform.
		AffineTransform previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, -0.0f, -0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                // White fill for the main body, drawn first so everything later paints over it.
                paint = new Color(255, 255, 255, 255);

        // Rectangle from x 2.5 to 77.5 and y 16.6 to 71.5 whose bottom-right corner is rounded
        // with radius 5.5 (77.5 minus 72, and 71.5 minus 66).
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(2.5, 71.5);
        ((GeneralPath) shape).lineTo(2.5, 16.6);
        ((GeneralPath) shape).lineTo(77.5, 16.6);
        ((GeneralPath) shape).lineTo(77.5, 66.0);
        ((GeneralPath) shape).curveTo(77.5, 69.033, 75.032, 71.5, 72.0, 71.5);
        ((GeneralPath) shape).lineTo(2.5, 71.5);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        // Two subpaths: the inner one runs down the right side and back along the top, the outer
        // one runs the other way round. Under GeneralPath's default non-zero winding rule only the
        // band between them is filled, giving a one-unit frame from x 2 to 78 and y 16.1 to 72.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(77.0, 17.1);
        ((GeneralPath) shape).lineTo(77.0, 66.0);
        ((GeneralPath) shape).curveTo(77.0, 68.757, 74.757, 71.0, 72.0, 71.0);
        ((GeneralPath) shape).lineTo(3.0, 71.0);
        ((GeneralPath) shape).lineTo(3.0, 17.1);
        ((GeneralPath) shape).lineTo(77.0, 17.1);
        ((GeneralPath) shape).moveTo(78.0, 16.1);
        ((GeneralPath) shape).lineTo(2.0, 16.1);
        ((GeneralPath) shape).lineTo(2.0, 72.0);
        ((GeneralPath) shape).lineTo(72.0, 72.0);
        ((GeneralPath) shape).curveTo(75.314, 72.0, 78.0, 69.314, 78.0, 66.0);
        ((GeneralPath) shape).lineTo(78.0, 16.1);
        ((GeneralPath) shape).lineTo(78.0, 16.1);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                // These consecutive restores close the nested groups opened above; with identity
                // matrices they all set the same transform.
                g.setTransform(previousTransform);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                // Light fill for the top band from y 8.5 to 17.5 with top corners rounded at
                // radius 4.5 (7 minus 2.5); it overlaps the body's top edge between y 16.6 and
                // 17.5.
                paint = new Color(200, 209, 219, 255);

        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(2.5, 17.5);
        ((GeneralPath) shape).lineTo(2.5, 13.0);
        ((GeneralPath) shape).curveTo(2.5, 10.519, 4.519, 8.5, 7.0, 8.5);
        ((GeneralPath) shape).lineTo(73.0, 8.5);
        ((GeneralPath) shape).curveTo(75.481, 8.5, 77.5, 10.519, 77.5, 13.0);
        ((GeneralPath) shape).lineTo(77.5, 17.5);
        ((GeneralPath) shape).lineTo(2.5, 17.5);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(102, 121, 143, 255);

        // Outline of the top band built the same way as the body frame, with opposite-winding
        // inner and outer subpaths, so only a one-unit ring from y 8 to 18 is filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(73.0, 9.0);
        ((GeneralPath) shape).curveTo(75.206, 9.0, 77.0, 10.794, 77.0, 13.0);
        ((GeneralPath) shape).lineTo(77.0, 17.0);
        ((GeneralPath) shape).lineTo(3.0, 17.0);
        ((GeneralPath) shape).lineTo(3.0, 13.0);
        ((GeneralPath) shape).curveTo(3.0, 10.794, 4.794, 9.0, 7.0, 9.0);
        ((GeneralPath) shape).lineTo(73.0, 9.0);
        ((GeneralPath) shape).moveTo(73.0, 8.0);
        ((GeneralPath) shape).lineTo(7.0, 8.0);
        ((GeneralPath) shape).curveTo(4.2390003, 8.0, 2.0, 10.239, 2.0, 13.0);
        ((GeneralPath) shape).lineTo(2.0, 18.0);
        ((GeneralPath) shape).lineTo(78.0, 18.0);
        ((GeneralPath) shape).lineTo(78.0, 13.0);
        ((GeneralPath) shape).curveTo(78.0, 10.239, 75.761, 8.0, 73.0, 8.0);
        ((GeneralPath) shape).lineTo(73.0, 8.0);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        // Style 0, 0 means butt caps and miter joins, so a 1-unit line at y 33.5 covers exactly y
        // 33 to 34 and x 14 to 20 without overhang at the ends.
        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(14.0f, 33.5f, 20.0f, 33.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        // The long rule on the same row starts at x 26, leaving a 6-unit gap after the short rule
        // ending at x 20.
        shape = new Line2D.Float(26.0f, 33.5f, 66.0f, 33.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(14.0f, 41.5f, 20.0f, 41.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(26.0f, 41.5f, 66.0f, 41.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        // On rows 49.5 and 57.5 only the short rules are stroked; their long counterparts are the
        // filled paths further down.
        shape = new Line2D.Float(14.0f, 49.5f, 20.0f, 49.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(14.0f, 57.5f, 20.0f, 57.5f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        // Filled bar from x 26 to about 46.8 covering y 49 to 50, the same band a 1-unit stroke at
        // y 49.5 would cover, with a curved right end near the circle's outer edge.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(46.823, 49.0);
        ((GeneralPath) shape).lineTo(26.0, 49.0);
        ((GeneralPath) shape).lineTo(26.0, 50.0);
        ((GeneralPath) shape).lineTo(46.027, 50.0);
        ((GeneralPath) shape).curveTo(46.284, 49.659, 46.549, 49.326, 46.823, 49.0);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(120, 139, 156, 255);

        // Same kind of bar for the row at y 57 to 58, stopping near x 42.66 because the circle
        // reaches further left at that height.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(42.66, 57.0);
        ((GeneralPath) shape).lineTo(26.0, 57.0);
        ((GeneralPath) shape).lineTo(26.0, 58.0);
        ((GeneralPath) shape).lineTo(42.402, 58.0);
        ((GeneralPath) shape).curveTo(42.471, 57.66, 42.574, 57.333, 42.66, 57.0);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                // Light patch over the body frame's bottom edge between x 44.47 and 54, drawn
                // after the frame so it overpaints it there.
                paint = new Color(214, 227, 237, 255);

        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(53.0, 70.0);
        ((GeneralPath) shape).lineTo(53.0, 71.0);
        ((GeneralPath) shape).lineTo(44.47, 71.0);
        ((GeneralPath) shape).lineTo(45.054, 72.0);
        ((GeneralPath) shape).lineTo(54.0, 72.0);
        ((GeneralPath) shape).lineTo(54.0, 70.0);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(214, 227, 237, 255);

        // Light patch over the frame's right edge between y 50.152 and 58.849, again overpainting
        // the frame.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(77.0, 50.152);
        ((GeneralPath) shape).lineTo(77.0, 53.906);
        ((GeneralPath) shape).lineTo(76.0, 54.878);
        ((GeneralPath) shape).lineTo(76.0, 58.849);
        ((GeneralPath) shape).lineTo(78.0, 56.906);
        ((GeneralPath) shape).lineTo(78.0, 51.715);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                // Disc centered at (62, 62) with radius 17.5 built from four cubic arcs, one per
                // quadrant.
                paint = new Color(247, 143, 143, 255);

        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(62.0, 79.5);
        ((GeneralPath) shape).curveTo(52.350998, 79.5, 44.5, 71.649, 44.5, 62.0);
        ((GeneralPath) shape).curveTo(44.5, 52.350998, 52.351, 44.5, 62.0, 44.5);
        ((GeneralPath) shape).curveTo(71.649, 44.5, 79.5, 52.351, 79.5, 62.0);
        ((GeneralPath) shape).curveTo(79.5, 71.649, 71.649, 79.5, 62.0, 79.5);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(199, 67, 67, 255);

        // Ring between radii 17 and 18 around the same center, again using opposite-winding
        // subpaths so only the band between them fills; its outer edge reaches 80, the right and
        // bottom limits of the source box.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(62.0, 45.0);
        ((GeneralPath) shape).curveTo(71.374, 45.0, 79.0, 52.626, 79.0, 62.0);
        ((GeneralPath) shape).curveTo(79.0, 71.374, 71.374, 79.0, 62.0, 79.0);
        ((GeneralPath) shape).curveTo(52.626, 79.0, 45.0, 71.374, 45.0, 62.0);
        ((GeneralPath) shape).curveTo(45.0, 52.626, 52.626, 45.0, 62.0, 45.0);
        ((GeneralPath) shape).moveTo(62.0, 44.0);
        ((GeneralPath) shape).curveTo(52.059, 44.0, 44.0, 52.059, 44.0, 62.0);
        ((GeneralPath) shape).curveTo(44.0, 71.941, 52.059, 80.0, 62.0, 80.0);
        ((GeneralPath) shape).curveTo(71.941, 80.0, 80.0, 71.941, 80.0, 62.0);
        ((GeneralPath) shape).curveTo(80.0, 52.059, 71.941, 44.0, 62.0, 44.0);
        ((GeneralPath) shape).lineTo(62.0, 44.0);
        ((GeneralPath) shape).closePath();
        
        g.setPaint(paint);
                
        g.fill(shape);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(255, 255, 255, 255);

        // Two 4-unit-wide strokes with butt caps form the X; they run diagonally between (55, 55)
        // and (69, 69) in both directions and cross at the circle's center (62, 62).
        stroke = new BasicStroke(4.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(55.0f, 69.0f, 69.0f, 55.0f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);


		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		previousTransform = g.getTransform();

                g.transform(new AffineTransform(1.0f, 0f, 0f, 1.0f, 0f, 0f));
                paint = new Color(255, 255, 255, 255);

        stroke = new BasicStroke(4.0f, 0, 0, 10.0f, null, 0.0f);
        shape = new Line2D.Float(55.0f, 55.0f, 69.0f, 69.0f);
        g.setPaint(paint);
        g.setStroke(stroke);
        g.draw(shape);

                g.setTransform(previousTransform);

                g.setTransform(previousTransform);

                // Final restore to the transform saved on entry.
                g.setTransform(defaultTransform);
    }

	/**
	 * The four bounds describe the drawn area: x from 2 to 80 (2 plus 78) and y from 8 to 80 (8
	 * plus 72).
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 8.0;
	}

	public static double getOrigWidth() {
		return 78.0;
	}

	public static double getOrigHeight() {
		return 72.0;
	}

	/**
	 * Target pixel size, starting at the source size of 78 by 72 and replaced by setDimension.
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
		// Takes the new width and height as given; paintIcon later scales the drawing to fit them.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the hint, clip, transform, composite and stroke changes made here and
		// in paint never reach the caller's Graphics; the cast fails with ClassCastException for a
		// Graphics that is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.translate(x, y);
		
		// Uniform scale is the smaller of the two ratios so the whole drawing fits without
		// distortion. For example a size of 39 by 72 gives 0.5 and 1.0, so the scale is 0.5.
		double coef1 = (double) this.width / (double) getOrigWidth();
		double coef2 = (double) this.height / (double) getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// Clipping before scaling puts the clip in device pixels, limiting output to the width by
		// height box at (x, y).
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Shifts the source origin (2, 8) to the icon's top-left corner, applied after scaling so
		// the shift is in source units.
		g2d.translate(-getOrigX(), -getOrigY());
		// When the ratios differ the drawing is offset along the roomier axis. With the 39 by 72
		// size coef1 is smaller, so extraDy is (78 minus 72) / 2 = 3 source units, 1.5 pixels at
		// scale 0.5. In the other branch extraDx is (72 minus 78) / 2 = -3.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int extraDy = (int) (((getOrigWidth() - getOrigHeight()) / 2) );
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) (((getOrigHeight() - getOrigWidth()) / 2));
				g2d.translate(extraDx, 0);
			}
		}
		// Drawing runs on the scaled copy, which is then disposed to release it.
		paint(g2d);
		g2d.dispose();
	}
}
