/*
 * Draws an irregular eight-sided icon: a gray-blue fill overlaid with a darker 1-unit outline, in
 * a square drawing space from 2 to 78 on both axes. paintIcon maps that space onto the current
 * width and height, which are 76x76 until setDimension changes them, and then delegates to the
 * static paint method. Color filters are declined.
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

public class Viewareas implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Paints the fill first and the outline second, so the outline covers the fill's edge. The
	 * caller's transform is put back at the end through savedTransform1. A composite that is not
	 * SRC_OVER on entry is replaced by an opaque SRC_OVER one.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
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
		paint = new Color(176, 193, 212, 255);
		// Eight-sided body with vertices half a unit inside the outline; for example, its top edge
		// at y 2.5 lies within the outline band from y 2 to 3.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(30.631, 77.5);
		((GeneralPath) shape).lineTo(2.5, 61.688);
		((GeneralPath) shape).lineTo(2.5, 30.604);
		((GeneralPath) shape).lineTo(14.75, 2.5);
		((GeneralPath) shape).lineTo(45.767, 2.5);
		((GeneralPath) shape).lineTo(77.5, 21.285);
		((GeneralPath) shape).lineTo(77.5, 52.337);
		((GeneralPath) shape).lineTo(61.704, 77.5);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(102, 121, 143, 255);
		// Two subpaths traced in opposite directions. Under the default non-zero winding rule
		// their overlap cancels, leaving filled only the thin band between the inner polygon (3 to
		// 77) and the outer one (2 to 78).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(45.63, 3.0);
		((GeneralPath) shape).lineTo(77.0, 21.57);
		((GeneralPath) shape).lineTo(77.0, 52.192);
		((GeneralPath) shape).lineTo(61.427, 77.0);
		((GeneralPath) shape).lineTo(30.762, 77.0);
		((GeneralPath) shape).lineTo(3.0, 61.395);
		((GeneralPath) shape).lineTo(3.0, 30.708);
		((GeneralPath) shape).lineTo(15.078, 3.0);
		((GeneralPath) shape).lineTo(45.63, 3.0);
		((GeneralPath) shape).moveTo(45.903, 2.0);
		((GeneralPath) shape).lineTo(14.423, 2.0);
		((GeneralPath) shape).lineTo(2.0, 30.5);
		((GeneralPath) shape).lineTo(2.0, 61.98);
		((GeneralPath) shape).lineTo(30.5, 78.0);
		((GeneralPath) shape).lineTo(61.98, 78.0);
		((GeneralPath) shape).lineTo(78.0, 52.48);
		((GeneralPath) shape).lineTo(78.0, 21.0);
		((GeneralPath) shape).lineTo(45.903, 2.0);
		((GeneralPath) shape).lineTo(45.903, 2.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform3);
		g.setTransform(savedTransform2);
		g.setTransform(savedTransform1);
	}

	/**
	 * Bounding box of the outer outline, 2 to 78 on each axis. paintIcon translates by minus these
	 * values so that this point lands at the icon's top-left.
	 */
	public static double getOrigX() {
		return 2.0;
	}

	public static double getOrigY() {
		return 2.0;
	}

	public static double getOrigWidth() {
		return 76.0;
	}

	public static double getOrigHeight() {
		return 76.0;
	}

	/**
	 * Icon size in pixels, 76x76 by default; setDimension overwrites both values.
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
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// A copy of the caller's Graphics, so the changes below stay local; it is disposed after
		// painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		double scaleX = width / getOrigWidth();
		double scaleY = height / getOrigHeight();
		// The smaller ratio scales both axes, which keeps the square drawing square. For example,
		// a 40x20 size gives scaleX 0.526 and scaleY 0.263, so scale is 0.263 and the drawing
		// becomes a 20-pixel square.
		double scale = Math.min(scaleX, scaleY);
		g2d.clipRect(0, 0, width, height);
		g2d.scale(scale, scale);
		g2d.translate(-getOrigX(), -getOrigY());
		// Because the drawing is square, the computed offset is always 0 here. In a non-square
		// icon the drawing therefore stays against the left or top edge.
		if (scaleX != scaleY) {
			if (scaleX < scaleY) {
				int extraDy = (int) ((getOrigWidth() - getOrigHeight()) / 2.0);
				g2d.translate(0, extraDy);
			} else {
				int extraDx = (int) ((getOrigHeight() - getOrigWidth()) / 2.0);
				g2d.translate(extraDx, 0);
			}
		}
		paint(g2d);

		g2d.dispose();
	}
}
