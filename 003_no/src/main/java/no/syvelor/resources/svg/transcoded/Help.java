/*
 * Draws a fixed vector picture with Java2D and offers it as a resizable Swing icon. The static
 * paint method fills a fixed sequence of flat-coloured GeneralPath shapes back to front under a
 * 2.5x scale, saving and restoring the Graphics2D transform around each one. paintIcon copies the
 * caller's graphics, clips to the icon's width and height, and scales the drawing's bounding box
 * (reported by the getOrig methods) to fit before calling paint. The only per-instance state is
 * width and height, which setDimension replaces and paintIcon reads.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Help implements NeonIcon {

	/**
	 * Always false: paint uses only its hard-coded colours, and setColorFilter below does nothing.
	 */
	public boolean supportsColorFilter() {
		return false;
	}

	/**
	 * Ignores the filter, so calling it never changes what paint draws.
	 */
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Fills nine shapes in order, each over the ones before, so later shapes cover earlier ones
	 * where they overlap. The shapes use a space from x 0 to 39 and y 3 to 38, before the 2.5
	 * scale is applied.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// _0_1_0
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// Only a SRC_OVER alpha composite passes on its alpha. Any other composite leaves
		// origAlpha at 1, so shapes are drawn at their own colour's opacity.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// Captured so the final restore removes every transform added below, including the 2.5
		// scale.
		AffineTransform initialTransform = g.getTransform();

		// _0_1_0_0
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0 = g.getTransform();
		// Scales every coordinate by 2.5. For example, the right edge x = 39 lands at 97.5 and the
		// top y = 3 lands at 7.5, which is where getOrigWidth and getOrigY come from.
		g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, -0.0f, -0.0f));

		// _0_1_0_0_0_0
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_0_0 = g.getTransform();
		// Identity matrix, as at every shape level below. With the paired getTransform and
		// setTransform calls, every shape is drawn under the same 2.5 scale.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		// _0_1_0_0_0_0_1
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Light blue band from y 28.5 to 37.5 with a rounded bump centred at x 19.5. It is drawn
		// first, so the panels drawn later sit over its upper part.
		paint = new Color(182, 220, 254, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.5, 37.5);
		((GeneralPath) shape).curveTo(18.3398, 37.5, 17.3086, 36.8438, 16.8008, 35.7852);
		((GeneralPath) shape).lineTo(16.6641, 35.5);
		((GeneralPath) shape).lineTo(2.0, 35.5);
		((GeneralPath) shape).curveTo(1.17188, 35.5, 0.5, 34.8281, 0.5, 34.0);
		((GeneralPath) shape).lineTo(0.5, 28.5);
		((GeneralPath) shape).lineTo(38.5, 28.5);
		((GeneralPath) shape).lineTo(38.5, 34.0);
		((GeneralPath) shape).curveTo(38.5, 34.8281, 37.8281, 35.5, 37.0, 35.5);
		((GeneralPath) shape).lineTo(22.3359, 35.5);
		((GeneralPath) shape).lineTo(22.1992, 35.7852);
		((GeneralPath) shape).curveTo(21.6914, 36.8438, 20.6602, 37.5, 19.5, 37.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_0_1_0);

		// _0_1_0_0_0_1
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_1_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(71, 136, 199, 255);
		// Holds two contours, an inner one at 1..38 and an outer one at 0..39, which run in
		// opposite directions. Under GeneralPath's default non-zero winding rule, only the 1-unit
		// ring between them is filled, outlining the band.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(38.0, 29.0);
		((GeneralPath) shape).lineTo(38.0, 34.0);
		((GeneralPath) shape).curveTo(38.0, 34.5508, 37.5508, 35.0, 37.0, 35.0);
		((GeneralPath) shape).lineTo(22.0195, 35.0);
		((GeneralPath) shape).lineTo(21.7461, 35.5703);
		((GeneralPath) shape).curveTo(21.3242, 36.4531, 20.4648, 37.0, 19.5, 37.0);
		((GeneralPath) shape).curveTo(18.5352, 37.0, 17.6758, 36.4531, 17.2539, 35.5703);
		((GeneralPath) shape).lineTo(16.9805, 35.0);
		((GeneralPath) shape).lineTo(2.0, 35.0);
		((GeneralPath) shape).curveTo(1.44922, 35.0, 1.0, 34.5508, 1.0, 34.0);
		((GeneralPath) shape).lineTo(1.0, 29.0);
		((GeneralPath) shape).lineTo(38.0, 29.0);
		((GeneralPath) shape).moveTo(39.0, 28.0);
		((GeneralPath) shape).lineTo(0.0, 28.0);
		((GeneralPath) shape).lineTo(0.0, 34.0);
		((GeneralPath) shape).curveTo(0.0, 35.1055, 0.894531, 36.0, 2.0, 36.0);
		((GeneralPath) shape).lineTo(16.3516, 36.0);
		((GeneralPath) shape).curveTo(16.9141, 37.1797, 18.1055, 38.0, 19.5, 38.0);
		((GeneralPath) shape).curveTo(20.8945, 38.0, 22.0859, 37.1797, 22.6484, 36.0);
		((GeneralPath) shape).lineTo(37.0, 36.0);
		((GeneralPath) shape).curveTo(38.1055, 36.0, 39.0, 35.1055, 39.0, 34.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_1_0);

		// _0_1_0_0_0_2
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_2_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// White right panel, x 19.5 to 38.5 and y 3.5 to 32.5, with its lower-left corner curving
		// down to meet x 19.5 at y 34.5.
		paint = new Color(255, 255, 255, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.5, 34.5);
		((GeneralPath) shape).lineTo(19.5, 7.0);
		((GeneralPath) shape).curveTo(19.5, 5.07031, 21.0703, 3.5, 23.0, 3.5);
		((GeneralPath) shape).lineTo(38.5, 3.5);
		((GeneralPath) shape).lineTo(38.5, 32.5);
		((GeneralPath) shape).lineTo(22.0, 32.5);
		((GeneralPath) shape).curveTo(20.793, 32.5, 19.7813, 33.3594, 19.5508, 34.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_2_0);

		// _0_1_0_0_0_3
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_3_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline ring for the right panel, built with the same opposite-direction inner and outer
		// contours as the band outline.
		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(38.0, 4.0);
		((GeneralPath) shape).lineTo(38.0, 32.0);
		((GeneralPath) shape).lineTo(22.0, 32.0);
		((GeneralPath) shape).curveTo(21.2305, 32.0, 20.5313, 32.2891, 20.0, 32.7656);
		((GeneralPath) shape).lineTo(20.0, 7.0);
		((GeneralPath) shape).curveTo(20.0, 5.34766, 21.3477, 4.0, 23.0, 4.0);
		((GeneralPath) shape).lineTo(38.0, 4.0);
		((GeneralPath) shape).moveTo(39.0, 3.0);
		((GeneralPath) shape).lineTo(23.0, 3.0);
		((GeneralPath) shape).curveTo(20.7891, 3.0, 19.0, 4.78906, 19.0, 7.0);
		((GeneralPath) shape).lineTo(19.0, 35.0);
		((GeneralPath) shape).lineTo(20.0, 35.0);
		((GeneralPath) shape).curveTo(20.0, 33.8945, 20.8945, 33.0, 22.0, 33.0);
		((GeneralPath) shape).lineTo(39.0, 33.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_3_0);

		// _0_1_0_0_0_4
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_4_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// White left panel, the mirror image of the right one about x 19.5.
		paint = new Color(255, 255, 255, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.4492, 34.5);
		((GeneralPath) shape).curveTo(19.2188, 33.3594, 18.207, 32.5, 17.0, 32.5);
		((GeneralPath) shape).lineTo(0.5, 32.5);
		((GeneralPath) shape).lineTo(0.5, 3.5);
		((GeneralPath) shape).lineTo(16.0, 3.5);
		((GeneralPath) shape).curveTo(17.9297, 3.5, 19.5, 5.07031, 19.5, 7.0);
		((GeneralPath) shape).lineTo(19.5, 34.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_4_0);

		// _0_1_0_0_0_5
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_5_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Outline ring for the left panel; its inner contour runs opposite to the outer one, so
		// only the 1-unit edge is filled.
		paint = new Color(71, 136, 199, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(16.0, 4.0);
		((GeneralPath) shape).curveTo(17.6523, 4.0, 19.0, 5.34766, 19.0, 7.0);
		((GeneralPath) shape).lineTo(19.0, 32.7656);
		((GeneralPath) shape).curveTo(18.4688, 32.2891, 17.7695, 32.0, 17.0, 32.0);
		((GeneralPath) shape).lineTo(1.0, 32.0);
		((GeneralPath) shape).lineTo(1.0, 4.0);
		((GeneralPath) shape).lineTo(16.0, 4.0);
		((GeneralPath) shape).moveTo(16.0, 3.0);
		((GeneralPath) shape).lineTo(0.0, 3.0);
		((GeneralPath) shape).lineTo(0.0, 33.0);
		((GeneralPath) shape).lineTo(17.0, 33.0);
		((GeneralPath) shape).curveTo(18.1055, 33.0, 19.0, 33.8945, 19.0, 35.0);
		((GeneralPath) shape).lineTo(20.0, 35.0);
		((GeneralPath) shape).lineTo(20.0, 7.0);
		((GeneralPath) shape).curveTo(20.0, 4.78906, 18.2109, 3.0, 16.0, 3.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_5_0);

		// _0_1_0_0_0_6
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_6_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Fills a 16 by 1 rectangle, x 1 to 17 and y 33 to 34, in the same light blue as the first
		// band.
		paint = new Color(182, 220, 254, 255);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(1.0, 33.0);
		((GeneralPath) shape).lineTo(17.0, 33.0);
		((GeneralPath) shape).lineTo(17.0, 34.0);
		((GeneralPath) shape).lineTo(1.0, 34.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_6_0);

		// _0_1_0_0_0_7
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_7_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(71, 136, 199, 255);
		// Four Bezier quarter-arcs with control offsets of 0.8281 make a circle of radius 1.5
		// centred at (29.5, 11.5).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.0, 11.5);
		((GeneralPath) shape).curveTo(31.0, 12.3281, 30.3281, 13.0, 29.5, 13.0);
		((GeneralPath) shape).curveTo(28.6719, 13.0, 28.0, 12.3281, 28.0, 11.5);
		((GeneralPath) shape).curveTo(28.0, 10.6719, 28.6719, 10.0, 29.5, 10.0);
		((GeneralPath) shape).curveTo(30.3281, 10.0, 31.0, 10.6719, 31.0, 11.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_7_0);

		// _0_1_0_0_0_8
		g.setComposite(AlphaComposite.getInstance(3, (float) (1.0f * origAlpha)));
		AffineTransform _0_1_0_0_0_8_0 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(71, 136, 199, 255);
		// A single closed outline made of a stem x 28 to 31 running from y 15 to 25, a 1-unit tab
		// to its left at the top, and a foot from x 27 to 32 along the bottom row.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.0, 24.0);
		((GeneralPath) shape).lineTo(31.0, 15.0);
		((GeneralPath) shape).lineTo(27.0, 15.0);
		((GeneralPath) shape).lineTo(27.0, 16.0);
		((GeneralPath) shape).lineTo(28.0, 16.0);
		((GeneralPath) shape).lineTo(28.0, 24.0);
		((GeneralPath) shape).lineTo(27.0, 24.0);
		((GeneralPath) shape).lineTo(27.0, 25.0);
		((GeneralPath) shape).lineTo(32.0, 25.0);
		((GeneralPath) shape).lineTo(32.0, 24.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(_0_1_0_0_0_8_0);
		// Restores the saved transforms innermost first, ending with the one captured on entry,
		// which drops the 2.5 scale.
		g.setTransform(_0_1_0_0_0_0_0);
		g.setTransform(_0_1_0_0_0);
		g.setTransform(initialTransform);
	}

	/**
	 * Together these four give the bounding box after the 2.5 scale: x 0 to 97.5 (39 × 2.5) and y
	 * 7.5 to 95 (3 × 2.5 to 38 × 2.5), so the height is 87.5.
	 */
	public static double getOrigX() {
		return 0.0;
	}

	public static double getOrigY() {
		// Non-zero because the topmost shape starts at y = 3. paintIcon translates by -7.5 so that
		// edge lands at the top of the icon.
		return 7.5;
	}

	public static double getOrigWidth() {
		return 97.5;
	}

	public static double getOrigHeight() {
		return 87.5;
	}

	/**
	 * The default size truncates the bounding box, so 97.5 becomes 97 and 87.5 becomes 87.
	 */
	int width = (int) getOrigWidth();
	int height = (int) getOrigHeight();

	/**
	 * Returns the current size, which setDimension may change; paint itself never reads width or
	 * height.
	 */
	public int getIconHeight() {
		return (int) height;
	}

	public int getIconWidth() {
		return (int) width;
	}

	@Override
	public void setDimension(java.awt.Dimension newDimension) {
		// Stores the new size unchecked. A null Dimension throws NullPointerException here, and a
		// zero width gives paintIcon a scale of 0 and an empty clip, so nothing is drawn.
		this.width = (int) newDimension.width;
		this.height = (int) newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the clip, hints, translation and scale set below never reach the
		// caller's graphics. The cast throws ClassCastException if g is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2d.translate(x, y);
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		// The smaller factor keeps the whole drawing inside the icon without distortion. For a 48
		// by 48 icon, coef1 = 48 / 97.5 ≈ 0.492 and coef2 = 48 / 87.5 ≈ 0.549, so coef ≈ 0.492.
		double coef = Math.min(coef1, coef2);
		// The clip is set in icon pixels, before scaling, so nothing paints outside width by
		// height from (x, y).
		g2d.clipRect(0, 0, this.width, this.height);

		g2d.scale(coef, coef);
		// Moves the bounding box's top-left corner (0, 7.5) to the icon origin.
		g2d.translate(-getOrigX(), -getOrigY());
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// Width set the limit, so the spare room is vertical. Half the difference of the
				// unscaled sides, (97.5 − 87.5) / 2 = 5, is added in drawing units. For a square
				// icon this centres the drawing, since the leftover height there is 48 / 0.492 −
				// 87.5 = 10.
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				// Height set the limit. The same formula gives (87.5 − 97.5) / 2 = −5, so the
				// drawing moves 5 units left.
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		// Draws under the accumulated translation, scale and clip, after which the copy is
		// disposed.
		paint(g2d);
		g2d.dispose();
	}
}
