/*
 * Draws a square icon: a large light blue panel with a 1-unit outline above a darker blue band,
 * with two small light circles and a white bar on the band. paintIcon scales the drawing space, 4
 * to 76 on both axes, into width by height (72x72 until setDimension changes it). It then runs the
 * static paint routine, which layers the shapes back to front. Color filtering is not supported,
 * and setColorFilter does nothing.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.neon.api.icon.NeonIcon;

public class Viewbottom implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	/**
	 * Fills seven shapes in order, and each later fill covers earlier ones where they overlap.
	 * Every nested transform is an identity translation, and the caller's transform is restored at
	 * the end through savedTransform1.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		// The caller's alpha is reused for every fill only when the incoming composite is
		// SRC_OVER; otherwise the fills are fully opaque.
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
		paint = new Color(194, 232, 255, 255);
		// Upper panel, from 4.5 to 75.5 across and 4.5 to 57.5 down, half a unit inside the
		// outline that follows.
		shape = new Rectangle2D.Double(4.5, 4.5, 71.0, 53.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(116, 150, 196, 255);
		// Panel outline with an inner rectangle of 5..75 by 5..57 and an outer one of 4..76 by
		// 4..58. They are traced in opposite directions, so the default non-zero winding rule
		// leaves the inner area empty and fills only the 1-unit frame.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(75.0, 5.0);
		((GeneralPath) shape).lineTo(75.0, 57.0);
		((GeneralPath) shape).lineTo(5.0, 57.0);
		((GeneralPath) shape).lineTo(5.0, 5.0);
		((GeneralPath) shape).lineTo(75.0, 5.0);
		((GeneralPath) shape).moveTo(76.0, 4.0);
		((GeneralPath) shape).lineTo(4.0, 4.0);
		((GeneralPath) shape).lineTo(4.0, 58.0);
		((GeneralPath) shape).lineTo(76.0, 58.0);
		((GeneralPath) shape).lineTo(76.0, 4.0);
		((GeneralPath) shape).lineTo(76.0, 4.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform6);
		g.setTransform(savedTransform5);
		g.setTransform(savedTransform3);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(139, 183, 240, 255);
		// Lower band from y 56.5 to 75.5. Because it is painted after the panel, it covers the
		// panel outline's bottom strip at y 57 to 58.
		shape = new Rectangle2D.Double(4.5, 56.5, 71.0, 19.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform8);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(78, 122, 181, 255);
		// Band outline, 4..76 by 56..76 outside and 5..75 by 57..75 inside. Its top strip at y 56
		// to 57 lands on the panel fill, so it forms the darkest dividing line between panel and
		// band.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(75.0, 57.0);
		((GeneralPath) shape).lineTo(75.0, 75.0);
		((GeneralPath) shape).lineTo(5.0, 75.0);
		((GeneralPath) shape).lineTo(5.0, 57.0);
		((GeneralPath) shape).lineTo(75.0, 57.0);
		((GeneralPath) shape).moveTo(76.0, 56.0);
		((GeneralPath) shape).lineTo(4.0, 56.0);
		((GeneralPath) shape).lineTo(4.0, 76.0);
		((GeneralPath) shape).lineTo(76.0, 76.0);
		((GeneralPath) shape).lineTo(76.0, 56.0);
		((GeneralPath) shape).lineTo(76.0, 56.0);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform9);
		g.setTransform(savedTransform7);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(255, 255, 255, 255);
		// White bar at x 34 to 70, y 62 to 70, lying within the band's inner area from y 57 to 75.
		shape = new Rectangle2D.Double(34.0, 62.0, 36.0, 8.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform10);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(194, 232, 255, 255);
		// First of two 8-unit circles, at x 10 to 18 and x 22 to 30. They share the white bar's
		// rows from 62 to 70, with 4-unit gaps between the circles and the bar.
		shape = new Ellipse2D.Double(10.0, 62.0, 8.0, 8.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform11);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0 * origAlpha));
		AffineTransform savedTransform12 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0.0, 0.0));
		paint = new Color(194, 232, 255, 255);
		shape = new Ellipse2D.Double(22.0, 62.0, 8.0, 8.0);
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(savedTransform12);
		g.setTransform(savedTransform2);
		g.setTransform(savedTransform1);
	}

	/**
	 * Bounding box from 4 to 76 on both axes, matching the outer outlines; the half-unit inset
	 * fills never reach past it.
	 */
	public static double getOrigX() {
		return 4.0;
	}

	public static double getOrigY() {
		return 4.0;
	}

	public static double getOrigWidth() {
		return 72.0;
	}

	public static double getOrigHeight() {
		return 72.0;
	}

	/**
	 * Pixel size used by paintIcon, 72x72 until setDimension sets both values.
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
		// Draws on a disposable copy, so the caller's Graphics keeps its transform, clip and
		// hints.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);

		// width is an int but getOrigWidth is a double, so the ratio is fractional. For example, a
		// 36x36 size gives 0.5 on both axes and no offset, mapping drawing point (4,4) to the
		// icon's top-left corner.
		double scaleX = width / getOrigWidth();
		double scaleY = height / getOrigHeight();
		double scale = Math.min(scaleX, scaleY);
		// Clipping happens before scaling, so the clip is exactly width by height pixels from the
		// paint position.
		g2d.clipRect(0, 0, width, height);
		g2d.scale(scale, scale);
		g2d.translate(-getOrigX(), -getOrigY());
		// With a square drawing both offsets compute to 0. For a non-square icon the drawing is
		// scaled to the shorter side and stays against the top or left edge.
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
