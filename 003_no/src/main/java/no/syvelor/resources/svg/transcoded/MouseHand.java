/*
 * Paints a fixed vector drawing through Java2D and exposes it as a resizable NeonIcon. The static
 * paint method fills a sequence of closed paths in the drawing's own coordinates, and later fills
 * cover earlier ones. getOrigX, getOrigY, getOrigWidth and getOrigHeight report the bounds of
 * those paths. paintIcon copies the caller's Graphics, clips it to the icon size, scales it
 * uniformly by the smaller of the width and height ratios, moves the drawing's top-left corner to
 * the origin and then calls paint. The width and height fields start from the truncated drawing
 * size and change only through setDimension, so they are the state shared between sizing and
 * painting.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Icon whose output depends only on the width and height fields, since every shape and colour is
 * fixed inside paint.
 */
public class MouseHand implements NeonIcon {
	/**
	 * Reports that colour filters are not applied; setColorFilter below discards whatever filter
	 * it is given.
	 */
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Ignores the filter, so rendering is the same with or without one; supportsColorFilter
	 * returning false tells callers this.
	 */
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	/**
	 * Draws in the drawing's own coordinate space, where content spans x from about 8.414 to 67
	 * and y from 2 to 78, so callers must set any scaling and translation on g beforehand, as
	 * paintIcon does. On return the transform is back to its entry value, but the composite is
	 * left as SRC_OVER at the alpha found on entry.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		java.awt.Paint paint = null;
		java.awt.Stroke stroke = null;
		// Stays at full opacity unless the incoming composite is an SRC_OVER AlphaComposite. For
		// example, an entry composite of SRC_OVER at 0.5 makes every fill below half transparent,
		// while any other rule is replaced and the drawing is painted opaque.
		float origAlpha = 1.0f;
		java.awt.Composite origComposite = g.getComposite();
		// keep the alpha of an incoming SRC_OVER composite
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Saved so the last statement can put back the caller's transform, whatever the nested
		// groups did in between.
		java.awt.geom.AffineTransform originalTransform = g.getTransform();
		// Rule 3 is AlphaComposite.SRC_OVER, and the factor 1.0 leaves the caller's alpha
		// unchanged; this same composite is set again before every group.
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform1 = g.getTransform();
		// Every transform in this method is the identity, a translation by zero. The save,
		// transform and restore steps therefore only form nested groups and never move the
		// geometry; a non-zero translation here would shift every shape after it until the
		// matching restore.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Each visible shape is drawn as a pair: a fill shape inset by half a unit, then an
		// outline shape in a second colour painted over its edge.
		paint = new java.awt.Color(247, 143, 143, 255);
		// Circle centred at (31,16) with radius 13.5, built from four cubic curves.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.0, 29.5);
		((GeneralPath) shape).curveTo(23.556, 29.5, 17.5, 23.444, 17.5, 16.0);
		((GeneralPath) shape).curveTo(17.5, 8.556, 23.556, 2.5, 31.0, 2.5);
		((GeneralPath) shape).curveTo(38.444, 2.5, 44.5, 8.556, 44.5, 16.0);
		((GeneralPath) shape).curveTo(44.5, 23.444, 38.444, 29.5, 31.0, 29.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform3);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(199, 67, 67, 255);
		// The outline has two sub-paths running in opposite directions: the inner circle of radius
		// 13 one way and the outer circle of radius 14 the other. Under GeneralPath's default
		// non-zero winding rule the inside cancels out, so only a ring one unit wide is filled,
		// centred on the 13.5 edge of the disk.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.0, 3.0);
		((GeneralPath) shape).curveTo(38.168, 3.0, 44.0, 8.832, 44.0, 16.0);
		((GeneralPath) shape).curveTo(44.0, 23.168, 38.168, 29.0, 31.0, 29.0);
		((GeneralPath) shape).curveTo(23.832, 29.0, 18.0, 23.168, 18.0, 16.0);
		((GeneralPath) shape).curveTo(18.0, 8.832001, 23.832, 3.0, 31.0, 3.0);
		((GeneralPath) shape).moveTo(31.0, 2.0);
		((GeneralPath) shape).curveTo(23.268, 2.0, 17.0, 8.268, 17.0, 16.0);
		((GeneralPath) shape).curveTo(17.0, 23.732, 23.268, 30.0, 31.0, 30.0);
		((GeneralPath) shape).curveTo(38.732002, 30.0, 45.0, 23.732, 45.0, 16.0);
		((GeneralPath) shape).curveTo(45.0, 8.268, 38.732, 2.0, 31.0, 2.0);
		((GeneralPath) shape).lineTo(31.0, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform4);
		// Unwinds back to the group saved before the circle, so the next group starts from the
		// same transform as the first.
		g.setTransform(savedTransform2);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Larger body shape spanning x 9.5 to 66.5 and y 39.833 to 77.5, with a rounded diagonal
		// arm reaching down to the left. It is drawn before the columns so that they paint over
		// its top.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.625, 77.5);
		((GeneralPath) shape).curveTo(36.996, 77.5, 33.542, 76.115, 30.897999, 73.6);
		((GeneralPath) shape).lineTo(30.546999, 73.266);
		((GeneralPath) shape).lineTo(30.516998, 73.295);
		((GeneralPath) shape).lineTo(11.111, 53.889);
		((GeneralPath) shape).curveTo(10.072, 52.85, 9.5, 51.469, 9.5, 50.0);
		((GeneralPath) shape).curveTo(9.5, 48.531, 10.0720005, 47.15, 11.111, 46.111);
		((GeneralPath) shape).curveTo(12.15, 45.072, 13.531, 44.5, 15.0, 44.5);
		((GeneralPath) shape).curveTo(16.469, 44.5, 17.85, 45.072, 18.889, 46.111);
		((GeneralPath) shape).lineTo(26.5, 53.721);
		((GeneralPath) shape).lineTo(26.5, 47.029);
		((GeneralPath) shape).curveTo(26.5, 43.061, 29.728, 39.833, 33.696, 39.833);
		((GeneralPath) shape).lineTo(59.303, 39.833);
		((GeneralPath) shape).curveTo(63.271, 39.833, 66.499, 43.062, 66.499, 47.029);
		((GeneralPath) shape).lineTo(66.499, 64.303);
		((GeneralPath) shape).curveTo(66.499, 71.579, 60.579002, 77.499, 53.303, 77.499);
		((GeneralPath) shape).lineTo(40.625, 77.499);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform8);
		g.setTransform(savedTransform7);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline of the body, built the same way as the circle's ring. An inner contour half a
		// unit inside the fill edge and an outer contour half a unit outside are traced in
		// opposite directions, so only the band between them fills.
		paint = new java.awt.Color(186, 155, 72, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(59.304, 40.333);
		((GeneralPath) shape).curveTo(62.996002, 40.333, 66.0, 43.337, 66.0, 47.029);
		((GeneralPath) shape).lineTo(66.0, 64.303);
		((GeneralPath) shape).curveTo(66.0, 71.304, 60.304, 77.0, 53.304, 77.0);
		((GeneralPath) shape).lineTo(40.625, 77.0);
		((GeneralPath) shape).curveTo(37.124, 77.0, 33.792, 75.664, 31.243, 73.237);
		((GeneralPath) shape).lineTo(30.536, 72.565);
		((GeneralPath) shape).lineTo(30.515, 72.586006);
		((GeneralPath) shape).lineTo(11.465, 53.536007);
		((GeneralPath) shape).curveTo(10.52, 52.591, 10.0, 51.336, 10.0, 50.0);
		((GeneralPath) shape).curveTo(10.0, 48.664, 10.52, 47.409, 11.465, 46.464);
		((GeneralPath) shape).curveTo(12.409, 45.52, 13.664, 45.0, 15.0, 45.0);
		((GeneralPath) shape).curveTo(16.336, 45.0, 17.591, 45.52, 18.536, 46.464);
		((GeneralPath) shape).lineTo(25.293, 53.221);
		((GeneralPath) shape).lineTo(27.0, 54.929);
		((GeneralPath) shape).lineTo(27.0, 52.515);
		((GeneralPath) shape).lineTo(27.0, 47.03);
		((GeneralPath) shape).curveTo(27.0, 43.337997, 30.004, 40.334, 33.696, 40.334);
		((GeneralPath) shape).lineTo(59.304, 40.334);
		((GeneralPath) shape).moveTo(59.304, 39.333);
		((GeneralPath) shape).lineTo(33.696, 39.333);
		((GeneralPath) shape).curveTo(29.445, 39.333, 26.0, 42.779, 26.0, 47.029);
		((GeneralPath) shape).lineTo(26.0, 52.514);
		((GeneralPath) shape).lineTo(19.243, 45.757);
		((GeneralPath) shape).curveTo(18.071, 44.586, 16.536, 44.0, 15.0, 44.0);
		((GeneralPath) shape).curveTo(13.464001, 44.0, 11.929, 44.586, 10.757, 45.757);
		((GeneralPath) shape).lineTo(10.757, 45.757);
		((GeneralPath) shape).curveTo(8.414, 48.1, 8.414, 51.899002, 10.757, 54.242);
		((GeneralPath) shape).lineTo(30.515, 74.0);
		((GeneralPath) shape).lineTo(30.553999, 73.961);
		((GeneralPath) shape).curveTo(33.177, 76.458, 36.717, 78.0, 40.625, 78.0);
		((GeneralPath) shape).lineTo(53.304, 78.0);
		((GeneralPath) shape).curveTo(60.868, 78.0, 67.0, 71.868, 67.0, 64.304);
		((GeneralPath) shape).lineTo(67.0, 47.03);
		((GeneralPath) shape).curveTo(67.0, 42.779, 63.554, 39.333, 59.304, 39.333);
		((GeneralPath) shape).lineTo(59.304, 39.333);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform10);
		g.setTransform(savedTransform9);
		// Restores to the group level of the circle and body before the four columns start.
		g.setTransform(savedTransform6);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// First of four rounded-top columns, each ten units wide. This one spans x 36.5 to 46.5
		// and y 31.5 to 43.1; the others sit at x 26.5, 46.5 and 56.5.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(36.5, 43.1);
		((GeneralPath) shape).lineTo(36.5, 36.5);
		((GeneralPath) shape).curveTo(36.5, 33.743, 38.743, 31.5, 41.5, 31.5);
		((GeneralPath) shape).curveTo(44.257, 31.5, 46.5, 33.743, 46.5, 36.5);
		((GeneralPath) shape).lineTo(46.5, 43.1);
		((GeneralPath) shape).lineTo(36.5, 43.1);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform12);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform13 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Column outline: the inner contour at x 37 to 46 runs clockwise on screen and the outer
		// contour at x 36 to 47 runs the other way. That leaves a one-unit band, which also
		// crosses the column's bottom at y 42.6 to 43.6.
		paint = new java.awt.Color(186, 155, 72, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(41.5, 32.0);
		((GeneralPath) shape).curveTo(43.981, 32.0, 46.0, 34.019, 46.0, 36.5);
		((GeneralPath) shape).lineTo(46.0, 42.6);
		((GeneralPath) shape).lineTo(37.0, 42.6);
		((GeneralPath) shape).lineTo(37.0, 36.5);
		((GeneralPath) shape).curveTo(37.0, 34.019, 39.019, 32.0, 41.5, 32.0);
		((GeneralPath) shape).moveTo(41.5, 31.0);
		((GeneralPath) shape).lineTo(41.5, 31.0);
		((GeneralPath) shape).curveTo(38.461998, 31.0, 36.0, 33.461998, 36.0, 36.5);
		((GeneralPath) shape).lineTo(36.0, 43.6);
		((GeneralPath) shape).lineTo(47.0, 43.6);
		((GeneralPath) shape).lineTo(47.0, 36.5);
		((GeneralPath) shape).curveTo(47.0, 33.462, 44.538, 31.0, 41.5, 31.0);
		((GeneralPath) shape).lineTo(41.5, 31.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform13);
		g.setTransform(savedTransform11);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform14 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform15 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// The tallest column, reaching up to y 9.5. It is drawn after the first column, so its
		// outline at x 36 to 37 lies over that column's left edge.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(26.5, 46.3);
		((GeneralPath) shape).lineTo(26.5, 14.5);
		((GeneralPath) shape).curveTo(26.5, 11.743, 28.743, 9.5, 31.5, 9.5);
		((GeneralPath) shape).curveTo(34.257, 9.5, 36.5, 11.743, 36.5, 14.5);
		((GeneralPath) shape).lineTo(36.5, 46.3);
		((GeneralPath) shape).lineTo(26.5, 46.3);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform15);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform16 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(186, 155, 72, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.5, 10.0);
		((GeneralPath) shape).curveTo(33.981, 10.0, 36.0, 12.019, 36.0, 14.5);
		((GeneralPath) shape).lineTo(36.0, 45.8);
		((GeneralPath) shape).lineTo(27.0, 45.8);
		((GeneralPath) shape).lineTo(27.0, 14.5);
		((GeneralPath) shape).curveTo(27.0, 12.019, 29.019, 10.0, 31.5, 10.0);
		((GeneralPath) shape).moveTo(31.5, 9.0);
		((GeneralPath) shape).lineTo(31.5, 9.0);
		((GeneralPath) shape).curveTo(28.462, 9.0, 26.0, 11.462, 26.0, 14.5);
		((GeneralPath) shape).lineTo(26.0, 46.8);
		((GeneralPath) shape).lineTo(37.0, 46.8);
		((GeneralPath) shape).lineTo(37.0, 14.5);
		((GeneralPath) shape).curveTo(37.0, 11.462, 34.538, 9.0, 31.5, 9.0);
		((GeneralPath) shape).lineTo(31.5, 9.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform16);
		g.setTransform(savedTransform14);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform17 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform18 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Same shape as the column at x 36.5, shifted ten units right; each copy keeps its own
		// save and restore pair.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.5, 43.1);
		((GeneralPath) shape).lineTo(46.5, 36.5);
		((GeneralPath) shape).curveTo(46.5, 33.743, 48.743, 31.5, 51.5, 31.5);
		((GeneralPath) shape).curveTo(54.257, 31.5, 56.5, 33.743, 56.5, 36.5);
		((GeneralPath) shape).lineTo(56.5, 43.1);
		((GeneralPath) shape).lineTo(46.5, 43.1);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform18);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform19 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(186, 155, 72, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(51.5, 32.0);
		((GeneralPath) shape).curveTo(53.981, 32.0, 56.0, 34.019, 56.0, 36.5);
		((GeneralPath) shape).lineTo(56.0, 42.6);
		((GeneralPath) shape).lineTo(47.0, 42.6);
		((GeneralPath) shape).lineTo(47.0, 36.5);
		((GeneralPath) shape).curveTo(47.0, 34.019, 49.019, 32.0, 51.5, 32.0);
		((GeneralPath) shape).moveTo(51.5, 31.0);
		((GeneralPath) shape).lineTo(51.5, 31.0);
		((GeneralPath) shape).curveTo(48.461998, 31.0, 46.0, 33.461998, 46.0, 36.5);
		((GeneralPath) shape).lineTo(46.0, 43.6);
		((GeneralPath) shape).lineTo(57.0, 43.6);
		((GeneralPath) shape).lineTo(57.0, 36.5);
		((GeneralPath) shape).curveTo(57.0, 33.462, 54.538, 31.0, 51.5, 31.0);
		((GeneralPath) shape).lineTo(51.5, 31.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform19);
		g.setTransform(savedTransform17);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform20 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform21 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Right-most column, two units lower than its neighbours, with its top at y 33.5 and its
		// bottom at y 47.5.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(56.5, 47.5);
		((GeneralPath) shape).lineTo(56.5, 38.5);
		((GeneralPath) shape).curveTo(56.5, 35.743, 58.743, 33.5, 61.5, 33.5);
		((GeneralPath) shape).curveTo(64.257, 33.5, 66.5, 35.743, 66.5, 38.5);
		((GeneralPath) shape).lineTo(66.5, 47.5);
		((GeneralPath) shape).lineTo(56.5, 47.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform21);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform22 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new java.awt.Color(186, 155, 72, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(61.5, 34.0);
		((GeneralPath) shape).curveTo(63.981, 34.0, 66.0, 36.019, 66.0, 38.5);
		((GeneralPath) shape).lineTo(66.0, 47.0);
		((GeneralPath) shape).lineTo(57.0, 47.0);
		((GeneralPath) shape).lineTo(57.0, 38.5);
		((GeneralPath) shape).curveTo(57.0, 36.019, 59.019, 34.0, 61.5, 34.0);
		((GeneralPath) shape).moveTo(61.5, 33.0);
		((GeneralPath) shape).curveTo(58.461998, 33.0, 56.0, 35.461998, 56.0, 38.5);
		((GeneralPath) shape).lineTo(56.0, 48.0);
		((GeneralPath) shape).lineTo(67.0, 48.0);
		((GeneralPath) shape).lineTo(67.0, 38.5);
		((GeneralPath) shape).curveTo(67.0, 35.462, 64.538, 33.0, 61.5, 33.0);
		((GeneralPath) shape).lineTo(61.5, 33.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform22);
		g.setTransform(savedTransform20);
		g.setComposite(AlphaComposite.getInstance(3, (origAlpha * 1.0f)));
		java.awt.geom.AffineTransform savedTransform23 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Drawn last in the fill colour so it paints over the lower edges of the column outlines
		// inside the body, between x 27 and 66 and y 41 to 51. The step at x 63.947 leaves y 41 to
		// 43 uncovered there. Moving this block earlier would let those edges show.
		paint = new java.awt.Color(255, 238, 163, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(63.947, 43.0);
		((GeneralPath) shape).lineTo(63.947, 41.0);
		((GeneralPath) shape).lineTo(27.0, 41.0);
		((GeneralPath) shape).lineTo(27.0, 51.0);
		((GeneralPath) shape).lineTo(66.0, 51.0);
		((GeneralPath) shape).lineTo(66.0, 43.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform23);
		// Restores the outermost group and then the entry transform; both hold the same value here
		// because every group transform was the identity.
		g.setTransform(savedTransform1);
		g.setTransform(originalTransform);
	}

	/**
	 * Left edge of the drawing's bounds in drawing units. It equals the smallest x used by the
	 * body outline, 8.414, so translating by its negative puts the left-most point at x 0.
	 */
	public static double getOrigX() {
		return 8.413999557495117;
	}

