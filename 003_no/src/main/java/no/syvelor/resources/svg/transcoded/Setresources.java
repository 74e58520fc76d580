/*
 * Draws a fixed vector picture of three horizontal bars, each with a round knob at a different
 * position, and exposes it as a resizable NeonIcon. All geometry lives in the static paint method,
 * in a roughly 40-unit design space that paint scales by 2.5. getOrigX/Y/Width/Height report the
 * scaled box that this picture covers. paintIcon is the Swing entry point: it works on a copy of
 * the caller's Graphics, fits that box into the width and height last given to setDimension, and
 * then calls paint. Nothing is cached, so every paint rebuilds every shape.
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

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Setresources implements NeonIcon {
	/**
	 * Paints straight onto g at its current transform, so callers must translate and scale
	 * beforehand. Each shape saves the transform, applies its own, fills, and restores before the
	 * next shape. The order is significant: every pale disc is filled before the blue ring drawn
	 * over it.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// Only a SRC_OVER composite passes its alpha on, so a faded caller fades the icon as well;
		// any other rule falls back to full opacity.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		AffineTransform originalTransform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform groupTransform = g.getTransform();
		// Design units become original-box units here. For example, bar x from 1 to 39 maps to 2.5
		// to 97.5, and knob y from 4 to 36 maps to 10 to 90, which is exactly the box that
		// getOrigX/Y/Width/Height describe.
		g.transform(new AffineTransform(2.5f, 0.0f, 0.0f, 2.5f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform innerGroupTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform0 = g.getTransform();
		// This and every other per-shape transform is the identity, so each shape is drawn in the
		// scaled design space unchanged.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	// First of three bars that share one pattern: a 1-unit-tall strip from x 1 to 39, with
	// half-unit rounded ends built from curves. This one spans y 32 to 33; the others span 20 to
	// 21 and 7 to 8.
	paint = new Color(71, 136, 199, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(38.5, 33.0);
	((GeneralPath)shape).lineTo(1.5, 33.0);
	((GeneralPath)shape).curveTo(1.22656, 33.0, 1.0, 32.7734, 1.0, 32.5);
	((GeneralPath)shape).curveTo(1.0, 32.2266, 1.22656, 32.0, 1.5, 32.0);
	((GeneralPath)shape).lineTo(38.5, 32.0);
	((GeneralPath)shape).curveTo(38.7734, 32.0, 39.0, 32.2266, 39.0, 32.5);
	((GeneralPath)shape).curveTo(39.0, 32.7734, 38.7734, 33.0, 38.5, 33.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		// Restoring here keeps one shape's transform from leaking into the next; the composite is
		// set again each time with the same origAlpha.
		g.setTransform(shapeTransform0);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	paint = new Color(71, 136, 199, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(1.5, 20.0);
	((GeneralPath)shape).lineTo(38.5, 20.0);
	((GeneralPath)shape).curveTo(38.7734, 20.0, 39.0, 20.2266, 39.0, 20.5);
	((GeneralPath)shape).curveTo(39.0, 20.7734, 38.7734, 21.0, 38.5, 21.0);
	((GeneralPath)shape).lineTo(1.5, 21.0);
	((GeneralPath)shape).curveTo(1.22656, 21.0, 1.0, 20.7734, 1.0, 20.5);
	((GeneralPath)shape).curveTo(1.0, 20.2266, 1.22656, 20.0, 1.5, 20.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform1);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	paint = new Color(71, 136, 199, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(38.5, 8.0);
	((GeneralPath)shape).lineTo(1.5, 8.0);
	((GeneralPath)shape).curveTo(1.22656, 8.0, 1.0, 7.77344, 1.0, 7.5);
	((GeneralPath)shape).curveTo(1.0, 7.22656, 1.22656, 7.0, 1.5, 7.0);
	((GeneralPath)shape).lineTo(38.5, 7.0);
	((GeneralPath)shape).curveTo(38.7734, 7.0, 39.0, 7.22656, 39.0, 7.5);
	((GeneralPath)shape).curveTo(39.0, 7.77344, 38.7734, 8.0, 38.5, 8.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform2);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	// Pale disc of radius 3 at (17.5, 7.5). It fills the knob's interior before the ring is drawn
	// over its edge.
	paint = new Color(223, 240, 254, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(20.5, 7.5);
	((GeneralPath)shape).curveTo(20.5, 9.15625, 19.1563, 10.5, 17.5, 10.5);
	((GeneralPath)shape).curveTo(15.8438, 10.5, 14.5, 9.15625, 14.5, 7.5);
	((GeneralPath)shape).curveTo(14.5, 5.84375, 15.8438, 4.5, 17.5, 4.5);
	((GeneralPath)shape).curveTo(19.1563, 4.5, 20.5, 5.84375, 20.5, 7.5);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	paint = new Color(71, 136, 199, 255);
// Ring built from two circles: radius 2.5 traced clockwise on screen, then radius 3.5 traced the
// other way. GeneralPath fills with the non-zero winding rule by default, so the opposite
// directions leave the centre unfilled and only the 1-unit band is painted.
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(17.5, 5.0);
	((GeneralPath)shape).curveTo(18.8789, 5.0, 20.0, 6.12109, 20.0, 7.5);
	((GeneralPath)shape).curveTo(20.0, 8.87891, 18.8789, 10.0, 17.5, 10.0);
	((GeneralPath)shape).curveTo(16.1211, 10.0, 15.0, 8.87891, 15.0, 7.5);
	((GeneralPath)shape).curveTo(15.0, 6.12109, 16.1211, 5.0, 17.5, 5.0);
	((GeneralPath)shape).moveTo(17.5, 4.0);
	((GeneralPath)shape).curveTo(15.5664, 4.0, 14.0, 5.56641, 14.0, 7.5);
	((GeneralPath)shape).curveTo(14.0, 9.43359, 15.5664, 11.0, 17.5, 11.0);
	((GeneralPath)shape).curveTo(19.4336, 11.0, 21.0, 9.43359, 21.0, 7.5);
	((GeneralPath)shape).curveTo(21.0, 5.56641, 19.4336, 4.0, 17.5, 4.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	// Second knob follows the same disc-then-ring pattern, centred at (31.5, 20.5) on the middle
	// bar.
	paint = new Color(223, 240, 254, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(34.5, 20.5);
	((GeneralPath)shape).curveTo(34.5, 22.1563, 33.1563, 23.5, 31.5, 23.5);
	((GeneralPath)shape).curveTo(29.8438, 23.5, 28.5, 22.1563, 28.5, 20.5);
	((GeneralPath)shape).curveTo(28.5, 18.8438, 29.8438, 17.5, 31.5, 17.5);
	((GeneralPath)shape).curveTo(33.1563, 17.5, 34.5, 18.8438, 34.5, 20.5);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform5);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	paint = new Color(71, 136, 199, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(31.5, 18.0);
	((GeneralPath)shape).curveTo(32.8789, 18.0, 34.0, 19.1211, 34.0, 20.5);
	((GeneralPath)shape).curveTo(34.0, 21.8789, 32.8789, 23.0, 31.5, 23.0);
	((GeneralPath)shape).curveTo(30.1211, 23.0, 29.0, 21.8789, 29.0, 20.5);
	((GeneralPath)shape).curveTo(29.0, 19.1211, 30.1211, 18.0, 31.5, 18.0);
	((GeneralPath)shape).moveTo(31.5, 17.0);
	((GeneralPath)shape).curveTo(29.5664, 17.0, 28.0, 18.5664, 28.0, 20.5);
	((GeneralPath)shape).curveTo(28.0, 22.4336, 29.5664, 24.0, 31.5, 24.0);
	((GeneralPath)shape).curveTo(33.4336, 24.0, 35.0, 22.4336, 35.0, 20.5);
	((GeneralPath)shape).curveTo(35.0, 18.5664, 33.4336, 17.0, 31.5, 17.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform6);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	// Third knob, centred at (11.5, 32.5) on the lowest bar.
	paint = new Color(223, 240, 254, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(14.5, 32.5);
	((GeneralPath)shape).curveTo(14.5, 34.1563, 13.1563, 35.5, 11.5, 35.5);
	((GeneralPath)shape).curveTo(9.84375, 35.5, 8.5, 34.1563, 8.5, 32.5);
	((GeneralPath)shape).curveTo(8.5, 30.8438, 9.84375, 29.5, 11.5, 29.5);
	((GeneralPath)shape).curveTo(13.1563, 29.5, 14.5, 30.8438, 14.5, 32.5);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform7);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, origAlpha * 1.0f));
		AffineTransform shapeTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
	paint = new Color(71, 136, 199, 255);
shape = new GeneralPath();
	((GeneralPath)shape).moveTo(11.5, 30.0);
	((GeneralPath)shape).curveTo(12.8789, 30.0, 14.0, 31.1211, 14.0, 32.5);
	((GeneralPath)shape).curveTo(14.0, 33.8789, 12.8789, 35.0, 11.5, 35.0);
	((GeneralPath)shape).curveTo(10.1211, 35.0, 9.0, 33.8789, 9.0, 32.5);
	((GeneralPath)shape).curveTo(9.0, 31.1211, 10.1211, 30.0, 11.5, 30.0);
	((GeneralPath)shape).moveTo(11.5, 29.0);
	((GeneralPath)shape).curveTo(9.56641, 29.0, 8.0, 30.5664, 8.0, 32.5);
	((GeneralPath)shape).curveTo(8.0, 34.4336, 9.56641, 36.0, 11.5, 36.0);
	((GeneralPath)shape).curveTo(13.4336, 36.0, 15.0, 34.4336, 15.0, 32.5);
	((GeneralPath)shape).curveTo(15.0, 30.5664, 13.4336, 29.0, 11.5, 29.0);
	((GeneralPath)shape).closePath();
g.setPaint(paint);
g.fill(shape);
		g.setTransform(shapeTransform8);
		g.setTransform(innerGroupTransform);
		g.setTransform(groupTransform);
		// The last setTransform wins, so the caller's transform comes back; the composite stays
		// SRC_OVER at origAlpha and is not reset.
		g.setTransform(originalTransform);

	}

	/**
	 * Left edge of the drawn area in original units, which is 1 design unit times 2.5. paintIcon
	 * shifts by its negative so that this edge lands at the icon's x.
	 */
	public static double getOrigX() {
		return 2.5;
	}

	public static double getOrigY() {
		return 10.0;
	}

	/**
	 * Width and height of the drawn area after the 2.5 scale: 38 × 2.5 = 95 and 32 × 2.5 = 80.
	 */
	public static double getOrigWidth() {
		return 95.0;
	}

	public static double getOrigHeight() {
		return 80.0;
	}

	/**
	 * Current target size in pixels. It starts at the original 95 by 80 and changes only through
	 * setDimension.
	 */
	int width = (int)getOrigWidth();
	int height = (int)getOrigHeight();

	@Override
	public boolean supportsColorFilter() {
		// Colours are fixed inside paint, so a filter could not be applied.
		return false;
	}

	@Override
	public void setColorFilter(NeonIcon.ColorFilter cf) {
	}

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
		// Stores the size with no validation. A zero width or height makes the scale factor zero,
		// so nothing visible is drawn.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Uses a copy so that the hint, translations, scale and clip never reach the caller's
		// Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		// Uniform fit: the smaller ratio is used so the whole picture stays inside the box. For
		// 190 by 80, coef1 is 2 and coef2 is 1, so coef is 1 and the picture is drawn at 95 by 80.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is applied before scaling, so it is measured in target pixels from the icon's
		// top-left.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		// These offsets depend only on the original size, not on how far the two ratios differ.
		// Width-limited gives (95 − 80) / 2 = 7.5, truncated to 7. Height-limited gives (80 − 95)
		// / 2, truncated to −7. Both are applied in scaled units.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2);
				g2d.translate(extraDx, 0);
			}
		}
		paint(g2d);
		// Releases the copy made above. The caller's Graphics keeps its own state.
		g2d.dispose();
	}
}
