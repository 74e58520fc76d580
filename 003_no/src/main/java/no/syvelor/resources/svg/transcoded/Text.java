/*
 * Draws a fixed vector icon as a Neon icon: a square frame with a small square at each corner and
 * a T-shaped glyph in the middle, all in a 2..78 coordinate space. paintIcon copies the caller's
 * graphics, clips and scales it to the icon's width and height, and then calls the static paint,
 * which fills each shape in order. Each shape sits inside nested pairs of "save the transform,
 * apply an identity transform" that are undone in reverse order. The width and height fields are
 * the only instance state: they start at 76×76, setDimension changes them, and the size getters
 * and paintIcon read them.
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
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Every shape's coordinates are fixed literals, so every instance draws the same picture and
 * differs only in its width and height.
 */
public class Text implements NeonIcon {

	/**
	 * Returns the current height field, which is 76 until setDimension replaces it.
	 */
	public int getIconHeight() {
		return this.height;
	}

	/**
	 * Returns the current width field, which is 76 until setDimension replaces it.
	 */
	public int getIconWidth() {
		return this.width;
	}

	/**
	 * Reports no color filter support, so the fixed RGB colors in paint are always the ones drawn.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setDimension(Dimension size) {
		// Takes the values without checking them. A zero or negative size makes the clip in
		// paintIcon empty or the scale zero or negative, so nothing useful is drawn. Width and
		// height may differ, and paintIcon then scales by the smaller ratio.
		this.width = size.width;
		this.height = size.height;
	}

	/**
	 * Color filters are not supported; the filter is ignored.
	 */
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Paints the transcoded SVG image on the specified graphics context. You
	 * can install a custom transformation on the graphics context to scale the
	 * image.
	 * 
	 * @param g
	 *            Graphics context.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		// Starts at fully opaque and only takes the caller's alpha when the current composite is a
		// SRC_OVER AlphaComposite. For example, a caller alpha of 0.5 makes every fill below draw
		// at half opacity, while any other composite rule is treated as 1.0.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Saved so that the last statement can put the caller's exact transform back, even though
		// the method changes it through many nested levels.
		AffineTransform _defaultTransform_ = g.getTransform();

