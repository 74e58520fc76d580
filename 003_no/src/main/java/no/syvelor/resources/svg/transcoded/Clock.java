/*
 * Draws a fixed vector clock icon with Java2D and exposes it as a resizable icon through the
 * NeonIcon interface. The static paint method fills and strokes shapes in a 76-by-76 design space
 * whose top-left corner is (2, 2). Each shape is drawn over the last: a blue disc, a thin darker
 * ring, a white face, a second ring, two joined hands, a centre hub and twelve markers. paintIcon
 * is the instance entry point: it copies the caller's graphics, fits that design space into the
 * icon's current width and height, then calls paint. setDimension changes the size used by later
 * paintIcon calls.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Instances hold only a target width and height; the drawing itself is static and shared by all
 * instances.
 */
public class Clock implements NeonIcon {

	/**
	 * Reports that colour filtering is not offered, so callers should not expect setColorFilter to
	 * change the output.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Intentionally empty; the colours in paint are hard-coded and no filter is stored.
	 */
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Draws in design units centred on (40, 40), so the caller must set up any scaling and
	 * translation first, as paintIcon does. Every group saves the current transform, applies its
	 * own, draws, then restores, so one shape's transform never leaks into the next.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		// Defaults to fully opaque, used whenever the incoming composite is not a plain alpha
		// composite.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// The caller's alpha is only inherited from an AlphaComposite using SRC_OVER; any other
		// rule or composite class is ignored and the icon draws opaque.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Kept so the caller's transform can be put back as the very last step of paint.
		AffineTransform savedTransform_ = g.getTransform();
		// Each layer multiplies its own opacity of 1.0 by the caller's alpha, so every shape ends
		// up at the caller's alpha, for example 0.5 if the caller drew with SRC_OVER at 0.5.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_0_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outer clock face
		paint = new Color(139, 183, 240, 255);
		// Four cubic curves approximate a circle of radius 37.5 around (40, 40), spanning 2.5 to
		// 77.5 on both axes.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.0, 77.5);
		((GeneralPath) shape).curveTo(19.322, 77.5, 2.5, 60.678, 2.5, 40.0);
		((GeneralPath) shape).curveTo(2.5, 19.321999, 19.322, 2.5, 40.0, 2.5);
		((GeneralPath) shape).curveTo(60.678, 2.5, 77.5, 19.322, 77.5, 40.0);
		((GeneralPath) shape).curveTo(77.5, 60.678, 60.678, 77.5, 40.0, 77.5);
		((GeneralPath) shape).closePath();
		// Paint is set just before each fill because the same Graphics2D state carries over from
		// shape to shape.
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_0_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_0_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(78, 122, 181, 255);
		// Two subpaths trace circles of radius 37 and 38 in opposite directions; under the default
		// non-zero winding rule only the 1-unit band between them is filled, giving a ring rather
		// than a disc.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.0, 3.0);
		((GeneralPath) shape).curveTo(60.402, 3.0, 77.0, 19.598, 77.0, 40.0);
		((GeneralPath) shape).curveTo(77.0, 60.402, 60.402, 77.0, 40.0, 77.0);
		((GeneralPath) shape).curveTo(19.598, 77.0, 3.0, 60.402, 3.0, 40.0);
		((GeneralPath) shape).curveTo(3.0, 19.598, 19.598, 3.0, 40.0, 3.0);
		((GeneralPath) shape).moveTo(40.0, 2.0);
		((GeneralPath) shape).curveTo(19.013, 2.0, 2.0, 19.013, 2.0, 40.0);
		((GeneralPath) shape).curveTo(2.0, 60.987, 19.013, 78.0, 40.0, 78.0);
		((GeneralPath) shape).curveTo(60.987, 78.0, 78.0, 60.987, 78.0, 40.0);
		((GeneralPath) shape).curveTo(78.0, 19.013, 60.987, 2.0, 40.0, 2.0);
		((GeneralPath) shape).lineTo(40.0, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		// Restores three nested saves in inner-to-outer order, returning to the state before the
		// outer face group.
		g.setTransform(savedTransform__0_0_1_0);
		g.setTransform(savedTransform__0_0_1);
		g.setTransform(savedTransform__0_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Inner clock face
		paint = new Color(255, 255, 255, 255);
		// White disc of radius 31.5 drawn over the blue disc, leaving a 6-unit blue band visible
		// between radii 31.5 and 37.5.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.0, 71.5);
		((GeneralPath) shape).curveTo(22.631, 71.5, 8.5, 57.369, 8.5, 40.0);
		((GeneralPath) shape).curveTo(8.5, 22.631, 22.631, 8.5, 40.0, 8.5);
		((GeneralPath) shape).curveTo(57.369, 8.5, 71.5, 22.631, 71.5, 40.0);
		((GeneralPath) shape).curveTo(71.5, 57.369, 57.369, 71.5, 40.0, 71.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_1_0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_1_1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(78, 122, 181, 255);
		// Same opposite-winding technique as the outer ring, here filling only the band between
		// radii 31 and 32.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.0, 9.0);
		((GeneralPath) shape).curveTo(57.093002, 9.0, 71.0, 22.907, 71.0, 40.0);
		((GeneralPath) shape).curveTo(71.0, 57.093002, 57.093, 71.0, 40.0, 71.0);
		((GeneralPath) shape).curveTo(22.907001, 71.0, 9.0, 57.093, 9.0, 40.0);
		((GeneralPath) shape).curveTo(9.0, 22.907001, 22.907, 9.0, 40.0, 9.0);
		((GeneralPath) shape).moveTo(40.0, 8.0);
		((GeneralPath) shape).curveTo(22.327, 8.0, 8.0, 22.327, 8.0, 40.0);
		((GeneralPath) shape).curveTo(8.0, 57.673, 22.327, 72.0, 40.0, 72.0);
		((GeneralPath) shape).curveTo(57.673, 72.0, 72.0, 57.673, 72.0, 40.0);
		((GeneralPath) shape).curveTo(72.0, 22.327, 57.673, 8.0, 40.0, 8.0);
		((GeneralPath) shape).lineTo(40.0, 8.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_1_1);
		g.setTransform(savedTransform__0_1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Clock hands
		paint = new Color(102, 121, 143, 255);
		// A 2-unit stroke with round caps; the miter join is what shapes the corner where the two
		// hands meet at the centre.
		stroke = new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, null, 0.0f);
		// One open polyline: about 23.9 units from (51.989, 19.33) into the centre, then about
		// 16.2 units out to (48.692, 53.692).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(51.989, 19.33);
		((GeneralPath) shape).lineTo(40.0, 40.0);
		((GeneralPath) shape).lineTo(48.692, 53.692);
		g.setPaint(paint);
		g.setStroke(stroke);
		// Drawn with draw, not fill, so the open path is stroked with the stroke set above.
		g.draw(shape);
		g.setTransform(savedTransform__0_2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_3_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Center hub
		paint = new Color(102, 121, 143, 255);
		// A 6-unit disc centred on (40, 40), covering the point where the hands meet.
		shape = new Ellipse2D.Double(37.0, 37.0, 6.0, 6.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_3_0);
		g.setTransform(savedTransform__0_3);
		// Hour markers
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		// Twelve markers follow, all centred 27 units from (40, 40): four 4-unit discs on the
		// vertical and horizontal axes and eight 2-unit discs between them.
		AffineTransform savedTransform__0_4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_4_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(197, 212, 222, 255);
		// Centre (40, 13), straight above the face centre at distance 27.
		shape = new Ellipse2D.Double(38.0, 11.0, 4.0, 4.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_4_0);
		g.setTransform(savedTransform__0_4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_5_0 = g.getTransform();
		// A 30-degree rotation matrix whose translation keeps the marker's own centre fixed:
		// (26.5, 16.617) maps to 0.866*26.5 + 0.5*16.617 - 4.7583 ≈ 26.5 and -0.5*26.5 +
		// 0.866*16.617 + 15.4763 ≈ 16.617, so the disc lands where its coordinates place it.
		g.transform(new AffineTransform(0.866f, -0.5f, 0.5f, 0.866f, -4.7583f, 15.4763f));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(25.5, 15.617000579833984, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_5_0);
		g.setTransform(savedTransform__0_5);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_6_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(38.0, 65.0, 4.0, 4.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_6_0);
		g.setTransform(savedTransform__0_6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_7_0 = g.getTransform();
		// Same fixed-centre rotation for the marker centred at (53.5, 63.383), which is 27 units
		// from the face centre.
		g.transform(new AffineTransform(0.866f, -0.5f, 0.5f, 0.866f, -24.5237f, 35.2417f));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(52.5, 62.382999420166016, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_7_0);
		g.setTransform(savedTransform__0_7);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_8_0 = g.getTransform();
		// A 60-degree rotation built the same way; the centre (53.5, 16.617) maps to about (53.5,
		// 16.618).
		g.transform(new AffineTransform(0.5f, -0.866f, 0.866f, 0.5f, 12.359F, 54.641F));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(52.5, 15.617000579833984, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_8_0);
		g.setTransform(savedTransform__0_8);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_9_0 = g.getTransform();
		g.transform(new AffineTransform(0.5f, -0.866f, 0.866f, 0.5f, -41.641F, 54.641F));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(25.5, 62.382999420166016, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_9_0);
		g.setTransform(savedTransform__0_9);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_10_0 = g.getTransform();
		g.transform(new AffineTransform(0.866f, -0.5f, 0.5f, 0.866f, -24.5237f, 15.4763f));
		paint = new Color(197, 212, 222, 255);
		// Centre (16.617, 53.5): dx -23.383 and dy 13.5 give a distance of sqrt(546.77 + 182.25) ≈
		// 27.
		shape = new Ellipse2D.Double(15.617000579833984, 52.5, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_10_0);
		g.setTransform(savedTransform__0_10);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_11_0 = g.getTransform();
		g.transform(new AffineTransform(0.866f, -0.5f, 0.5f, 0.866f, -4.7583f, 35.2417f));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(62.382999420166016, 25.5, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_11_0);
		g.setTransform(savedTransform__0_11);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_12_0 = g.getTransform();
		g.transform(new AffineTransform(0.5f, -0.866f, 0.866f, 0.5f, -14.641F, 27.641F));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(15.617000579833984, 25.5, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_12_0);
		g.setTransform(savedTransform__0_12);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_13 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_13_0 = g.getTransform();
		g.transform(new AffineTransform(0.5f, -0.866f, 0.866f, 0.5f, -14.641F, 81.641F));
		paint = new Color(197, 212, 222, 255);
		shape = new Ellipse2D.Double(62.382999420166016, 52.5, 2.0, 2.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_13_0);
		g.setTransform(savedTransform__0_13);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_14 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_14_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(197, 212, 222, 255);
		// Larger marker on the horizontal axis, centred at (67, 40).
		shape = new Ellipse2D.Double(65.0, 38.0, 4.0, 4.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_14_0);
		g.setTransform(savedTransform__0_14);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_15 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * origAlpha));
		AffineTransform savedTransform__0_15_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(197, 212, 222, 255);
		// Mirror of the previous marker, centred at (13, 40).
		shape = new Ellipse2D.Double(11.0, 38.0, 4.0, 4.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform__0_15_0);
		g.setTransform(savedTransform__0_15);
		// Unwinds the outermost group and then the transform saved on entry, so the caller gets
		// its transform back; the composite is left as last set.
		g.setTransform(savedTransform__0);
		g.setTransform(savedTransform_);
	}

	/**
	 * Left edge of the drawing in design units; paintIcon subtracts it so the outer ring's left
	 * edge at x = 2 lands on the icon's left edge.
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 2.0;
	}

	/**
	 * 76 spans the outer ring from 2 to 78, the ring's full diameter of 2 * 38.
	 */
	public static double getOrigWidth() {
		return 76.0;
	}

	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * Start at the design size, 76 by 76, until setDimension is called.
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
		// Only the size is stored, with no validation; zero or negative values reach paintIcon's
		// scale and clip, and a null argument throws NullPointerException.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the rendering hint, translation, clip and scale do not alter the
		// caller's Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Moves the origin to the icon's requested position before clipping and scaling, so (x, y)
		// are in the caller's unscaled pixels.
		g2d.translate(x, y);
		// Per-axis scale factors from design size to icon size, for example 38 / 76 = 0.5 for a
		// 38-pixel width.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// The smaller factor keeps the clock round; for a 38-by-76 icon coef is 0.5 and the
		// drawing is 38 by 38.
		double coef = Math.min(coef1, coef2);
		// Clips in icon pixels, applied before scaling, so nothing is drawn outside the requested
		// width and height.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after scale, so the shift is in design units and moves the design point (2, 2)
		// to the icon's top-left corner.
		g2d.translate(-getOrigX(), -getOrigY());
		// Chooses which axis gets the centring offset when width and height scale differently;
		// with a 38-by-76 icon coef1 (0.5) is below coef2 (1.0), so the vertical branch runs.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// Computed from the design width and height only, not from the icon's size; with
				// both at 76 it evaluates to 0, so the clock sits at the top or left edge of the
				// icon.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// Draws into the prepared copy; paint restores the transform it found but not the
		// composite, which stays on the copy.
		Clock.paint(g2d);
		// Releases the copy created at the start; the caller's own Graphics is still usable
		// afterwards.
		g2d.dispose();
	}

}
