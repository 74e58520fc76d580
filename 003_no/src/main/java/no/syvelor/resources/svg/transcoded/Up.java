/*
 * Draws an upward arrow from two fixed vector paths and lets a Swing component paint it at a
 * chosen size. paint fills the light arrow body, then paints a darker outline ring over it, at the
 * alpha of the caller's SRC_OVER composite. paintIcon clips to the icon box and scales by the
 * smaller size ratio. It shifts the path's bounding box, which starts at 18,4, to the origin, can
 * add an offset to center the arrow, and then calls paint.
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

public class Up implements NeonIcon {
	@Override
	public boolean supportsColorFilter() {
		return false;
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
	}

	/**
	 * Path coordinates are in the original space, spanning x 18 to 62 and y 4 to 76. The transform
	 * is reset to the one found on entry after each shape, but the composite and paint stay
	 * changed.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		// If the caller draws with a SRC_OVER composite, its alpha is kept and multiplied into
		// every composite set below; with any other composite the icon is drawn opaque.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		AffineTransform initialTransform = g.getTransform();

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(0.0f + 1.0f) * origAlpha));

		// These transforms are identities, so the coordinates below stay in the space the caller
		// set up.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f,
				1.0f, -0.0f, -0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(0.0f + 1.0f) * origAlpha));

		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f,
				1.0f, 0.0f, 0.0f));

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(0.0f + 1.0f) * origAlpha));

		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f,
				1.0f, 0.0f, 0.0f));

		// The second argument makes Color read the top byte as alpha; 0xff there means fully
		// opaque before origAlpha is applied.
		paint = new Color(0xffbae0bd, true);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(34.500, 75.500);
		((GeneralPath) shape).lineTo(34.500, 25.500);
		((GeneralPath) shape).lineTo(19.207, 25.500);
		((GeneralPath) shape).lineTo(40.000, 4.707);
		((GeneralPath) shape).lineTo(60.793, 25.500);
		((GeneralPath) shape).lineTo(45.500, 25.500);
		((GeneralPath) shape).lineTo(45.500, 75.500);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		// Resets to the entry transform so each shape starts from the same space.
		g.setTransform(initialTransform);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(0.0f + 1.0f) * origAlpha));

		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f,
				1.0f, 0.0f, 0.0f));

		paint = new Color(0xff5e9c76, true);
		// An inner and an outer arrow outline one unit apart, filled together so that only a
		// border ring about one unit wide is painted over the light body.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(40.000, 5.414);
		((GeneralPath) shape).lineTo(59.586, 25.000);
		((GeneralPath) shape).lineTo(46.000, 25.000);
		((GeneralPath) shape).lineTo(45.000, 25.000);
		((GeneralPath) shape).lineTo(45.000, 26.000);
		((GeneralPath) shape).lineTo(45.000, 75.000);
		((GeneralPath) shape).lineTo(35.000, 75.000);
		((GeneralPath) shape).lineTo(35.000, 26.000);
		((GeneralPath) shape).lineTo(35.000, 25.000);
		((GeneralPath) shape).lineTo(34.000, 25.000);
		((GeneralPath) shape).lineTo(20.414, 25.000);
		((GeneralPath) shape).lineTo(40.000, 5.414);
		((GeneralPath) shape).moveTo(40.000, 4.000);
		((GeneralPath) shape).lineTo(18.000, 26.000);
		((GeneralPath) shape).lineTo(34.000, 26.000);
		((GeneralPath) shape).lineTo(34.000, 76.000);
		((GeneralPath) shape).lineTo(46.000, 76.000);
		((GeneralPath) shape).lineTo(46.000, 26.000);
		((GeneralPath) shape).lineTo(62.000, 26.000);
		((GeneralPath) shape).lineTo(40.000, 4.000);
		((GeneralPath) shape).lineTo(40.000, 4.000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);

		g.setTransform(initialTransform);

	}

	/**
	 * Returns X of the bounding box of the original SVG image.
	 *
	 * @return X of the bounding box of the original SVG image.
	 */
	public static double getOrigX() {
		return 18.000;
	}

	/**
	 * Returns Y of the bounding box of the original SVG image.
	 *
	 * @return Y of the bounding box of the original SVG image.
	 */
	public static double getOrigY() {
		return 4.000;
	}

	/**
	 * Returns width of the original SVG image.
	 *
	 * @return Width of the original SVG image.
	 */
	public static double getOrigWidth() {
		return 44.000;
	}

	/**
	 * Returns height of the original SVG image.
	 *
	 * @return Height of the original SVG image.
	 */
	public static double getOrigHeight() {
		return 72.000;
	}

	/**
	 * The casts are exact here because 44 and 72 are whole numbers.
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
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x,y);

		double coef1 = (double)this.width / (double)getOrigWidth();
		double coef2 = (double)this.height / (double)getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// The clip uses unscaled icon pixels, because it is applied before the scale; any drawing
		// outside the width by height box is cut off.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		// Moves the bounding-box corner 18,4 to the icon's origin, so the arrow starts at 0,0 in
		// scaled units.
		g2d.translate(-getOrigX(),-getOrigY());

		// The offset is in original units and is scaled by coef. For a 36 by 36 icon, coef1 is
		// 36/44 ≈ 0.818 and coef2 is 36/72 = 0.5, so coef is 0.5 and the horizontal branch runs.
		// There extraDx is (72 - 44)/2 = 14, which is 7 pixels, so the 22-pixel-wide arrow sits
		// from 7 to 29.
		if (coef1 != coef2) {
			if (coef1 < coef2) {
				// center vertically
				int extraDy = (int) ((this.height / coef - getOrigHeight())/2);
				g2d.translate(0, extraDy);
			} else {
				// center horizontally
				int extraDx = (int) ((getOrigHeight() - getOrigWidth())/2);
				g2d.translate(extraDx, 0);
			}
		}
		// paint resets the transform to this scaled and shifted one, so every shape it draws keeps
		// the sizing set up here.
		paint(g2d);
		g2d.dispose();
	}
}