	public static double getOrigY() {
		return 2.0;
	}

	/**
	 * Width and height of the bounds: 8.414 plus 58.586 gives the right edge at 67, and 2 plus 76
	 * gives the bottom at 78, which are the extremes of the body outline.
	 */
	public static double getOrigWidth() {
		return 58.58599853515625;
	}

	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * Icon size in pixels. It starts at the truncated drawing size, 58 by 76, until setDimension
	 * changes it.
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

	/**
	 * Replaces both sizes with no check. A zero width or height gives a zero scale and paints
	 * nothing visible, and a null argument throws NullPointerException.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	/**
	 * Renders at (x, y), scaled to fit inside width by height while keeping the drawing's aspect
	 * ratio.
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so that the hint, clip and transforms set below do not leak into the
		// caller's Graphics; dispose at the end releases the copy.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// Scale factors per axis; the smaller one is used for both axes so the whole drawing fits.
		// For a 32 by 32 icon, coef1 is 32 / 58.586 ≈ 0.546 and coef2 is 32 / 76 ≈ 0.421, so coef
		// is 0.421 and the drawing comes out about 24.7 pixels wide and 32 high.
		double coef1 = (double) width / getOrigWidth();
		double coef2 = (double) height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// Clips in pixel units before scaling, so nothing is drawn outside the icon's width by
		// height rectangle at (x, y).
		g2d.clipRect(0, 0, width, height);
		g2d.scale(coef, coef);
		// Applied after the scale, so the offset is in drawing units and the bounds' top-left
		// corner (8.414, 2) lands on the icon origin.
		g2d.translate(-getOrigX(), -getOrigY());
		// shift along the axis that has spare room when the aspect ratios differ
		if (coef1 != coef2) {
			// The offset comes from the drawing's own width and height, not from the icon size. It
			// is in drawing units because the scale is already applied.
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				// Taken when height limits the scale. In the 32 by 32 example, (76 - 58.586) / 2 ≈
				// 8.707 truncates to 8, which after scaling by 0.421 moves the drawing about 3.4
				// pixels right.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// The copy keeps the caller's composite, so an SRC_OVER alpha set on g carries into paint
		// and applies to every fill.
		paint(g2d);
		g2d.dispose();
	}
}
