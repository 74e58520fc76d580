/*
 * Draws a two-branch icon with Java2D and exposes it through NeonIcon. One band curves up from the
 * lower right, and a second band from the lower left ends in an upward arrowhead. The static paint
 * method works in a native 76 by 76 square from (2, 2) to (78, 78), as getOrigX/Y/Width/Height
 * report. paintIcon scales that square to the instance's width and height, which setDimension
 * sets, clips to them and passes a copied Graphics to paint. Shapes are painted in order, so the
 * left branch lands on top of the right one where their shafts overlap.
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

public class Merge implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		// No colour filtering is offered, and setColorFilter below takes a filter without using
		// it.
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// origAlpha carries any SRC_OVER alpha the caller set, and every layer below reuses it
		// unchanged. A composite of another kind, or another rule, is treated as fully opaque.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// The caller's transform, restored at the very end so that the transforms applied inside
		// paint do not leak out.
		AffineTransform defaultTransform = g.getTransform();

		// Layers open and close at different depths; layer2b and layer3c are opened after layer 3
		// ends. Every layer transform is the identity, so the nesting changes nothing visible, but
		// each setTransform must restore the transform saved for its own layer.
		AffineTransform layer1Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));

		AffineTransform layer2Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		AffineTransform layer3Transform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(194, 232, 255, 255);
		// Light fill of the right branch: a band 11 units wide, x 34.5 to 45.5, running from y
		// 14.5 down into a curve that turns into a horizontal band, y 66.5 to 77.5, ending at x
		// 77.5.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(66.0, 77.5);
		((GeneralPath)shape).curveTo(48.631, 77.5, 34.5, 63.369, 34.5, 46.0);
		((GeneralPath)shape).lineTo(34.5, 14.5);
		((GeneralPath)shape).lineTo(45.5, 14.5);
		((GeneralPath)shape).lineTo(45.5, 46.0);
		((GeneralPath)shape).curveTo(45.5, 57.304, 54.696, 66.5, 66.0, 66.5);
		((GeneralPath)shape).lineTo(77.5, 66.5);
		((GeneralPath)shape).lineTo(77.5, 77.5);
		((GeneralPath)shape).lineTo(66.0, 77.5);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(layer3Transform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer3bTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(78, 122, 181, 255);
		// Dark outline of the right branch. One contour lies half a unit inside the fill and one
		// half a unit outside it, traced in opposite directions, so the non-zero winding rule
		// fills only the 1-unit border between them.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(45.0, 15.0);
		((GeneralPath)shape).lineTo(45.0, 20.0);
		((GeneralPath)shape).lineTo(45.0, 32.0);
		((GeneralPath)shape).lineTo(45.0, 46.0);
		((GeneralPath)shape).curveTo(45.0, 57.579002, 54.420998, 67.0, 66.0, 67.0);
		((GeneralPath)shape).lineTo(77.0, 67.0);
		((GeneralPath)shape).lineTo(77.0, 77.0);
		((GeneralPath)shape).lineTo(66.0, 77.0);
		((GeneralPath)shape).curveTo(48.906998, 77.0, 35.0, 63.093002, 35.0, 46.0);
		((GeneralPath)shape).lineTo(35.0, 15.0);
		((GeneralPath)shape).lineTo(45.0, 15.0);
		((GeneralPath)shape).moveTo(46.0, 14.0);
		((GeneralPath)shape).lineTo(34.0, 14.0);
		((GeneralPath)shape).lineTo(34.0, 46.0);
		((GeneralPath)shape).curveTo(34.0, 63.645, 48.355, 78.0, 66.0, 78.0);
		((GeneralPath)shape).lineTo(78.0, 78.0);
		((GeneralPath)shape).lineTo(78.0, 66.0);
		((GeneralPath)shape).lineTo(66.0, 66.0);
		((GeneralPath)shape).curveTo(54.972, 66.0, 46.0, 57.027, 46.0, 46.0);
		((GeneralPath)shape).lineTo(46.0, 32.0);
		((GeneralPath)shape).lineTo(46.0, 20.0);
		((GeneralPath)shape).lineTo(46.0, 14.0);
		((GeneralPath)shape).lineTo(46.0, 14.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(layer3bTransform);
		g.setTransform(layer2Transform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer2bTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer3cTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(139, 183, 240, 255);
		// Left branch fill, curving the other way. Its shaft stops at y 21.5 under an arrowhead
		// whose base runs from x 25.041 to 54.959, with its tip at (40, 2.801).
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(2.5, 77.5);
		((GeneralPath)shape).lineTo(2.5, 66.5);
		((GeneralPath)shape).lineTo(14.0, 66.5);
		((GeneralPath)shape).curveTo(25.304, 66.5, 34.5, 57.304, 34.5, 46.0);
		((GeneralPath)shape).lineTo(34.5, 21.5);
		((GeneralPath)shape).lineTo(25.041, 21.5);
		((GeneralPath)shape).lineTo(40.0, 2.801);
		((GeneralPath)shape).lineTo(54.959, 21.5);
		((GeneralPath)shape).lineTo(45.5, 21.5);
		((GeneralPath)shape).lineTo(45.5, 46.0);
		((GeneralPath)shape).curveTo(45.5, 63.369, 31.369, 77.5, 14.0, 77.5);
		((GeneralPath)shape).lineTo(2.5, 77.5);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		// Filled after the whole right branch, so across the shared shaft, x 34.5 to 45.5 from y
		// 21.5 down, this colour covers what the right branch drew there.
		g.fill(shape);
		g.setTransform(layer3cTransform);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (origAlpha) * 1.0f));
		AffineTransform layer3dTransform = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

		paint = new Color(78, 122, 181, 255);
		// Outline of the left branch, built the same way as the right one. An inner contour starts
		// at the tip (40, 3.601) and an outer one at (40, 2.0), running in opposite directions and
		// leaving a 1-unit border around the arrowhead and the curve.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo(40.0, 3.601);
		((GeneralPath)shape).lineTo(53.919, 21.0);
		((GeneralPath)shape).lineTo(46.0, 21.0);
		((GeneralPath)shape).lineTo(45.0, 21.0);
		((GeneralPath)shape).lineTo(45.0, 22.0);
		((GeneralPath)shape).lineTo(45.0, 46.0);
		((GeneralPath)shape).curveTo(45.0, 63.093002, 31.093, 77.0, 14.0, 77.0);
		((GeneralPath)shape).lineTo(3.0, 77.0);
		((GeneralPath)shape).lineTo(3.0, 67.0);
		((GeneralPath)shape).lineTo(14.0, 67.0);
		((GeneralPath)shape).curveTo(25.579, 67.0, 35.0, 57.579002, 35.0, 46.0);
		((GeneralPath)shape).lineTo(35.0, 22.0);
		((GeneralPath)shape).lineTo(35.0, 21.0);
		((GeneralPath)shape).lineTo(34.0, 21.0);
		((GeneralPath)shape).lineTo(26.081, 21.0);
		((GeneralPath)shape).lineTo(40.0, 3.601);
		((GeneralPath)shape).moveTo(40.0, 2.0);
		((GeneralPath)shape).lineTo(24.0, 22.0);
		((GeneralPath)shape).lineTo(34.0, 22.0);
		((GeneralPath)shape).lineTo(34.0, 46.0);
		((GeneralPath)shape).curveTo(34.0, 57.027, 25.028, 66.0, 14.0, 66.0);
		((GeneralPath)shape).lineTo(2.0, 66.0);
		((GeneralPath)shape).lineTo(2.0, 78.0);
		((GeneralPath)shape).lineTo(14.0, 78.0);
		((GeneralPath)shape).curveTo(31.645, 78.0, 46.0, 63.645, 46.0, 46.0);
		((GeneralPath)shape).lineTo(46.0, 22.0);
		((GeneralPath)shape).lineTo(56.0, 22.0);
		((GeneralPath)shape).lineTo(40.0, 2.0);
		((GeneralPath)shape).lineTo(40.0, 2.0);
		((GeneralPath)shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(layer3dTransform);
		g.setTransform(layer2bTransform);
		g.setTransform(layer1Transform);

		// Only the transform returns to the caller's value; the composite stays at SRC_OVER with
		// origAlpha.
		g.setTransform(defaultTransform);
	}

	/**
	 * The native bounds enclose the outer outlines, from 2 to 78 on both axes, which gives the 76
	 * by 76 size below.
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
	 * Current icon size in pixels, starting at 76 by 76 and replaced by setDimension.
	 */
	int width = (int)getOrigWidth();
	int height = (int)getOrigHeight();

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
		// Width and height are taken independently; the proportions of the drawing are kept by the
		// scaling in paintIcon, not here.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// All drawing goes through this copy, so the hint, clip and transforms applied here stay
		// off the caller's Graphics until the dispose at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// coef takes the smaller ratio. At 48 by 32, coef1 is about 0.63 and coef2 about 0.42, so
		// coef is about 0.42 and the 76-unit square becomes 32 pixels on each side inside a 48 by
		// 32 clip.
		double coef1 = (double) this.width / getOrigWidth();
		double coef2 = (double) this.height / getOrigHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		// The native width and height are both 76, so extraDy and extraDx are always 0 here, and a
		// non-square size leaves the art at the top left of the clip.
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
		g2d.dispose();
	}

}