		// The factor of 1.0 keeps each group's effective opacity equal to origAlpha. This
		// composite call is repeated before every group.
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform _0_ = g.getTransform();
		// All the transforms applied in this method are identity matrices, so shape coordinates
		// map straight into the space set up by the caller or by paintIcon.
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, -0f, -0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform _0_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform _0_0_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform _0_0_0_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		// Light fill of the T glyph. Its edges sit on half-unit coordinates, inside the 1-unit
		// outline that the next shape draws.
		paint = new java.awt.Color(176, 193, 212, 255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(32.5d, 57.5d);
		((GeneralPath)shape).lineTo(32.5d, 55.423d);
		((GeneralPath)shape).lineTo(36.5d, 54.757d);
		((GeneralPath)shape).lineTo(36.5d, 25.5d);
		((GeneralPath)shape).lineTo(26.973d, 25.5d);
		((GeneralPath)shape).lineTo(25.64d, 29.5d);
		((GeneralPath)shape).lineTo(24.5d, 29.5d);
		((GeneralPath)shape).lineTo(24.5d, 22.5d);
		((GeneralPath)shape).lineTo(55.5d, 22.5d);
		((GeneralPath)shape).lineTo(55.5d, 29.5d);
		((GeneralPath)shape).lineTo(54.36d, 29.5d);
		((GeneralPath)shape).lineTo(53.027d, 25.5d);
		((GeneralPath)shape).lineTo(43.5d, 25.5d);
		((GeneralPath)shape).lineTo(43.5d, 54.757d);
		((GeneralPath)shape).lineTo(47.5d, 55.423d);
		((GeneralPath)shape).lineTo(47.5d, 57.5d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		// Filled before the outline, so the darker outline painted later covers the fill's edges.
		g.fill(shape);

		// Unwinds only as far as _0_0_0_, so the next group nests at the same depth as the group
		// that just ended.
		g.setTransform(_0_0_0_0_);
		g.setTransform(_0_0_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform g_1_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform g_2_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(102, 121, 143, 255);
		// Outline of the T as two contours: an inner one at x 25..55 and an outer one at x 24..56.
		// The two run in opposite directions, so the default non-zero winding rule fills only the
		// 1-unit band between them.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(55.0d, 23.0d);
		((GeneralPath)shape).lineTo(55.0d, 24.0d);
		((GeneralPath)shape).lineTo(55.0d, 26.0d);
		((GeneralPath)shape).lineTo(55.0d, 29.0d);
		((GeneralPath)shape).lineTo(54.721d, 29.0d);
		((GeneralPath)shape).lineTo(53.616d, 25.684d);
		((GeneralPath)shape).lineTo(53.387d, 25.0d);
		((GeneralPath)shape).lineTo(52.666d, 25.0d);
		((GeneralPath)shape).lineTo(44.0d, 25.0d);
		((GeneralPath)shape).lineTo(43.0d, 25.0d);
		((GeneralPath)shape).lineTo(43.0d, 26.0d);
		((GeneralPath)shape).lineTo(43.0d, 54.333d);
		((GeneralPath)shape).lineTo(43.0d, 55.18d);
		((GeneralPath)shape).lineTo(43.836d, 55.319d);
		((GeneralPath)shape).lineTo(47.0d, 55.847d);
		((GeneralPath)shape).lineTo(47.0d, 57.0d);
		((GeneralPath)shape).lineTo(44.0d, 57.0d);
		((GeneralPath)shape).lineTo(36.0d, 57.0d);
		((GeneralPath)shape).lineTo(33.0d, 57.0d);
		((GeneralPath)shape).lineTo(33.0d, 55.847d);
		((GeneralPath)shape).lineTo(36.164d, 55.32d);
		((GeneralPath)shape).lineTo(37.0d, 55.18d);
		((GeneralPath)shape).lineTo(37.0d, 54.333d);
		((GeneralPath)shape).lineTo(37.0d, 26.0d);
		((GeneralPath)shape).lineTo(37.0d, 25.0d);
		((GeneralPath)shape).lineTo(36.0d, 25.0d);
		((GeneralPath)shape).lineTo(27.333d, 25.0d);
		((GeneralPath)shape).lineTo(26.612d, 25.0d);
		((GeneralPath)shape).lineTo(26.383999d, 25.684d);
		((GeneralPath)shape).lineTo(25.279d, 29.0d);
		((GeneralPath)shape).lineTo(25.0d, 29.0d);
		((GeneralPath)shape).lineTo(25.0d, 26.0d);
		((GeneralPath)shape).lineTo(25.0d, 24.0d);
		((GeneralPath)shape).lineTo(25.0d, 23.0d);
		((GeneralPath)shape).lineTo(55.0d, 23.0d);
		((GeneralPath)shape).moveTo(56.0d, 22.0d);
		((GeneralPath)shape).lineTo(24.0d, 22.0d);
		((GeneralPath)shape).lineTo(24.0d, 24.0d);
		((GeneralPath)shape).lineTo(24.0d, 26.0d);
		((GeneralPath)shape).lineTo(24.0d, 30.0d);
		((GeneralPath)shape).lineTo(26.0d, 30.0d);
		((GeneralPath)shape).lineTo(27.333d, 26.0d);
		((GeneralPath)shape).lineTo(36.0d, 26.0d);
		((GeneralPath)shape).lineTo(36.0d, 54.333d);
		((GeneralPath)shape).lineTo(32.0d, 55.0d);
		((GeneralPath)shape).lineTo(32.0d, 58.0d);
		((GeneralPath)shape).lineTo(36.0d, 58.0d);
		((GeneralPath)shape).lineTo(44.0d, 58.0d);
		((GeneralPath)shape).lineTo(48.0d, 58.0d);
		((GeneralPath)shape).lineTo(48.0d, 55.0d);
		((GeneralPath)shape).lineTo(44.0d, 54.333d);
		((GeneralPath)shape).lineTo(44.0d, 26.0d);
		((GeneralPath)shape).lineTo(52.667d, 26.0d);
		((GeneralPath)shape).lineTo(54.0d, 30.0d);
		((GeneralPath)shape).lineTo(56.0d, 30.0d);
		((GeneralPath)shape).lineTo(56.0d, 26.0d);
		((GeneralPath)shape).lineTo(56.0d, 24.0d);
		((GeneralPath)shape).lineTo(56.0d, 22.0d);
		((GeneralPath)shape).lineTo(56.0d, 22.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		// Restores three levels in reverse order of saving and stops at _0_0_, leaving the _0_
		// level active for the frame and the corner squares.
		g.setTransform(g_2_);
		g.setTransform(g_1_);
		g.setTransform(_0_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(102, 121, 143, 255);
		// Square frame made of an inner contour at 7..73 and an outer one at 6..74. The same
		// opposite-direction contours give a 1-unit-thick border with an empty middle.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(73.0d, 7.0d);
		((GeneralPath)shape).lineTo(73.0d, 73.0d);
		((GeneralPath)shape).lineTo(7.0d, 73.0d);
		((GeneralPath)shape).lineTo(7.0d, 7.0d);
		((GeneralPath)shape).lineTo(73.0d, 7.0d);
		((GeneralPath)shape).moveTo(74.0d, 6.0d);
		((GeneralPath)shape).lineTo(6.0d, 6.0d);
		((GeneralPath)shape).lineTo(6.0d, 74.0d);
		((GeneralPath)shape).lineTo(74.0d, 74.0d);
		((GeneralPath)shape).lineTo(74.0d, 6.0d);
		((GeneralPath)shape).lineTo(74.0d, 6.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path10_0_);
		g.setTransform(path10_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_1_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_1_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(139, 183, 240, 255);
		// Light 8×8 fill at the top-right corner, spanning 69.5..77.5 on x and 2.5..10.5 on y,
		// which is centered inside the ring drawn next.
		shape = new Rectangle2D.Double(69.5d, 2.5d, 8.0d, 8.0d);
		g.setPaint(paint);
		g.fill(shape);

		// Only the innermost level is undone here. path10_1_ stays active while the outline is
		// drawn and is restored after it.
		g.setTransform(path10_1_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(78, 122, 181, 255);
		// Dark 1-unit ring around the top-right square, between the contours 70..77 and 69..78.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(77.0d, 3.0d);
		((GeneralPath)shape).lineTo(77.0d, 10.0d);
		((GeneralPath)shape).lineTo(70.0d, 10.0d);
		((GeneralPath)shape).lineTo(70.0d, 3.0d);
		((GeneralPath)shape).lineTo(77.0d, 3.0d);
		((GeneralPath)shape).moveTo(78.0d, 2.0d);
		((GeneralPath)shape).lineTo(69.0d, 2.0d);
		((GeneralPath)shape).lineTo(69.0d, 11.0d);
		((GeneralPath)shape).lineTo(78.0d, 11.0d);
		((GeneralPath)shape).lineTo(78.0d, 2.0d);
		((GeneralPath)shape).lineTo(78.0d, 2.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path13_0_);
		g.setTransform(path13_);
		// Returns to the level saved before the top-right corner group, so the next corner starts
		// from the same transform.
		g.setTransform(path10_1_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_2_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_2_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(139, 183, 240, 255);
		// Top-left corner fill at 2.5..10.5. Its ring reaches x = 2, which is where getOrigX comes
		// from.
		shape = new Rectangle2D.Double(2.5d, 2.5d, 8.0d, 8.0d);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path10_2_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_2_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_2_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(78, 122, 181, 255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(10.0d, 3.0d);
		((GeneralPath)shape).lineTo(10.0d, 10.0d);
		((GeneralPath)shape).lineTo(3.0d, 10.0d);
		((GeneralPath)shape).lineTo(3.0d, 3.0d);
		((GeneralPath)shape).lineTo(10.0d, 3.0d);
		((GeneralPath)shape).moveTo(11.0d, 2.0d);
		((GeneralPath)shape).lineTo(2.0d, 2.0d);
		((GeneralPath)shape).lineTo(2.0d, 11.0d);
		((GeneralPath)shape).lineTo(11.0d, 11.0d);
		((GeneralPath)shape).lineTo(11.0d, 2.0d);
		((GeneralPath)shape).lineTo(11.0d, 2.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path13_2_0_);
		g.setTransform(path13_2_);
		g.setTransform(path10_2_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_3_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_3_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(139, 183, 240, 255);
		// Bottom-right corner fill. Its ring reaches 78 on both axes, which sets the far edge of
		// the image bounds.
		shape = new Rectangle2D.Double(69.5d, 69.5d, 8.0d, 8.0d);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path10_3_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_3_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_3_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(78, 122, 181, 255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(77.0d, 70.0d);
		((GeneralPath)shape).lineTo(77.0d, 77.0d);
		((GeneralPath)shape).lineTo(70.0d, 77.0d);
		((GeneralPath)shape).lineTo(70.0d, 70.0d);
		((GeneralPath)shape).lineTo(77.0d, 70.0d);
		((GeneralPath)shape).moveTo(78.0d, 69.0d);
		((GeneralPath)shape).lineTo(69.0d, 69.0d);
		((GeneralPath)shape).lineTo(69.0d, 78.0d);
		((GeneralPath)shape).lineTo(78.0d, 78.0d);
		((GeneralPath)shape).lineTo(78.0d, 69.0d);
		((GeneralPath)shape).lineTo(78.0d, 69.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path13_3_0_);
		g.setTransform(path13_3_);
		g.setTransform(path10_3_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_4_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path10_4_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(139, 183, 240, 255);
		// Bottom-left corner fill, the last shape drawn.
		shape = new Rectangle2D.Double(2.5d, 69.5d, 8.0d, 8.0d);
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path10_4_0_);
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_4_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		g.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER,
				(origAlpha) * 1.0f));
		AffineTransform path13_4_0_ = g.getTransform();
		g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));

		paint = new java.awt.Color(78, 122, 181, 255);
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(10.0d, 70.0d);
		((GeneralPath)shape).lineTo(10.0d, 77.0d);
		((GeneralPath)shape).lineTo(3.0d, 77.0d);
		((GeneralPath)shape).lineTo(3.0d, 70.0d);
		((GeneralPath)shape).lineTo(10.0d, 70.0d);
		((GeneralPath)shape).moveTo(11.0d, 69.0d);
		((GeneralPath)shape).lineTo(2.0d, 69.0d);
		((GeneralPath)shape).lineTo(2.0d, 78.0d);
		((GeneralPath)shape).lineTo(11.0d, 78.0d);
		((GeneralPath)shape).lineTo(11.0d, 69.0d);
		((GeneralPath)shape).lineTo(11.0d, 69.0d);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(path13_4_0_);
		g.setTransform(path13_4_);
		g.setTransform(path10_4_);
		// Unwinds the last nested levels.
		g.setTransform(_0_);
		// Restores the caller's transform exactly. Every earlier restore only matters for the
		// shapes drawn after it.
		g.setTransform(_defaultTransform_);
	}

	/**
	 * Original X coordinate of the transcoded SVG image.
	 * 
	 * @return Original X coordinate of the transcoded SVG image.
	 */
	public static double getOrigX() {
		// Left edge of the drawing: the corner rings start at x = 2, and paintIcon shifts by this
		// amount so the icon starts at the destination's left edge.
		return 2.0d;
	}

	/**
	 * Original Y coordinate of the transcoded SVG image.
	 * 
	 * @return Original Y coordinate of the transcoded SVG image.
	 */
	public static double getOrigY() {
		// Top edge of the drawing: the corner rings start at y = 2.
		return 2.0d;
	}

	/**
	 * Original width of the transcoded SVG image.
	 * 
	 * @return Original width of the transcoded SVG image.
	 */
	public static double getOrigWidth() {
		// The drawing spans x from 2 to 78, so its width is 78 − 2 = 76.
		return 76.0d;
	}

	/**
	 * Original height of the transcoded SVG image.
	 * 
	 * @return Original height of the transcoded SVG image.
	 */
	public static double getOrigHeight() {
		// The drawing spans y from 2 to 78, so its height is 76 as well.
		return 76.0d;
	}

	/**
	 * The casts truncate 76.0 to 76, so a new icon paints at its original size until setDimension
	 * is called.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy of the graphics so that the hint, translation, clip and scale below
		// never reach the caller's context. The copy is disposed after painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Moves the origin to the icon's position before the clip, so the clip rectangle is
		// relative to (x, y).
		g2d.translate(x, y);
		double coef1 = this.width / getOrigWidth();
		double coef2 = this.height / getOrigHeight();
		// Uses the smaller ratio so the whole drawing fits without distortion. For a 38×76 icon,
		// coef1 = 0.5 and coef2 = 1.0, so coef is 0.5 and a 38×38 image is drawn.
		double coef = Math.min(coef1, coef2);
		// Applied before scaling, so the clip is measured in destination pixels and holds exactly
		// width × height.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Applied after scaling, so the shift is in drawing units and maps (2, 2) to the icon's
		// origin.
		g2d.translate(-getOrigX(), -getOrigY());
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// Because the original width and height are both 76, this offset is (76 − 76) / 2
				// = 0. In the 38×76 example the image therefore stays at the top of the taller
				// area.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				// By the same arithmetic this horizontal offset is also 0, so a wider-than-tall
				// icon draws at its left edge.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// Draws through the scaled copy. paint restores the copy's transform itself, and dispose
		// then releases the copy.
		paint(g2d);
		g2d.dispose();
	}
}
