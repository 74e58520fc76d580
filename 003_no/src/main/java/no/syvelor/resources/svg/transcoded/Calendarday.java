/*
 * Draws a fixed vector picture into a Swing icon: a white square with a dark one-unit frame, a
 * left column of five light-blue cells with their own frames, and four thin horizontal rules
 * across the rest. The static paint routine draws in the picture's own coordinate space, whose
 * bounding box starts at (2,2) and is 76 units wide and high, as the static getOrig* methods
 * report. paintIcon maps that space onto the icon's current width and height, which setDimension
 * can change, by scaling uniformly and clipping, then calls paint on a copy of the caller's
 * graphics context. Color filtering is not supported, so setColorFilter does nothing.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * The only instance state is the target size in width and height; all drawing is static and uses
 * no instance data, so resizing an instance never changes the picture, only the scale it is drawn
 * at.
 */
public class Calendarday implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// Returning false tells callers that a filter is ignored, which matches the empty
		// setColorFilter below.
		return false;
	}

	@Override
	public void setColorFilter(NeonIcon.ColorFilter colorFilter) {
	}

	/**
	 * Paints the transcoded SVG image on the specified graphics context. You
	 * can install a custom transformation on the graphics context to scale the
	 * image.
	 * 
	 * @param g Graphics context.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		// Starts fully opaque; it is replaced only when the caller's composite is a SRC_OVER
		// AlphaComposite.
		float origAlpha = 1.0f;
		java.awt.Paint paint = null;
		java.awt.Stroke stroke = null;
		java.awt.Composite origComposite = g.getComposite();
		// If the caller's context is SRC_OVER at alpha 0.5, origAlpha becomes 0.5 and every
		// composite set below multiplies by it, so the whole picture paints at half opacity; any
		// other composite or rule leaves 1.0 and the picture paints opaque.
		if (origComposite instanceof java.awt.AlphaComposite) {
			java.awt.AlphaComposite origAlphaComposite = 
				(java.awt.AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == java.awt.AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// The caller's transform, put back as the very last step so that the transform is
		// unchanged when paint returns; each nested group below likewise saves the transform
		// before applying its own and restores it afterwards.
		java.awt.geom.AffineTransform savedTransform = g.getTransform();
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform1 = g.getTransform();
		// This and every other AffineTransform built in paint is the identity (scale 1, no shear,
		// zero translation), so the coordinates given to the shapes are used unchanged; the save,
		// transform and restore steps only keep the nesting of groups.
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, -0.0f, -0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform2 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform3 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(255, 255, 255, 255);
		// The white background runs from 2.5 to 77.5 on both axes, half a unit inside the frame
		// drawn next, so the one-unit frame covers its edges.
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 2.5, 75.0, 75.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform3);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform4 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform5 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(120, 139, 156, 255);
		// The frame is two square subpaths: inner 3..77 traced one way and outer 2..78 traced the
		// other way, so under GeneralPath's default non-zero winding rule the inner area has
		// winding 0 and stays unfilled, leaving a one-unit ring from 2 to 3 and from 77 to 78.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(77.0, 3.0);
		((java.awt.geom.GeneralPath)shape).lineTo(77.0, 77.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 77.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 3.0);
		((java.awt.geom.GeneralPath)shape).lineTo(77.0, 3.0);
		((java.awt.geom.GeneralPath)shape).moveTo(78.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 78.0);
		((java.awt.geom.GeneralPath)shape).lineTo(78.0, 78.0);
		((java.awt.geom.GeneralPath)shape).lineTo(78.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(78.0, 2.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		// Unwinds the nested groups in reverse order back to the transform saved before the
		// background group, so the next group starts from the same base.
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform4);
		g.setTransform(savedTransform2);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform6 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform7 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		// First cell of the left column: fill from 2.5 to 17.5, covered at its edges by the 2..18
		// frame drawn next, as with the large square.
		paint = new java.awt.Color(194, 232, 255, 255);
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 2.5, 15.0, 15.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform7);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform8 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(116, 150, 196, 255);
		// Same ring construction as the outer frame, outer 2..18 and inner 3..17 in opposite
		// directions, giving a one-unit border around the first cell.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(17.0, 3.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 17.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 17.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 3.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 3.0);
		((java.awt.geom.GeneralPath)shape).moveTo(18.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 18.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 18.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 2.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 2.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform8);
		g.setTransform(savedTransform6);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform9 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform10 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		// The remaining cells repeat the same fill and frame, each moved 15 units down: fills
		// start at y 17.5, 32.5, 47.5 and 62.5.
		paint = new java.awt.Color(194, 232, 255, 255);
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 17.5, 15.0, 15.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform10);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform11 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(116, 150, 196, 255);
		// This frame runs from 17 to 33, overlapping the previous frame's 17..18 band, so adjacent
		// cells share one border line instead of showing two.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(17.0, 18.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 32.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 32.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 18.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 18.0);
		((java.awt.geom.GeneralPath)shape).moveTo(18.0, 17.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 17.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 33.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 33.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 17.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 17.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform11);
		g.setTransform(savedTransform9);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform12 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform13 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(194, 232, 255, 255);
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 32.5, 15.0, 15.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform13);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform14 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(116, 150, 196, 255);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(17.0, 33.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 47.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 47.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 33.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 33.0);
		((java.awt.geom.GeneralPath)shape).moveTo(18.0, 32.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 32.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 48.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 48.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 32.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 32.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform14);
		g.setTransform(savedTransform12);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform15 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform16 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(194, 232, 255, 255);
		// Fourth cell; with five cells of 15 units starting at 2.5 the column ends at 77.5, inside
		// the outer frame's bottom band 77..78.
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 47.5, 15.0, 15.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform16);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform17 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(116, 150, 196, 255);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(17.0, 48.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 62.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 62.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 48.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 48.0);
		((java.awt.geom.GeneralPath)shape).moveTo(18.0, 47.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 47.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 63.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 63.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 47.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 47.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform17);
		g.setTransform(savedTransform15);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform18 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform19 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(194, 232, 255, 255);
		// Fifth and last cell; its frame's bottom edge at 78 lines up with the outer frame's outer
		// edge.
		shape = new java.awt.geom.Rectangle2D.Double(2.5, 62.5, 15.0, 15.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform19);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform20 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(116, 150, 196, 255);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(17.0, 63.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 77.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 77.0);
		((java.awt.geom.GeneralPath)shape).lineTo(3.0, 63.0);
		((java.awt.geom.GeneralPath)shape).lineTo(17.0, 63.0);
		((java.awt.geom.GeneralPath)shape).moveTo(18.0, 62.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 62.0);
		((java.awt.geom.GeneralPath)shape).lineTo(2.0, 78.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 78.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 62.0);
		((java.awt.geom.GeneralPath)shape).lineTo(18.0, 62.0);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform20);
		g.setTransform(savedTransform18);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform21 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		// Each rule is 59 by 1, running from x 18, just right of the cell column, to x 77, the
		// inner edge of the outer frame.
		paint = new java.awt.Color(197, 212, 222, 255);
		// The rules sit at y 17, 32, 47 and 62, the same rows as the top bands of cells two to
		// five, so each cell border continues as a line across the square.
		shape = new java.awt.geom.Rectangle2D.Double(18.0, 17.0, 59.0, 1.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform21);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform22 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(197, 212, 222, 255);
		shape = new java.awt.geom.Rectangle2D.Double(18.0, 32.0, 59.0, 1.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform22);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform23 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(197, 212, 222, 255);
		shape = new java.awt.geom.Rectangle2D.Double(18.0, 47.0, 59.0, 1.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform23);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
		java.awt.geom.AffineTransform savedTransform24 = g.getTransform();
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(197, 212, 222, 255);
		shape = new java.awt.geom.Rectangle2D.Double(18.0, 62.0, 59.0, 1.0);
		g.setPaint(paint);
		g.fill(shape);
		
		g.setTransform(savedTransform24);
		// Restores the outer groups and finally the caller's transform; the composite set above is
		// not restored here, which paintIcon handles by drawing on a copy.
		g.setTransform(savedTransform1);
		g.setTransform(savedTransform);
	}

	/**
	 * Returns the X of the bounding box of the original SVG image.
	 * 
	 * @return The X of the bounding box of the original SVG image.
	 */
	public static double getOrigX() {
		// The bounding box starts at 2 on both axes, the outer edge of the outer frame; paintIcon
		// shifts by these values so that this corner lands on the icon's top-left.
		return 2.0;
	}

	/**
	 * Returns the Y of the bounding box of the original SVG image.
	 * 
	 * @return The Y of the bounding box of the original SVG image.
	 */
	public static double getOrigY() {
		return 2.0;
	}

	/**
	 * Returns the width of the bounding box of the original SVG image.
	 * 
	 * @return The width of the bounding box of the original SVG image.
	 */
	public static double getOrigWidth() {
		// 76 is the outer frame's span from 2 to 78, and the same value is the height, so the
		// picture is square.
		return 76.0;
	}

	/**
	 * Returns the height of the bounding box of the original SVG image.
	 * 
	 * @return The height of the bounding box of the original SVG image.
	 */
	public static double getOrigHeight() {
		return 76.0;
	}

	/** Icon width */
	int width = (int) getOrigWidth();

	/** Icon height */
	int height = (int) getOrigHeight();

	@Override
	public int getIconHeight() {
		// Reports the size last set, not the size the picture is drawn at, which is the smaller of
		// width and height when they differ.
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		// Takes the values as given with no checks; a zero width or height makes the scale factor
		// in paintIcon 0, so nothing is visible.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing hint, translation, clip, scale and the composite set
		// by paint never reach the caller's context; the copy is released at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// The offset is applied before scaling, so x and y stay in the caller's units.
		g2d.translate(x, y);
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// Using the smaller ratio keeps the aspect ratio: width 38 and height 76 give coef1 0.5
		// and coef2 1.0, so coef is 0.5 and the picture is drawn 38 by 38.
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is in icon units and matches the reported width
		// and height exactly.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after the scale, so the shift is in picture units: the corner at (2,2) moves to
		// the icon's origin.
		g2d.translate(-getOrigX(), -getOrigY());
		// This runs only when the size is not square; since the picture's width and height are
		// both 76, both branches compute (76 - 76) / 2 = 0, so the shift is 0 and the picture
		// stays at the top-left.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// Runs with the copy's full transform chain, so paint's own saves and restores start from
		// this scaled and shifted state.
		paint(g2d);
		g2d.dispose();
	}
}
