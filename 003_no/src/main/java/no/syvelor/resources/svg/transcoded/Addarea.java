/*
 * Draws a fixed vector icon with Java2D and exposes it through the NeonIcon interface, so it can
 * be sized and painted like any Swing icon. The static paint method holds all the geometry,
 * emitting strokes and filled shapes in a fixed order in a coordinate space whose bounds the
 * getOrig methods report. paintIcon makes a scratch copy of the caller's Graphics, scales that
 * space uniformly to fit the size last given to setDimension, and then calls paint. The only
 * per-instance state is the target width and height, which start at the truncated bounding-box
 * size.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Instances hold only the requested pixel size; all drawing data lives in static code, so every
 * instance paints the same shapes.
 */
public class Addarea implements NeonIcon  {
	@Override
    public boolean supportsColorFilter() {
        // Returning false reports that color filters are not applied, which matches the empty
        // setColorFilter below.
        return false;
    }

	/**
	 * Accepts and discards the filter; paint always uses the fixed colors below.
	 */
	@Override
    public void setColorFilter(org.pushingpixels.neon.api.icon.NeonIcon.ColorFilter colorFilter) {
    }

    /**
     * Draws in the icon's own coordinate space, roughly x 3 to 80 and y 3 to 78, and does no
     * scaling of its own, so callers must set up any transform first, as paintIcon does. Shapes
     * are painted in order, so later ones cover earlier ones where they overlap.
     */
    public static void paint(Graphics2D g) {
    	Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

    	// Opacity inherited from the caller: if the Graphics already has a SRC_OVER AlphaComposite
    	// at 0.5, every shape below is painted at 0.5. Any other composite or rule falls back to
    	// 1.0, which is fully opaque.
    	float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
				(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Saved so the caller's transform is put back at the end, after the nested saves below
		// have been unwound.
		AffineTransform savedTransform = g.getTransform();
    	// Each shape resets the composite to SRC_OVER at the inherited alpha. Every color here has
    	// alpha 255, so the visible opacity comes from the caller alone.
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform1 = g.getTransform();
    	// This is an identity matrix, so the coordinate space is unchanged. Each such transform is
    	// paired with a saved copy that is restored once its shapes are drawn.
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform2 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(78, 122, 181, 255);
		// The stroke is width 1 with cap 1 (CAP_ROUND) and join 0 (JOIN_MITER), a miter limit of
		// 10 and no dash pattern.
		stroke = new BasicStroke(1.0f, 1, 0, 10.0f, null, 0.0f);
		// This is an open path of cubic curves, so it is stroked with draw rather than filled.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20.5, 77.5);
		((GeneralPath) shape).curveTo(20.5, 77.5, 5.5, 77.23, 5.5, 69.278);
		((GeneralPath) shape).curveTo(5.5, 64.022, 13.5, 61.333, 13.5, 57.5);
		((GeneralPath) shape).curveTo(13.5, 51.674, 3.5, 49.626, 3.5, 41.5);
		((GeneralPath) shape).curveTo(3.3470001, 23.715, 41.5, 3.5, 41.5, 3.5);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
    	// Restoring this save before the next shape keeps each shape's transform from compounding
    	// with the previous one.
    	g.setTransform(savedTransform2);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform3 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(54, 64, 77, 255);
		// This is a closed outline filled with the current paint; the stroke set earlier plays no
		// part in fills.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.0, 72.494);
		((GeneralPath) shape).lineTo(23.506, 70.0);
		((GeneralPath) shape).lineTo(18.517, 74.989);
		((GeneralPath) shape).curveTo(17.828001, 75.678, 17.828001, 76.795, 18.517, 77.483);
		((GeneralPath) shape).lineTo(18.517, 77.483);
		((GeneralPath) shape).curveTo(19.206, 78.172005, 20.323, 78.172005, 21.011, 77.483);
		((GeneralPath) shape).lineTo(26.0, 72.494);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform3);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform4 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(139, 117, 161, 255);
		// The width matches the first stroke, but cap 0 (CAP_BUTT) makes the ends of this open
		// path stop square at their endpoints.
		stroke = new BasicStroke(1.0f, 0, 0, 10.0f, null, 0.0f);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(63.315, 22.196);
		((GeneralPath) shape).lineTo(62.05, 20.931);
		((GeneralPath) shape).curveTo(60.510998, 19.392, 57.966, 19.583, 56.676, 21.335);
		((GeneralPath) shape).curveTo(53.233997, 26.008, 49.914997, 31.401, 48.211, 33.105);
		((GeneralPath) shape).curveTo(45.009, 36.307, 40.161, 32.568, 40.161, 32.568);
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
    	g.setTransform(savedTransform4);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform5 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform6 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(220, 213, 242, 255);
		// The light fill is painted first. The next shape is drawn over it along nearly the same
		// edges, which gives it a border.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(20.619, 72.75);
		((GeneralPath) shape).curveTo(20.793999, 71.273, 22.109999, 62.729, 29.712, 55.127);
		((GeneralPath) shape).lineTo(43.086, 41.753);
		((GeneralPath) shape).lineTo(49.116997, 58.043);
		((GeneralPath) shape).lineTo(40.871998, 66.288);
		((GeneralPath) shape).curveTo(32.673996, 74.487, 24.626997, 75.312004, 23.262999, 75.393005);
		((GeneralPath) shape).lineTo(20.619, 72.75);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform6);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform7 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform8 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(139, 117, 161, 255);
		// This path has two subpaths, an inner loop and an outer loop wound in opposite
		// directions. Under GeneralPath's default non-zero winding rule, only the area between
		// them is filled and the inside is left open, so this paints a thin band around the
		// previous fill.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(42.888, 42.659);
		((GeneralPath) shape).lineTo(48.537003, 57.917);
		((GeneralPath) shape).lineTo(40.519005, 65.935);
		((GeneralPath) shape).curveTo(32.823006, 73.631, 25.246006, 74.725, 23.455006, 74.878);
		((GeneralPath) shape).lineTo(21.147005, 72.57);
		((GeneralPath) shape).curveTo(21.414005, 70.631, 22.913006, 62.634, 30.066006, 55.481);
		((GeneralPath) shape).lineTo(42.888, 42.659);
		((GeneralPath) shape).moveTo(43.284, 40.848);
		((GeneralPath) shape).lineTo(29.359, 54.774);
		((GeneralPath) shape).curveTo(20.803999, 63.329, 20.098, 72.935, 20.098, 72.935);
		((GeneralPath) shape).lineTo(23.064999, 75.902);
		((GeneralPath) shape).curveTo(23.064999, 75.902, 32.026, 75.842, 41.225998, 66.641);
		((GeneralPath) shape).lineTo(49.697, 58.17);
		((GeneralPath) shape).lineTo(43.284, 40.848);
		((GeneralPath) shape).lineTo(43.284, 40.848);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform8);
    	// The restores unwind the nested saves innermost first, and only the last one decides the
    	// resulting transform.
    	g.setTransform(savedTransform7);
    	g.setTransform(savedTransform5);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform9 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform10 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(220, 213, 242, 255);
		// This follows the same pattern as the earlier light fill: a filled area that the next
		// two-loop path outlines.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(59.786, 25.068);
		((GeneralPath) shape).lineTo(63.651, 21.203001);
		((GeneralPath) shape).curveTo(65.445, 19.410002, 67.311005, 18.5, 69.198, 18.5);
		((GeneralPath) shape).curveTo(70.526, 18.5, 72.577995, 18.969, 74.812, 21.203);
		((GeneralPath) shape).curveTo(76.895, 23.286999, 79.666, 27.508999, 74.812, 32.363);
		((GeneralPath) shape).lineTo(70.946, 36.229);
		((GeneralPath) shape).lineTo(59.786, 25.068);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform10);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform11 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform12 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(139, 117, 161, 255);
		// The inner loop and the outer loop run in opposite directions, which again leaves a band
		// under non-zero winding. For example, at y 25.068 the inner loop reaches x 60.493 and the
		// outer loop 59.079, so the band is about 1.41 wide there.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(69.199, 19.0);
		((GeneralPath) shape).lineTo(69.199, 19.0);
		((GeneralPath) shape).curveTo(70.432, 19.0, 72.345, 19.444, 74.458, 21.557);
		((GeneralPath) shape).curveTo(75.612, 22.710999, 76.386, 23.935, 76.757, 25.192999);
		((GeneralPath) shape).curveTo(77.44, 27.508, 76.666, 29.800999, 74.458, 32.01);
		((GeneralPath) shape).lineTo(70.946, 35.522);
		((GeneralPath) shape).lineTo(60.493, 25.068);
		((GeneralPath) shape).lineTo(64.005, 21.556);
		((GeneralPath) shape).curveTo(65.701, 19.86, 67.449, 19.0, 69.199, 19.0);
		((GeneralPath) shape).moveTo(69.199, 18.0);
		((GeneralPath) shape).curveTo(67.449, 18.0, 65.432, 18.716, 63.297997, 20.848999);
		((GeneralPath) shape).lineTo(59.078995, 25.067999);
		((GeneralPath) shape).lineTo(70.94699, 36.935997);
		((GeneralPath) shape).lineTo(75.16599, 32.716995);
		((GeneralPath) shape).curveTo(81.064995, 26.817995, 76.06999, 21.753994, 75.16599, 20.848995);
		((GeneralPath) shape).curveTo(74.587, 20.27, 72.316, 18.0, 69.199, 18.0);
		((GeneralPath) shape).lineTo(69.199, 18.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform12);
    	g.setTransform(savedTransform11);
    	g.setTransform(savedTransform9);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform13 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform14 = g.getTransform();
    	// Matrix entries near 0.707 rotate by about 45 degrees and then shift. Tracing the
    	// rectangle's 46.99 by 15.78 corner (28.768, 35.854) gives about (30.07, 54.78). That
    	// point falls between the inner corner (30.773, 54.774) and the outer corner (29.358,
    	// 54.774) of the outline drawn next.
    	g.transform(new AffineTransform(0.7073f, -0.7069f, 0.7069f, 0.7073f, -15.6269f, 49.7521f));
    	paint = new Color(247, 143, 143, 255);
		shape = new Rectangle2D.Double(28.76799964904785, 35.854000091552734, 46.987998962402344, 15.782999992370605);
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform14);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform15 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform16 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(199, 67, 67, 255);
		// This is the border for the rotated rectangle, made of an inner and an outer four-sided
		// loop in opposite directions so that only a band is filled. The outer loop starts at
		// (63.298, 20.849) and the inner at (63.298, 22.264), about 1.4 units apart at that
		// vertex.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(63.298, 22.264);
		((GeneralPath) shape).lineTo(73.751, 32.717);
		((GeneralPath) shape).lineTo(41.226, 65.227);
		((GeneralPath) shape).lineTo(30.773, 54.774);
		((GeneralPath) shape).lineTo(63.298, 22.264);
		((GeneralPath) shape).moveTo(63.298, 20.849);
		((GeneralPath) shape).lineTo(29.358002, 54.774002);
		((GeneralPath) shape).lineTo(41.225002, 66.642);
		((GeneralPath) shape).lineTo(75.165, 32.717);
		((GeneralPath) shape).lineTo(63.298, 20.849);
		((GeneralPath) shape).lineTo(63.298, 20.849);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform16);
    	g.setTransform(savedTransform15);
    	g.setTransform(savedTransform13);
    	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		AffineTransform savedTransform17 = g.getTransform();
    	g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
    	paint = new Color(139, 117, 161, 255);
		// This is a 4 by 4 circle centered at (40.965, 31.958), drawn last so it sits above every
		// other shape.
		shape = new Ellipse2D.Double(38.96500015258789, 29.95800018310547, 4.0, 4.0);
		g.setPaint(paint);
		g.fill(shape);
    	g.setTransform(savedTransform17);
	// Restoring the two outer saves returns the Graphics to the transform it had on entry.
	g.setTransform(savedTransform1);
    g.setTransform(savedTransform);

	}

	/**
	 * Together with getOrigY, this is the top-left of the drawing's bounding box; paintIcon
	 * translates by its negation so this corner maps to the icon's origin.
	 */
	public static double getOrigX() {
        return 2.960700750350952;
    }

    public static double getOrigY() {
        return 2.928867816925049;
    }

    /**
     * Together with getOrigHeight, this is the bounding-box size. The right edge is at 2.9607 +
     * 77.0393 = 80.0 and the bottom edge at 2.9289 + 75.2431 = 78.17.
     */
    public static double getOrigWidth() {
        return 77.03929901123047;
    }

    public static double getOrigHeight() {
        return 75.24313354492188;
    }

	/**
	 * Requested icon size in pixels, starting at the truncated bounding-box size of 77 by 75;
	 * setDimension replaces both.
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
        // There are no checks here. A zero size makes the scale 0 and the clip empty, so nothing
        // is painted.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the antialiasing hint, translation, clip and scale never leak into
        // the caller's Graphics; the copy is disposed after painting.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // This is a uniform fit. For a 32 by 32 size, coef1 = 32 / 77.04 ≈ 0.415 and coef2 = 32 /
        // 75.24 ≈ 0.425, so coef is 0.415 and the drawing fills the width with a little room
        // below.
        double coef1 = (double) this.width / getOrigWidth();
        double coef2 = (double) this.height / getOrigHeight();
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in device pixels and bounds the drawing to the
        // requested rectangle at (x, y).
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        // Applied after scaling, so the shift is in drawing units: the bounding-box corner (2.96,
        // 2.93) lands at the icon origin.
        g2d.translate(-getOrigX(), -getOrigY());
        // This is a centering shift, in drawing units, along the axis that has room to spare. With
        // these bounds the half-difference is about ±0.9, which the int cast truncates to 0, so no
        // shift results.
        if (coef1 != coef2) {
            if (coef1 < coef2) {
                int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
                g2d.translate(0, extraDy);
            } else {
                int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
                g2d.translate(extraDx, 0);
           }
        }
		// Draws the shapes in the prepared space; the composite and paint it sets stay on the copy
		// only.
		paint(g2d);
		g2d.dispose();
    }    
}
