/*
 * Draws a right-pointing arrow: a light blue arrow fill, then a darker 1-unit outline on top of
 * it. Both are drawn in a drawing space that spans x 2 to 78 and y 8 to 72. paintIcon maps that
 * space into the pixel size held in width and height, then calls the static paint routine. That
 * size starts at 76x64 and can be replaced through setDimension. Color filtering is reported as
 * unsupported, and any filter passed in is ignored.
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

public class Vector implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Fills two paths in order, in raw drawing units, so a caller using this directly must set up
	 * its own scaling. Each fill uses SRC_OVER at the caller's alpha. The pushed transforms are
	 * all identity translations, and they are unwound back to savedTransform1 at the end.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		// Caller translucency is kept only when the current composite is SRC_OVER; for example, an
		// alpha of 0.5 makes both fills half transparent. Any other composite rule falls back to
		// full opacity.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		AffineTransform savedTransform1 = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, -0.0, -0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(139, 183, 240, 255);
		// Arrow body: a bar from x 2.5 to 46.5 joined to a head whose tip is at x 77.293, y 40.
		// Its edges sit half a unit inside the outline drawn next.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.5, 49.5);
		((GeneralPath) shape).lineTo(2.5, 49.5);
		((GeneralPath) shape).lineTo(2.5, 30.5);
		((GeneralPath) shape).lineTo(46.5, 30.5);
		((GeneralPath) shape).lineTo(46.5, 9.207);
		((GeneralPath) shape).lineTo(77.293, 40.0);
		((GeneralPath) shape).lineTo(46.5, 70.793);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(78, 122, 181, 255);
		// Outline ring made of two subpaths: the inner one is traced clockwise on screen and the
		// outer one counterclockwise. Under GeneralPath's default non-zero winding rule the inside
		// cancels to zero, so only the 1-unit band between them is filled.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(47.0, 10.414);
		((GeneralPath) shape).lineTo(76.586, 40.0);
		((GeneralPath) shape).lineTo(47.0, 69.586);
		((GeneralPath) shape).lineTo(47.0, 50.0);
		((GeneralPath) shape).lineTo(47.0, 49.0);
		((GeneralPath) shape).lineTo(46.0, 49.0);
		((GeneralPath) shape).lineTo(3.0, 49.0);
		((GeneralPath) shape).lineTo(3.0, 31.0);
		((GeneralPath) shape).lineTo(46.0, 31.0);
		((GeneralPath) shape).lineTo(47.0, 31.0);
		((GeneralPath) shape).lineTo(47.0, 30.0);
		((GeneralPath) shape).lineTo(47.0, 10.414);
		((GeneralPath) shape).moveTo(46.0, 8.0);
		((GeneralPath) shape).lineTo(46.0, 30.0);
		((GeneralPath) shape).lineTo(2.0, 30.0);
		((GeneralPath) shape).lineTo(2.0, 50.0);
		((GeneralPath) shape).lineTo(46.0, 50.0);
		((GeneralPath) shape).lineTo(46.0, 72.0);
		((GeneralPath) shape).lineTo(78.0, 40.0);
		((GeneralPath) shape).lineTo(46.0, 8.0);
		((GeneralPath) shape).lineTo(46.0, 8.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform7);
		g.setTransform(savedTransform6);
		g.setTransform(savedTransform3);
		g.setTransform(savedTransform2);
		g.setTransform(savedTransform1);
	}

	/**
	 * Together with getOrigY, getOrigWidth and getOrigHeight, this gives the drawing's bounding
	 * box, x 2 to 78 and y 8 to 72, which matches the outer outline. paintIcon shifts by it so
	 * that the box starts at the icon's corner.
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 8.0;
	}

	public static double getOrigWidth() {
		return 76.0;
	}

	public static double getOrigHeight() {
		return 64.0;
	}

	/**
	 * Target icon size in pixels; it starts at the drawing's 76x64 and is changed only by
	 * setDimension.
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
	 * Replaces both sides at once, and a null argument throws NullPointerException. No aspect
	 * check is made, because paintIcon handles mismatched ratios.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy, so the translation, clip, scale and antialiasing hint stay off the
		// caller's Graphics; the copy is disposed after painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		// This is double division because the orig sizes are doubles. The smaller ratio is then
		// used for both axes, so the whole drawing fits and keeps its shape.
		double scaleX = width / getOrigWidth();
		double scaleY = height / getOrigHeight();
		double scale = Math.min(scaleX, scaleY);
		// The clip is set in pixel space before scaling, so nothing spills past width by height.
		g2d.clipRect(0, 0, width, height);
		g2d.scale(scale, scale);
		g2d.translate(-getOrigX(), -getOrigY());
		// Centers the drawing along the axis with spare room. For example, a 32x32 size gives
		// scaleX 0.421 and scaleY 0.5, so scale is 0.421 and extraDy is (76-64)/2 = 6 units, about
		// 2.5 pixels, which splits the 5 spare pixels of height evenly. The offset is in drawing
		// units because it is applied after the scale.
		if (scaleX != scaleY) {
			if (scaleX < scaleY) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((width / scale - getOrigWidth()) / 2.0);
				g2d.translate(extraDx, 0);
			}
		}
		paint(g2d);

		g2d.dispose();
	}
}
